/*
 * A two-argument suspend lambda that ignores its inputs. It suspends once through
 * CoroutineLauncher.delay for 500 ms and then returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media3

import coroutine.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * 挂起 500ms。
 */
internal class DelayLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayLambda(2, completion as Continuation<Any?>)

    /**
     * Each call builds a fresh instance via create, so state starts at 0 for every run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DelayLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val f = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                result.getOrThrow()
                state = 1
                // State is set to 1 before the call, so a later resume skips the delay and only
                // rethrows any failure.
                if (CoroutineLauncher.delay(500L, this) === f) return f
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
