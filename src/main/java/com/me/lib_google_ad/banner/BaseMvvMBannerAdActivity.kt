/*
 * Base class for MVVM activities that host a banner ad. setupViews passes the activity to
 * BannerAdLoader as an AdBannerHost, and any AdView stored through setAdView follows the activity
 * lifecycle.
 */
package com.me.lib_google_ad.banner

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import bannerad.AdBannerHost
import bannerad.BannerAdLoader
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdView
import com.me.mod_surface.calculator.CalculatorActivity
import com.me.mod_surface.databinding.ActivityLauncherBinding
import com.almevio.framework.base.BaseMvvmActivity

abstract class BaseMvvMBannerAdActivity<DB : ViewBinding, VM : ViewModel> :
    BaseMvvmActivity<DB, VM>(),
    AdBannerHost {

    private var adView: AdView? = null

    final override fun setAdView(adView: AdView?) {
        this.adView = adView
    }

    /**
     * Stops the Lottie animation, then removes it from the ad container and sets the container's
     * padding to zero.
     */
    final override fun removeLottieView(lottie: LottieAnimationView) {
        lottie.cancelAnimation()
        getAdViewContainer().apply {
            removeView(lottie)
            setPadding(0, 0, 0, 0)
        }
    }

    final override fun getAdViewContainer(): FrameLayout {
        // Works only when the subclass is a CalculatorActivity bound to ActivityLauncherBinding;
        // any other subclass throws ClassCastException here.
        return ((this as CalculatorActivity).requireBinding() as ActivityLauncherBinding).adViewContainer
    }

    final override fun getActivity(): Activity {
        return this
    }

    /**
     * These lifecycle methods are final, so subclasses cannot skip the AdView calls. The ad is
     * paused and destroyed before super runs and resumed after it; while no AdView is set, the
     * calls do nothing.
     */
    final override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    final override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        BannerAdLoader.load(this)
    }
}
