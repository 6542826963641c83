/*
 * Holds the saved locals of MediaFiles.requestPermissionAndShow while it is suspended. On resume
 * it calls that function again, passing the saved values and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media3

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * MediaFiles.requestPermissionAndShow 的续体，保存挂起前的局部状态。
 */
internal class ActivityContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var activity: FragmentActivity? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var application: Context? = null
    @JvmField
    var code: Int = 0
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal and is reached only through this file's suppression. It holds
        // either the plain value or the failure wrapper.
        this.result = result.value
        // Setting the sign bit marks the continuation as resumed, while the low bits keep the
        // saved step number.
        label = label or Int.MIN_VALUE
        return (MediaFiles::requestPermissionAndShow as (FragmentActivity?, Context?, Int, Continuation<Any?>) -> Any?)(activity, application, code, this)
    }
}
