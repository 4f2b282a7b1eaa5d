/*
 * Builds one coroutine dispatcher for the Android main looper when the object is first used,
 * preferring an asynchronous Handler whose messages are not held back by sync barriers.
 * createHandler picks the handler and init wraps it with asCoroutineDispatcher. Any exception
 * during creation leaves mainDispatcher null instead of propagating.
 */
package app.dispatch

import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainDispatcherLoader {
    // Null when the main-thread dispatcher could not be created
    internal val mainDispatcher: HandlerDispatcher?
    
    @Volatile
    private var choreographer: Choreographer? = null
    
    internal fun createHandler(looper: Looper, isAdvanced: Boolean): Handler {
        if (isAdvanced) {
            // From API 28, Handler.createAsync is looked up reflectively and invoked as a static
            // method, so the receiver passed is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                )
                return createAsyncMethod.invoke(null, looper) as Handler
            }
            // Below API 28, the hidden (Looper, Callback, boolean) constructor is tried, where
            // true requests asynchronous messages.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, 
                    Handler.Callback::class.java, 
                    java.lang.Boolean.TYPE
                )
                return constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Fallback below
            }
        }
        // Reached when isAdvanced is false or the hidden constructor is absent, giving an ordinary
        // synchronous handler.
        return Handler(looper)
    }
    
    init {
        val dispatcher = runCatching { 
            val mainLooper = Looper.getMainLooper()
            createHandler(mainLooper, true).asCoroutineDispatcher() 
        }
        .getOrNull()
        mainDispatcher = dispatcher
    }
}
