/*
 * Takes its first argument as a DeleteFileTwo and returns, without suspending, a cold Flow whose
 * body is a PathCheckLambda for that item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media3

import app.filedata.DeleteFileTwo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * 为条目创建预览路径校验任务。
 */
internal class PagingLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Set by create from the first argument; a value that is not a DeleteFileTwo fails the cast at
     * run time.
     */
    @JvmField
    var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PagingLambda(2, completion as Continuation<Any?>).also { it.input = value }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PagingLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val item = input as DeleteFileTwo
        val check = PathCheckLambda(item, null)
        // The flow builder runs the check only when the flow is collected, once per collection.
        return kotlinx.coroutines.flow.flow(check as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit)
    }
}
