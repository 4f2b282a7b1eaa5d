package app.dispatch

import K7.E0_2
import K7.V_2

/**
 * Sealed, so every subtype must be declared in this package and module.
 */
internal sealed class AndroidMainDispatcher : E0_2(), V_2
