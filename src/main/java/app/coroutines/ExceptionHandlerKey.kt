package app.coroutines

import kotlin.coroutines.CoroutineContext

/** The context key under which a [TabManager] is kept. */
object ExceptionHandlerKey : CoroutineContext.Key<TabManager>
