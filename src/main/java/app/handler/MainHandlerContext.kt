package app.handler

import android.os.Handler

/**
 * The coroutine context that runs its blocks on [host]; [MainHandlerFactory] builds it over the
 * main looper, and a [ViewCallbackDisposable] removes a posted block from it.
 */
class MainHandlerContext(@JvmField val host: Handler)
