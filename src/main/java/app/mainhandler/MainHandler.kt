/*
 * Builds Android Handlers for a Looper, preferring asynchronous ones, whose messages are not held
 * back by sync barriers, and eagerly creates a handler context for the main looper. createHandler
 * asks createHandlerPostIcs for an async handler and falls back to a plain Handler(looper) when
 * that returns null.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.RequiresApi
import java.lang.reflect.Constructor
import java.lang.reflect.Method

@Volatile
private var choreographer: Choreographer? = null

/**
 * Created eagerly for the main looper; `null` if creating it failed.
 */
private val mainHandlerContext: HandlerContextBase? =
    runCatching { MainHandlerContext(createHandler(Looper.getMainLooper(), true), null, false) }.getOrNull()

fun createHandler(
    looper: Looper,
    async: Boolean,
): Handler = looper.createHandlerPostIcs(async) ?: Handler(looper)

@RequiresApi(Build.VERSION_CODES.P)
private fun createAsync(looper: Looper): Handler {
    // Looked up by name through reflection; invoke returns Object, hence the cast to Handler.
    val method: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
    return method.invoke(null, looper) as Handler
}

private fun Looper.createHandlerPostIcs(async: Boolean): Handler? {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return createAsync(this)
        }
        // Below API 28 the (Looper, Callback, boolean) constructor is tried reflectively, and a
        // null callback plus true asks for an async handler. Only NoSuchMethodException is caught
        // here.
        try {
            val constructor: Constructor<Handler> =
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
            return constructor.newInstance(this, null, true)
        } catch (e: NoSuchMethodException) {
            // falls back to a plain Handler
        }
    }
    // Reached when async is false or the constructor is missing, so createHandler builds a plain
    // Handler.
    return null
}
