/*
 * Finishes the start activity once a route succeeds, whatever the mode. On failure, mode 0 shows
 * an "error" toast and every other mode falls back to the adapter's default error handling.
 */
package com.me.mod_surface.startPage

import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import toast.ToastUtil

class RouterCallback(private val activity: StartActivity, private val mode: Int) : CallbackAdapter() {
    override fun onSuccess(result: RouterResult) {
        // All four branches do the same thing, so success behaves identically for every mode.
        when(mode){
            0 ->{
                activity.finish()
            }
            1 ->{
                activity.finish()
            }
            2 ->{
                activity.finish()
            }
            else ->{
                activity.finish()
            }
        }
    }

    override fun onError(result: RouterErrorResult) {
        when(mode){
            0 ->{
                ToastUtil.showToast("error")
            }
            else ->{
                super.onError(result)
            }
        }
    }
}
