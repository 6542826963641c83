package ads

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.lang.ref.WeakReference
import xa.AdShowCallback

/**
 * Holds the loaded interstitial until the bridge shows it. A shown ad is dropped by
 * InterstitialAdCallback, which then tells [callback] how the show ended.
 */
class InterstitialManager {
    var ad: InterstitialAd? = null
    var loading = false
    var showing = false
    var callback: AdShowCallback? = null

    fun loadAd() {
        // No second request while one is on its way or an ad is held.
        if (loading || ad != null) return
        loading = true
        InterstitialAd.load(
            AppHolder.application ?: Utils.getApp(),
            "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    this@InterstitialManager.ad = ad
                    loading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loading = false
                }
            })
    }

    fun isAdAvailable(): Boolean = ad != null

    /** Shows the held ad over the activity; with no ad or no activity the show counts as failed. */
    fun showAd(activityRef: WeakReference<Activity>, callback: AdShowCallback) {
        this.callback = callback
        val activity = activityRef.get()
        val ad = ad
        if (activity == null || ad == null || showing) {
            callback.onFailure()
            return
        }
        ad.setFullScreenContentCallback(InterstitialAdCallback(this))
        ad.show(activity)
    }
}
