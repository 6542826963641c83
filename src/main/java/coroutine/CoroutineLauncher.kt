package coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The app's entry points into kotlinx.coroutines: launching, switching context, the app-wide scope.
 */
object CoroutineLauncher {

    /** Scope of work that outlives any page (file processing, startup jobs); a failure ends only its own job. */
    private val appScope = CoroutineScope(SupervisorJob())

    @JvmStatic
    fun getInstance(): CoroutineScope = appScope

    @JvmStatic
    fun scope(): CoroutineScope = appScope

    /** A new scope running on [context]. */
    @JvmStatic
    fun scopeFor(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun launch(
        lifecycleScope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = lifecycleScope.launchIn(context, CoroutineStart.DEFAULT, block)

    /**
     * The form with every argument spelled out; [mask] is the default-argument mask of that form
     * (1: context, 2: start), and a null [context] or [start] stands for the default as well.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launchIn(
        if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
        block
    )

    private fun CoroutineScope.launchIn(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job = this.launch(context, start, block)

    @JvmStatic
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    suspend fun <T> runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /**
     * kotlinx.coroutines.delay for a hand-written coroutine state machine that passes its own
     * [continuation]: returns COROUTINE_SUSPENDED and resumes [continuation] after [timeMillis].
     */
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<Unit>): Any? =
        (suspend { kotlinx.coroutines.delay(timeMillis) }).startCoroutineUninterceptedOrReturn(continuation)

    /** Hands [exception] to the context's CoroutineExceptionHandler, else to the thread's handler. */
    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
        }
    }

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}

/** Dispatchers.IO under the names the callers use. */
object IoDispatchers {

    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO

    val io: CoroutineDispatcher get() = IO

    val dispatcher: CoroutineDispatcher get() = IO

    val context: CoroutineDispatcher get() = IO
}

object AppDispatchers {

    val io: CoroutineDispatcher get() = Dispatchers.IO

    val main: CoroutineDispatcher get() = Dispatchers.Main
}
