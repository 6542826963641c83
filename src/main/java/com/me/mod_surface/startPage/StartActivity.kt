/*
 * Startup screen that applies the saved language and starts a consent update, which leads to ad
 * initialization or loading. It then shows a GDPR layout in its launcher container. actionOpenAd
 * swaps that container for a progress bar and polls for a fresh app open ad for up to
 * timeoutMillis. If one appears it opens the ad route, otherwise it runs the caller's fallback.
 * Key events are handled only while the activity is resumed.
 */
package com.me.mod_surface.startPage

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.dp2px
import com.bumptech.glide.AppHolder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.me.lib_googleAd.databinding.ActivityLoadingBinding
import com.me.mod_notepad.preview.hide
import com.me.mod_surface.databinding.ActivityStartBinding
import com.me.mod_surface.databinding.AddLauncherGdprLayoutBinding
import com.tencent.mmkv.MMKV
import com.xiaojinzi.component.impl.Router
import consent.ConsentManager
import consentcallbacks.ConsentUpdateFailure
import consentlisteners.ConsentUpdateSuccess
import consenttasks.ConsentGatherTask
import consenttasks.ConsentInitTask
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.DensityUtils
import app.openad.AppOpenAdManager
import app.analytics.AppSettings
import app.ui.DebugLog
import outline.RoundedOutlineProvider
import tasks.runWhenReady

class StartActivity : AppCompatActivity() {
	val tag = javaClass.simpleName

	private val timeoutMillis: Long = 7000 // 7 seconds

	/**
	 * The run block yields a context only when a language was saved and differs from the current
	 * one. Every other path yields null, so the elvis passes newBase through unchanged.
	 */
	override fun attachBaseContext(newBase: Context?) {
		//适配多语言
		super.attachBaseContext(
			newBase?.run {
				// Initializes MMKV on first use, before the stored language flag is decoded below.
				if (MMKV.getRootDir() == null) {
					MMKV.initialize(this)
				}
				if (AppSettings.store.decodeBool("isSetLanguage", false)) {
					val lang = AppSettings.getLanguage()
					val l = DensityUtils.currentLanguage(this)
					if (l != lang) {
						DensityUtils.applyLanguage(this, lang, true)
					} else null
				} else null
			} ?: newBase
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Relaunched from the launcher on top of an existing task
		if (!isTaskRoot) {
			val intent: Intent = intent
			val intentAction: String? = intent.action
			// Only a plain MAIN/LAUNCHER relaunch is dropped. Any other intent reaching a non-root
			// instance still builds the screen.
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction == Intent.ACTION_MAIN) {
				finish()
				return  // Stop the activity
			}
		}

		binding = ActivityStartBinding.inflate(layoutInflater)
		setContentView(binding?.root)

		ImmersionBar.with(this)
			.hideBar(BarHide.FLAG_HIDE_BAR)
			.init()

		// Consent check; ads are initialized or loaded once requests are allowed
		val consentManager = ConsentManager(29)
		consentManager.isInitialized = AtomicBoolean(false)
		runWhenReady(ConsentInitTask(consentManager, 10))
		val weakReference = WeakReference(this)
		val initOrLoad = InitOrLoadAction(this, 0)
		runWhenReady(ConsentGatherTask(16))
		val requestParameters = ConsentRequestParameters.Builder().build()
		val app = AppHolder.application
		// Uses Utils.getApp() when AppHolder has no application set.
		consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(app ?: Utils.getApp())
		val activity: Activity? = weakReference.get()
		// Both callbacks get the same initOrLoad action, so success, failure and the check below
		// all lead into one ad setup path.
		if (activity != null) {
			(consentManager.consentInformation as ConsentInformation?)?.requestConsentInfoUpdate(
				activity,
				requestParameters,
				ConsentUpdateSuccess(activity, consentManager, initOrLoad),
				ConsentUpdateFailure(4, consentManager, initOrLoad)
			)
			// Stored consent may already allow ads, so init or load starts right away without
			// waiting for the update callback.
			if ((consentManager.consentInformation as ConsentInformation?)?.canRequestAds() == true) {
				consentManager.runInitOrLoad(initOrLoad)
			}
		}

		// Show the GDPR layout in the launcher container
		lifecycleScope.launch {
			// After 20 ms on the main thread, removeAllViews leaves the GDPR layout as the
			// container's only child.
			delay(20)
			withContext(Dispatchers.Main) {
				if (job.isActive) {
					val gdprBinding = AddLauncherGdprLayoutBinding.inflate(LayoutInflater.from(this@StartActivity))
					binding?.includeLauncher?.removeAllViews()
					binding?.includeLauncher?.addView(gdprBinding.root, 0)
				}
			}
		}
	}

	/**
	 * Property initializers run at construction, so job exists before the coroutine in onCreate
	 * reads it, even though it is declared below.
	 */
	private val job = SupervisorJob()

	private var resumed: Boolean? = null
	override fun onPause() {
		super.onPause()
		resumed = null
	}

	override fun onResume() {
		super.onResume()
		resumed = true
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		// Unless resumed is true, which holds only between onResume and onPause, key presses are
		// reported unhandled and skip the default handling.
		if (resumed != true) return false
		return super.onKeyDown(keyCode, event)
	}

	private var binding: ActivityStartBinding? = null

	/**
	 * Displays a loading view and then opens an ad.
	 * Waits up to [timeoutMillis] for an app open ad; if none is ready, [errorLocation] runs instead.
	 */
	fun actionOpenAd(
		type: String,
		errorLocation: () -> Unit,
		loadAdAfterAction: (() -> Unit)?
	) {
		val loadingViewBinding = ActivityLoadingBinding.inflate(LayoutInflater.from(this))
		binding?.includeLauncher?.removeAllViews()
		binding?.includeLauncher?.addView(loadingViewBinding.root, 0)

		loadingViewBinding.icon.hide()
		loadingViewBinding.groupLoad.hide()

		val progressBar = loadingViewBinding.progressBar
		val radius = 16f.dp2px
		// 确保圆角效果正确设置
		if (radius > 0) {
			// 强制刷新轮廓
			progressBar.outlineProvider = RoundedOutlineProvider(radius, 1)
			progressBar.clipToOutline = true
		} else {
			progressBar.clipToOutline = false
		}
		progressBar.max = 100
		// The animation runs 6 ms past the timeout, so the bar fills about when polling gives up.
		// A found ad cancels it and jumps the bar to 100 in 12 ms.
		val animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100).setDuration(timeoutMillis + 6)
		animator.start()

		lifecycleScope.launch {
			// 7000 / 20 = 350 ms between checks, so 20 checks span the 7 s timeout.
			val interval = timeoutMillis / 20
			repeat(20) {
				// An ad counts as available when it was loaded less than 4 hours ago
				if (AppOpenAdManager.appOpenAd != null && Date().time - AppOpenAdManager.loadTimeMillis < 14400000L) {
					// withResumed suspends until the activity is resumed, so the ad route is not
					// opened while it is in the background.
					lifecycle.withResumed {
						animator.cancel()
						ObjectAnimator.ofInt(progressBar, "progress", 100).setDuration(12L).start()
						openAdActivity(type)
						loadAdAfterAction?.invoke()
						DebugLog.log("start ac open ad Complete within time")
					}
					// Returning here skips the final check, so loadAdAfterAction runs once on
					// either path.
					return@launch
				}
				delay(interval)
			}

			// A final check after the last wait still opens an ad that arrived during it;
			// otherwise errorLocation runs. loadAdAfterAction follows in both cases.
			lifecycle.withResumed {
				if (AppOpenAdManager.appOpenAd != null && Date().time - AppOpenAdManager.loadTimeMillis < 14400000L) {
					openAdActivity(type)
					DebugLog.log("start ac open ad Just finished")
				} else {
					errorLocation()
					DebugLog.log("start ac wait open ad end")
				}
				loadAdAfterAction?.invoke()
			}
		}
	}

	fun openAdActivity(open: String) {
		// The ad type travels as the "jump/openAd/Ac" extra. RouterCallback mode 1 finishes this
		// activity once the route succeeds.
		Router.with(this).host("lib_google_ad").path("path_google_ad/Activity")
			.putString("jump/openAd/Ac", open).forward(
				RouterCallback(this, 1)
			)
	}
}
