package adcallback

import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity
import com.me.lib_google_ad.open_ad.OpenAdActivity
import xa.AdShowCallback

/**
 * The ad screens' listener for the end of their ad. Kind 3 is the interstitial bridge: however its
 * interstitial ends, the bridge goes on to the home grid. Any other kind is the open-ad screen:
 * whether the ad was dismissed, failed to show or was not there to show, the screen then routes on
 * by its type.
 */
class AdCallback(private val target: Any?, private val kind: Int) : AdShowCallback {

    fun onShowAdComplete() {
        OpenAdActivity.navigateByType(target as OpenAdActivity)
    }

    fun onAdDismissed() {
        if (kind == 3) {
            LoadIntersActivity.launchHideLauncher(target as LoadIntersActivity)
        } else {
            onShowAdComplete()
        }
    }

    fun onAdFailedToShow() {
        onAdDismissed()
    }

    override fun onShutdown() {
        onAdDismissed()
    }

    override fun onFailure() {
        onAdFailedToShow()
    }

    // Only the bridge goes on when its ad is closed.
    override fun onReady() {
        if (kind == 3) {
            onAdDismissed()
        }
    }
}
