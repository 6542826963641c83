/*
 * Continuation for owner.deletePreview. On resume it stores the result, sets the sign bit of label
 * to mark resumption, and calls deletePreview again with a null string and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * HiddenFileManager.deletePreview 的续体。
 */
internal class ResumeContinuation(
    @JvmField val owner: HiddenFileManager,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (owner::deletePreview as (String?, Continuation<Any?>) -> Any?)(null, this)
    }
}
