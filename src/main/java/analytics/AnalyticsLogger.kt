package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * App-wide analytics: screen events go to the FirebaseAnalytics single of the Koin module, plain
 * messages to the debug log.
 */
object AnalyticsLogger : KoinComponent {
    private val analytics: FirebaseAnalytics by inject()

    fun log(message: String) {
        Timber.d(message)
    }

    fun screen(screenName: String): ScreenEvent = ScreenEvent(screenName)

    class ScreenEvent(private val screenName: String) {
        /**
         * Logs eventName with the screen it happened on.
         */
        fun event(eventName: String) {
            val params = Bundle()
            params.putString("screen_name", screenName)
            analytics.logEvent(eventName, params)
        }
    }
}
