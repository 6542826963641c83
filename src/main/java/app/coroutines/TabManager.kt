package app.coroutines

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

/**
 * Handles an exception that a coroutine of [CoroutineContext] did not catch; its handler reaches
 * the platform's pre-handler by reflection, hence the reflective exceptions.
 */
interface TabManager : CoroutineContext.Element {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)
}
