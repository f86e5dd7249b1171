/*
 * Builds a Handler on a given Looper, either plain or asynchronous. For the asynchronous kind it
 * chooses by API level between the static createAsync factory and a three-argument constructor,
 * reaching both through reflection. It falls back to a plain Handler only when that constructor is
 * not found.
 */
package app.common

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Create new handler instances.
 */
object HandlerFactory {
    /**
     * With async true, messages skip sync barriers where the platform allows it. With false, the
     * result is always a plain Handler.
     */
    fun create(looper: Looper, async: Boolean): Handler {
        return if (async) {
            when {
                // From API 28 the async factory exists on Handler, but it is still looked up by
                // reflection.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    // createAsync is static, so invoke takes null as its receiver, and the result
                    // is cast straight to Handler.
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                }
                else -> {
                    // Below 28 the async flag sits on a non-public constructor. If that
                    // constructor is absent, the result silently falls back to a non-async
                    // Handler.
                    val constructor = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    } catch (ignored: NoSuchMethodException) {
                        return Handler(looper)
                    }
                    // The arguments follow the looked-up signature: the looper, no callback, and
                    // true for the async flag.
                    constructor.newInstance(looper, null, true)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
