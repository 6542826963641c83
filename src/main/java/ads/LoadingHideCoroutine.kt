package ads

import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity
import com.me.mod_notepad.preview.show
import java.lang.ref.WeakReference
import app.adapter2.AdCallback

/**
 * Touches views, so callers run it on the main dispatcher.
 */
fun loadingHideCoroutine(activity: LoadIntersActivity) {
    activity.binding.icon.show()
    activity.binding.groupLoad.show()
    activity.lottieAnimation?.apply {
        throws__3 = false
        public__3.break__3()
    }
    activity.lottieAnimation?.new__3()
    activity.lottieAnimation?.show()

    // The loading views and animation restart even when this returns early; only the ad request is
    // skipped.
    if (activity.hasLoaded) return

    val am = InterstitialAds.manager
    am.showAd(
        WeakReference(activity),
        AdCallback(activity, 3)
    )
}
