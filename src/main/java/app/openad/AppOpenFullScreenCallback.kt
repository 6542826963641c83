/*
 * Handles the end of a fullscreen app-open ad by clearing the shared ad in AppOpenAdManager,
 * resetting isShowingAd, notifying any pendingCallback and preloading the next ad. A click records
 * its time in AdClickTracker.
 */
package app.openad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import firestore.model.AdClickTracker

/**
 * Listener for whether a fullscreen ad was shown or failed to show.
 */
class AppOpenFullScreenCallback : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // appOpenAd is cleared before loadAd is called, because loadAd returns early while
        // isAdAvailable still sees the used ad.
        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.isShowingAd = false
        AppOpenAdManager.pendingCallback?.onAdDismissed()
        AppOpenAdManager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val errorMessage = adError.message
        // The same reset as on dismissal, so a failed show also frees the slot for a new load.
        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.isShowingAd = false
        AppOpenAdManager.pendingCallback?.onAdFailedToShow()
        AppOpenAdManager.loadAd()
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AdClickTracker.lastClickTime = System.currentTimeMillis()
    }
}
