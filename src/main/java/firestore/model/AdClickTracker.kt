package firestore.model

import android.app.Activity
import app.ui.DebugLog
import com.xiaojinzi.component.impl.Router

/**
 * The app's record of ad clicks: when the user last left the app through an ad or an outside
 * screen, so that coming back can be sent to the calculator.
 */
object AdClickTracker {
    @JvmField
    var lastClickTime = 0L

    @JvmField
    var clicked = false

    /** Set just before the app relaunches itself after a password reset. */
    @JvmField
    var restarting = false

    /** Leaves [activity] through the interstitial ad: opens the interstitial screen and closes [activity]. */
    fun showAd(activity: Activity) {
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
