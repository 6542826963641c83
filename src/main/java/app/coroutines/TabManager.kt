package app.coroutines

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

/**
 * Handles an exception that a coroutine did not catch, kept in a context under
 * [ExceptionHandlerKey]; a handler may reach the platform's by reflection, hence the exceptions.
 */
interface TabManager : CoroutineContext.Element {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)
}
