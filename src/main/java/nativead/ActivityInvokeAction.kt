/*
 * Wraps an activity as a no-argument callback that calls onNativeAdHidden whatever the index value
 * is.
 */
package nativead

import com.me.lib_google_ad.native_ad.BaseNativeAdDBActivity

class ActivityInvokeAction(
    @JvmField val activity: BaseNativeAdDBActivity<*>,
    @JvmField val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> activity.onNativeAdHidden()
            else -> activity.onNativeAdHidden()
        }
    }
}
