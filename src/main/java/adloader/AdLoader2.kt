package adloader

import android.app.Activity
import app.openad.AppOpenAdManager

/** Gets the ads of a returning user's session ready: the app-open ad is loaded ahead of use. */
object AdLoader2 {
    fun init(activity: Activity) {
        AppOpenAdManager.loadAd()
    }
}
