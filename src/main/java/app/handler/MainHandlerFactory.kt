/*
 * Builds a Handler whose messages are asynchronous where the platform allows, and at class load
 * wraps one for the main looper in a MainHandlerContext.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

abstract class MainHandlerFactory {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Any failure while building it is swallowed, so loading the class never fails on it; the
         * context object is not kept.
         */
        init {
            runCatching {
                MainHandlerContext(createMainHandler(Looper.getMainLooper()))
            }.getOrNull()
        }

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is static, hence the null receiver; reflection exceptions from this
                // call are not caught here.
                val async = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
                async
            } else {
                val constructor: Constructor<Handler> = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
                } catch (e: NoSuchMethodException) {
                    // Without the three-argument constructor, a plain Handler for the looper is
                    // returned, and its messages are not asynchronous.
                    return Handler(looper)
                }

                constructor.newInstance(looper, null, true)
            }
        }
    }
}
