package adloader

import android.app.Activity
import ads.InterstitialAds
import app.openad.AppOpenAdManager

/** Gets the ads of a returning user's session ready: the app-open ad and the interstitial are loaded ahead of use. */
object AdLoader2 {
    fun init(activity: Activity) {
        AppOpenAdManager.loadAd()
        InterstitialAds.manager.loadAd()
    }
}
