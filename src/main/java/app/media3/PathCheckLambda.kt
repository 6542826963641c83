/*
 * Awaits ViewHelper.ensurePreview on the item's preview position and emits 0 into the collector
 * only when it returns true; otherwise the flow completes empty. State 0 starts the check, state 1
 * resumes with its Boolean, and state 2 follows the emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media3

import app.filedata.DeleteFileTwo
import com.me.mod_notepad.preview.ViewHelper
import kotlinx.coroutines.flow.FlowCollector
import java.nio.file.Paths
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * 检查预览路径，结果为 true 时发出 0。
 */
internal class PathCheckLambda(
    @JvmField val source: DeleteFileTwo,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var state = 0
    @JvmField
    var collector: FlowCollector<Any?>? = null

    /**
     * The flow body is built with a null completion, so each collection gets a working instance
     * from here with its own collector.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PathCheckLambda(source, completion as Continuation<Any?>).also { it.collector = value as FlowCollector<Any?> }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PathCheckLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val f = COROUTINE_SUSPENDED
        val a: FlowCollector<Any?>
        val b: Any?
        when (state) {
            0 -> {
                result.getOrThrow()
                a = collector!!
                val posPath = Paths.get(source.preViewPosition)
                // The collector is saved before suspending because the locals are gone when
                // invokeSuspend is re-entered at state 1.
                collector = a
                state = 1
                b = ViewHelper.ensurePreview(posPath, this)
                if (b === f) return f
            }
            1 -> {
                a = collector!!
                b = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (b as Boolean) {
            // The collector is cleared before the final emit, since no later step reads it.
            collector = null
            state = 2
            if (suspend { a.emit(0) }.startCoroutineUninterceptedOrReturn(this) === f) return f
        }
        return Unit
    }
}
