package ads

import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity
import com.me.mod_notepad.preview.show
import java.lang.ref.WeakReference
import adcallback.AdCallback

/**
 * Touches views, so callers run it on the main dispatcher.
 */
fun loadingHideCoroutine(activity: LoadIntersActivity) {
    activity.binding.icon.show()
    activity.binding.groupLoad.show()
    activity.lottieAnimation?.pauseAnimation()
    activity.lottieAnimation?.cancelAnimation()
    activity.lottieAnimation?.show()

    // The loading views are shown and the animation stopped even when this returns early; only the
    // ad request is skipped.
    if (activity.hasLoaded) return

    val am = InterstitialAds.manager
    am.showAd(
        WeakReference(activity),
        AdCallback(activity, 3)
    )
}
