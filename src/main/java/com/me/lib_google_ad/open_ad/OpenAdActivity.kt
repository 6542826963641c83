/*
 * Full-screen activity that shows the app open ad held in the shared AppOpenAdManager, then routes
 * onward by adType. initData first closes any AdMob AdActivity and the first LoadIntersActivity on
 * the stack, so no other ad screen stays underneath. initView registers an AdCallback as the
 * manager's pendingCallback. If no ad is ready, it fires that callback at once and requests a new
 * load; otherwise it marks the ad as showing and shows it. navigateByType picks the next screen
 * from adType and then clears pendingCallback.
 */
package com.me.lib_google_ad.open_ad

import android.app.Activity
import android.os.Bundle
import app.openad.AppOpenAdManager
import app.openad.AppOpenFullScreenCallback
import app.openad.OpenAdCloseCallback
import app.preview.ActivityUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.me.lib_googleAd.databinding.ActivityOpenadLayoutBinding
import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseDataBindActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import adcallback.AdCallback
import java.lang.ref.WeakReference

@RouterAnno(path = "path_google_ad/Activity")
class OpenAdActivity : BaseDataBindActivity<ActivityOpenadLayoutBinding>() {
    /**
     * Null, "type/daily", "type/screen" and "type/first" each select a branch in navigateByType;
     * any other value matches none, so only the callback is cleared.
     */
    @JvmField
    var adType: String? = null

    override fun hideSystemBars() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }
    override fun initData() {
        if (ActivityUtils.isActivityExistsInStack(AdActivity::class.java)) {
            // AdMob专用广告容器，强制关闭
            ActivityUtils.finishActivity(AdActivity::class.java)
        }
        if (ActivityUtils2.containsActivityOfClass(LoadIntersActivity::class.java)) {
            // The entry is removed through the iterator before the activity is finished, which
            // avoids modifying the list mid-iteration; break means only the first matching
            // instance is handled.
            val iterator = ActivityUtils2.activityStack.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass == LoadIntersActivity::class.java) {
                    iterator.remove()
                    activity.finish()
                    break
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only "type/screen" hides the icon view; every other adType, null included, shows it.
        if (adType == "type/screen") {
            ViewHelper.hide(binding.icView)
        } else {
            ViewHelper.show(binding.icView)
        }
        val contextRef = WeakReference<Activity>(this@OpenAdActivity)
        val onShowAdCompleteListener = AdCallback(this,13)
        // Returns before pendingCallback is replaced, so the callback of an ad already on screen
        // stays registered.
        if (AppOpenAdManager.isShowingAd) {
            return
        }

        AppOpenAdManager.pendingCallback = onShowAdCompleteListener

        if (!AppOpenAdManager.isAdAvailable()) {

            // With no ad ready, the flow completes at once through the callback, so the user moves
            // on without an ad while a new one is requested.
            AppOpenAdManager.pendingCallback?.onShowAdComplete()
            AppOpenAdManager.loadAd()
            return
        }

        // The ad is shown only while this activity is neither finishing nor destroyed.
        contextRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            AppOpenAdManager.appOpenAd?.apply {
                // Set before show so this ad's full-screen events reach AppOpenFullScreenCallback.
                fullScreenContentCallback = AppOpenFullScreenCallback()
            }

            // 明确标记广告正在显示
            AppOpenAdManager.isShowingAd = true

            // 显示广告
            AppOpenAdManager.appOpenAd?.show(activity)
        }
    }

    companion object {
        @JvmStatic
        fun navigateByType(activity: OpenAdActivity) {

            when (activity.adType) {
                "type/daily" -> {
                    Router.with(activity)
                        .host("mod_surface")
                        .path("Calculator/Activity")
                        .putBoolean("joinCalculatorAc_state", true)
                        .forward(OpenAdCloseCallback(activity, 1))
                }
                "type/screen" -> activity.finish()

                "type/first" -> {
                    Router.with(activity)
                        .host("mod_setting")
                        .path("path_setting_language/Activity")
                        .putBoolean("jump/setLanguage/Ac", false)
                        .forward(OpenAdCloseCallback(activity, 0))
                }
                // A missing adType routes exactly like "type/daily".
                null -> {
                    Router.with(activity)
                        .host("mod_surface")
                        .path("Calculator/Activity")
                        .putBoolean("joinCalculatorAc_state", true)
                        .forward(OpenAdCloseCallback(activity, 1))
                }
            }
            // Runs after every branch, so the manager no longer holds the AdCallback that
            // references this activity.
            AppOpenAdManager.pendingCallback = null
        }

    }
}
