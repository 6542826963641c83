/*
 * Abstract base activity that has each subclass set up its native ad view and loader, then ties
 * the loader to the lifecycle: a load with a true flag on create, a load with a false flag on
 * restart, and destroyAd on destroy.
 */
package com.me.lib_google_ad.native_ad

import lifecycle.AcPauseListener
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.almevio.framework.base.BaseDataBindActivity
import nativead.ActivityInvokeAction
import nativead.NativeAdLoader

// app，公共基础类

abstract class BaseNativeAdDBActivity<DB : ViewBinding> : BaseDataBindActivity<DB>(),AcPauseListener {

    /**
     * Stays null unless initNativeAdView assigns it, and every use is a safe call, so a subclass
     * without a loader skips all ad work.
     */
    var nativeAdLoader: NativeAdLoader? = null

     abstract fun initNativeAdView()

    open fun onNativeAdHidden() {

    }

    override fun isDismissed(): Boolean = paused
    override fun getDialogName(): String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Runs before the first loadAd so the loader it assigns is the one that gets loaded.
         initNativeAdView()
        nativeAdLoader?.loadAd(true, ActivityInvokeAction(this,0))
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdLoader?.destroyAd()
    }


    override fun onRestart() {
        super.onRestart()
        nativeAdLoader?.loadAd(false, ActivityInvokeAction(this,1))
    }
}
