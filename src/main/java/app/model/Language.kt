package app.model

/**
 * An entry of the language picker: display name, locale code and whether it is the chosen one.
 */
class Language(val name: String, val code: String, var isSelected: Boolean)
