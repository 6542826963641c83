/*
 * Forwards ad SDK events to a NativeAdLoader. A click stamps the shared click time. A failed load
 * clears the loader's loading flag, load time, ad and container views. An impression stamps the
 * time that loadAd's 15-second throttle reads. A successful load stops the loading animation.
 */
package nativead

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ui.DebugLog
import firestore.model.AdClickTracker

class NativeAdListener(@JvmField val mAdLoader: NativeAdLoader) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        AdClickTracker.lastClickTime = System.currentTimeMillis()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        mAdLoader.isLoading = false
        mAdLoader.loadTimeMillis = 0
        // A throwable during cleanup is only logged, and the flag and time above are already reset
        // by then.
        try {

            val adLoader = mAdLoader
            if (adLoader.nativeAd != null) {
                adLoader.nativeAd!!.destroy()
            }
            adLoader.nativeAd = null
            adLoader.boundAdView = null
            adLoader.container.removeAllViews()
        } catch (th: Throwable) {
            DebugLog.log("removeViewContent() fail", DebugLog.tag)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        mAdLoader.impressionTimeMillis = System.currentTimeMillis()
        mAdLoader.ensureIdResolved()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        mAdLoader.ensureIdResolved()
        mAdLoader.lottieView.cancelAnimation()
    }
}
