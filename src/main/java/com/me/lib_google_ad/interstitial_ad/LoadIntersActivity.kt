package com.me.lib_google_ad.interstitial_ad

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.dp2px
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.me.lib_googleAd.databinding.ActivityLoadingBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseActivity
import com.almevio.framework.base.BaseDataBindActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import outline.RoundedOutlineProvider
import ads.progressCoroutine

@RouterAnno(
    path = "path_google_ad_InterstitialAd/Activity"
)
class LoadIntersActivity : BaseDataBindActivity<ActivityLoadingBinding>() {
    /**
     * 7000 ms of loading before navigation.
     */
    val animationDuration = 5000L + 2000L
    /** The least time the loading runs before the ad is looked for. */
    val timeoutMillis = 2000L
    /**
     * Set once by the first navigation attempt, so the timer and onRestart together start the
     * launcher at most once.
     */
    private val navigated = AtomicBoolean(false)
    /** True once the bridge has gone on, so no ad is shown and no fallback runs after that. */
    val hasLoaded: Boolean
        get() = navigated.get()

    var lottieAnimation: LottieAnimationView? = null
    /**
     * Volatile because it is set off the main thread, by progressCoroutine once the progress has
     * run, so that onRestart then navigates.
     */
    @Volatile var pendingNavigation = false

    companion object {
        /** No ad came while the progress ran: the bridge goes on on the main thread. */
        @JvmStatic
        fun onProgressFinished(activity: LoadIntersActivity) {
            activity.lifecycleScope.launch(Dispatchers.Main) { launchHideLauncher(activity) }
        }

        @JvmStatic
        fun launchHideLauncher(activity: LoadIntersActivity) {
            // getAndSet returns the previous value, so only the first caller passes; later calls
            // return at once.
            if (activity.navigated.getAndSet(true)) return
            Router.with(activity).host("mod_hidelauncher").path("hide_launcher/Activity")
                .forward(object : Callback {
                    override fun onSuccess(result: RouterResult) {
                        // Ads are allowed again whether navigation succeeds, fails or is
                        // cancelled.
                        BaseActivity.isNotShowAds = false
                    }

                    override fun onError(errorResult: RouterErrorResult) {
                        Log.e("LoadIntersActivity", "Router navigation failed", errorResult.error)
                        BaseActivity.isNotShowAds = false
                    }

                    fun onCancel() {
                        Log.w("LoadIntersActivity", "Router navigation cancelled")
                        BaseActivity.isNotShowAds = false
                    }

                    fun onStart() {}

                    fun onNext(result: Any?) {}
                })
        }
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(requireBinding().root)
            .navigationBarAlpha(0f)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        requireBinding().run {
            lottieAnimation = lottieAni
            lottieAnimation?.let { ViewHelper.showView(it) }
            ViewHelper.showView(groupLoad)
            lottieAnimation?.playAnimation()
            val filler: ProgressBar = progressBar
            // Round the progress bar corners through its outline
            val cornerRadius = 16.0f.dp2px
            // A radius of zero or less turns clipping off instead of using an empty outline.
            if (cornerRadius > 0) {
                filler.outlineProvider = RoundedOutlineProvider(cornerRadius, 1)
                filler.clipToOutline = true
            } else {
                filler.clipToOutline = false
            }
            filler.max = 100
            val anim = ObjectAnimator.ofInt(filler, "progress", 0, 100).apply {
                // The animation lasts 6 ms longer than the delay, so it is still running and gets
                // cancelled rather than finishing first.
                duration = animationDuration + 6L
            }
            anim.start()
            // Looks for the interstitial while the progress runs and shows it once it is there.
            lifecycleScope.launch(Dispatchers.IO) {
                progressCoroutine(this@LoadIntersActivity, anim, filler)
            }
            // The wait runs on IO, but view and navigation work must go back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                // Wait for the progress animation, then continue to the launcher
                delay(animationDuration)
                withContext(Dispatchers.Main) {
                    // Cancel and set progress to 100 so the bar always ends full, whatever the
                    // animation had reached.
                    anim.cancel()
                    filler.progress = 100
                    // If the activity is destroyed first, lifecycleScope cancels this coroutine
                    // and no navigation happens.
                    launchHideLauncher(this@LoadIntersActivity)
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Continue the pending navigation once the user is back
        if (pendingNavigation) {
            lifecycleScope.launch {
                launchHideLauncher(this@LoadIntersActivity)
            }
        }
    }

}
