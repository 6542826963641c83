package app.handler

import android.os.Handler

/**
 * The coroutine context over the [host] handler: [MainHandlerFactory] builds it on the main
 * looper, and a [ViewCallbackDisposable] removes a block posted to its handler.
 */
class MainHandlerContext(@JvmField val host: Handler)
