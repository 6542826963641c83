/*
 * Finishes the given OpenAdActivity once a router navigation reports success; mode selects a
 * branch, and both branches finish the activity.
 */
package app.openad

import com.me.lib_google_ad.open_ad.OpenAdActivity
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class OpenAdCloseCallback(
    private val activity: OpenAdActivity,
    private val mode: Int
) : CallbackAdapter() {

    override fun onSuccess(result: RouterResult) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
