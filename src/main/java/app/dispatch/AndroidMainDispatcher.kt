/*
 * Declares a sealed base for main-thread coroutine dispatchers that also support delayed
 * scheduling.
 */
package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Delay

internal sealed class AndroidMainDispatcher : MainCoroutineDispatcher(), Delay
