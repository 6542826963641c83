package bannerad

import ads.AdsManager
import com.airbnb.lottie.LottieAnimationView
import com.almevio.framework.base.BaseActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import firestore.model.AdClickTracker

/**
 * Loads the banner of an AdBannerHost: a loading animation fills the container until the ad has
 * loaded, then the host removes it and the banner takes its place, unless ads are off.
 */
object BannerAdLoader {
    fun load(host: AdBannerHost) {
        val activity = host.getActivity()
        val container = host.getAdViewContainer()
        val lottie = LottieAnimationView(activity)
        container.addView(lottie)
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(host.getBannerAdUnitId())
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                host.removeLottieView(lottie)
                // No banner is put on screen in a first-run session or while an interstitial is on
                // its way.
                if (AdsManager.instance.paused || BaseActivity.isNotShowAds) return
                container.addView(adView)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // Records the click time for AdClickTracker, as the other ad types do.
                AdClickTracker.lastClickTime = System.currentTimeMillis()
            }
        })
        host.setAdView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
