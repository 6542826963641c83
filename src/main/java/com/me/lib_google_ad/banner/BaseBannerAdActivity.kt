/*
 * Base class for activities that host a banner ad. setupViews passes the activity to
 * BannerAdLoader as an AdBannerHost. Any AdView stored through setAdView is then paused, resumed
 * and destroyed along with the activity.
 */
package com.me.lib_google_ad.banner

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import bannerad.AdBannerHost
import bannerad.BannerAdLoader
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdView
import com.me.mod_hidelauncher.HideLauncherActivity
import com.me.mod_hidelauncher.databinding.ActivityMainBinding
import com.almevio.framework.base.BaseDataBindActivity

abstract class BaseBannerAdActivity<DB : ViewBinding> :
    BaseDataBindActivity<DB>(),
    AdBannerHost {

    private var adView: AdView? = null

    final override fun setAdView(adView: AdView?) {
        this.adView = adView
    }

    /**
     * Stops the Lottie animation, takes it out of the ad container and clears the container's
     * padding.
     */
    final override fun removeLottieView(lottie: LottieAnimationView) {
        lottie.cancelAnimation()
        getAdViewContainer().apply {
            removeView(lottie)
            setPadding(0, 0, 0, 0)
        }
    }

    final override fun getAdViewContainer(): FrameLayout {
        // Works only when the subclass is a HideLauncherActivity bound to ActivityMainBinding; any
        // other subclass throws ClassCastException here.
        return ((this as HideLauncherActivity).requireBinding() as ActivityMainBinding).adViewContainer
    }

    final override fun getActivity(): Activity {
        return this
    }

    override fun onDestroy() {
        // The AdView is null until setAdView is called, and until then these lifecycle calls skip
        // it.
        adView?.destroy()
        super.onDestroy()
    }

    final override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        BannerAdLoader.load(this)
    }
}
