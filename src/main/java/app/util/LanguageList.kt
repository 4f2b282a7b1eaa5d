/*
 * Supplies a fixed catalogue of languages as Language values, each pairing a display label with a
 * two-letter code and a boolean argument. The single companion function builds the list from
 * scratch on every call, so each caller receives its own mutable list and can change it without
 * affecting later calls.
 */
package app.util

import app.model.Language

/**
 * Being abstract, with only a companion function, the class is never instantiated; callers use
 * LanguageList.getLanguages() directly.
 */
abstract class LanguageList {
    companion object {
        /**
         * Returns 38 entries in the insertion order below, so index 0 is English and index 1 is
         * Afrikaans.
         */
        fun getLanguages(): ArrayList<Language> {
            var languageList: ArrayList<Language> = ArrayList ()
            // English is the only entry built with true as its third argument; every other entry
            // passes false.
            languageList.add (Language ("English", "en", true))
            languageList.add (Language ("Afrikaans (Afrikaans)", "af", false))
            languageList.add (Language ("Arabic (العربية)", "ar", false))
            languageList.add (Language ("Catalan ", "ca", false))
            languageList.add (Language ("Croatian ", "hr", false))
            languageList.add (Language ("Central Khmer ", "km", false))
            languageList.add (Language ("Chinese (中国的)", "zh", false))
            languageList.add (Language ("Czech (Čeština)", "cs", false))
            languageList.add (Language ("Dutch", "nl", false))
            languageList.add (Language ("Danish ", "da", false))
            languageList.add (Language ("Finnish ", "fi", false))
            languageList.add (Language ("French (Français)", "fr", false))
            languageList.add (Language ("German (Deutsch)", "de", false))
            languageList.add (Language ("Greek (Ελληνικά)", "el", false))
            languageList.add (Language ("Hungarian ", "hu", false))
            languageList.add (Language ("Icelandic ", "is", false))
            languageList.add (Language ("Hindi (हिंदी)", "hi", false))
            languageList.add (Language ("Indonesian (Indonesia)", "id", false))
            languageList.add (Language ("Italian (Italiano)", "it", false))
            languageList.add (Language ("Japanese (日本)", "ja", false))
            languageList.add (Language ("Kannada", "kn", false))
            languageList.add (Language ("Korean (한국인)", "ko", false))
            languageList.add (Language ("Malay (Melayu)", "ms", false))
            languageList.add (Language ("Norwegian ", "nb", false))
            languageList.add (Language ("Nepali ", "ne", false))
            // Two entries are Norwegian, with codes nb and no, and every code in the list is
            // distinct.
            languageList.add (Language ("Norwegian (norsk)", "no", false))
            languageList.add (Language ("Polish ", "pl", false))
            languageList.add (Language ("Persian (فارسی)", "fa", false))
            languageList.add (Language ("Porteguese (Português)", "pt", false))
            languageList.add (Language ("Russian Русский", "ru", false))
            languageList.add (Language ("Spanish (Español)", "es", false))
            languageList.add (Language ("Slovenian ", "sl", false))
            languageList.add (Language ("Slovak ", "sk", false))
            languageList.add (Language ("Telugu ", "te", false))
            languageList.add (Language ("Thai (ไทย)", "th", false))
            languageList.add (Language ("Turkish (Türkçe)", "tr", false))
            languageList.add (Language ("ukrainian ", "uk", false))
            languageList.add (Language ("Vitnamese (Tiếng Việt)", "vi", false))
            // Nothing is cached, so every call allocates a new list and 38 new Language objects.
            return languageList
        }
    }


}
