/*
 * Reacts to a router result for CalculatorActivity. Every success finishes the activity whatever
 * the kind, while on error kind 0 shows an "error" toast and other kinds use CallbackAdapter's own
 * onError.
 */
package app.calculator

import toast.ToastUtil
import com.me.mod_surface.calculator.CalculatorActivity
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class RouteResultCallback(
    private val activity: CalculatorActivity,
    private val kind: Int,
) : CallbackAdapter() {
    override fun onError(result: RouterErrorResult) {
        when (kind) {
            0 -> ToastUtil.show("error")
            else -> super.onError(result)
        }
    }

    override fun onSuccess(result: RouterResult) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}
