package bannerad

import android.app.Activity
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdView

/**
 * A screen that shows a banner: BannerAdLoader puts a loading animation and then the banner into
 * its container and hands it the AdView, which the screen pauses, resumes and destroys with its
 * lifecycle.
 */
interface AdBannerHost {
    fun setAdView(adView: AdView?)

    fun removeLottieView(lottie: LottieAnimationView)

    fun getAdViewContainer(): FrameLayout

    fun getActivity(): Activity

    fun getBannerAdUnitId(): String
}
