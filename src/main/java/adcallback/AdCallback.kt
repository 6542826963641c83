package adcallback

import com.me.lib_google_ad.open_ad.OpenAdActivity

/**
 * The open-ad screen's listener for the end of its app-open ad: whether the ad was dismissed,
 * failed to show or was not there to show, the screen then routes on by its type.
 */
class AdCallback(private val target: Any?, private val kind: Int) {

    fun onShowAdComplete() {
        OpenAdActivity.navigateByType(target as OpenAdActivity)
    }

    fun onAdDismissed() {
        onShowAdComplete()
    }

    fun onAdFailedToShow() {
        onShowAdComplete()
    }
}
