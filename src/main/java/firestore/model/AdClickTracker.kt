package firestore.model

import android.app.Activity
import ads.AdsManager
import ads.InterstitialAds
import com.almevio.framework.base.BaseActivity
import app.ui.DebugLog
import com.xiaojinzi.component.impl.Router

/**
 * The app's record of ad clicks: when the user last left the app through an ad or an outside
 * screen, so that coming back can be sent to the calculator (AppForegroundObserver: only a return
 * within a minute of an ad click stays where it is). Also the ad gate of the screens' way out.
 */
object AdClickTracker {
    @JvmField
    var lastClickTime = 0L

    @JvmField
    var clicked = false

    /** Set just before the app relaunches itself after a password reset. */
    @JvmField
    var restarting = false

    /**
     * Leaves [activity], through the interstitial ad when the ad gate lets one be shown: not in a
     * first-run session (AdsManager paused), not while another interstitial is on its way, and only
     * with an interstitial loaded. The bridge then shows it and goes on to the home grid.
     */
    fun showAd(activity: Activity) {
        if (AdsManager.instance.paused || BaseActivity.isNotShowAds || !InterstitialAds.manager.isAdAvailable()) {
            activity.finish()
            return
        }
        // Cleared again by the bridge once it has gone on.
        BaseActivity.isNotShowAds = true
        Router.with(activity)
            .host("lib_google_ad")
            .path("path_google_ad_InterstitialAd/Activity")
            .forward()
        activity.finish()
    }

    /** Records in the analytics that [activity] was opened. */
    fun trackPage(activity: Activity) {
        DebugLog.logWithDefaultType(activity.javaClass.simpleName)
    }
}
