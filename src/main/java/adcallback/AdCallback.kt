package adcallback

import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity
import com.me.lib_google_ad.open_ad.OpenAdActivity
import xa.AdShowCallback

/**
 * The ad role (kinds 3 and 13) of the merged app.adapter2.AdCallback: the ad screens' listener for
 * the end of their ad. Kind 3 is the interstitial bridge, which goes on to the home grid; any other
 * kind is the open-ad screen, which routes on by its type.
 */
class AdCallback(private val target: Any?, private val kind: Int) : AdShowCallback {

    fun onShowAdComplete() {
        OpenAdActivity.navigateByType(target as OpenAdActivity)
    }

    fun onAdDismissed() {
        when (kind) {
            // Kind 3 targets LoadIntersActivity; every other kind targets OpenAdActivity.
            3 -> {
                val activity = target as LoadIntersActivity
                LoadIntersActivity.launchHideLauncher(activity)
            }
            else -> OpenAdActivity.navigateByType(target as OpenAdActivity)
        }
    }

    // A failed show ends as a dismissal does.
    fun onAdFailedToShow() {
        onAdDismissed()
    }

    fun onAdClosed() {
        // Only kind 3 closes an activity here; other kinds ignore this event.
        when (kind) {
            3 -> {
                val activity = target as LoadIntersActivity
                LoadIntersActivity.launchHideLauncher(activity)
            }
            else -> {
            }
        }
    }

    override fun onShutdown() {
        onAdDismissed()
    }

    override fun onFailure() {
        onAdFailedToShow()
    }

    override fun onReady() {
        onAdClosed()
    }
}
