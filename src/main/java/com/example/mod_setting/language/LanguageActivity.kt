/*
 * Lets the user pick one of five app languages and saves the chosen language code to
 * AppSettings.store, with a native ad above the confirm button. initView wires the adapter, fills
 * languageMap, starts collecting eventFlow and sets the click handlers, while loadLanguages gives
 * the adapter the highlighted name and the list. When fromSetup is false, the back arrow is hidden
 * and leaving closes the tracked activity stack and opens the calculator. Names and codes are
 * matched through translated string resources.
 */
package com.example.mod_setting.language

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import nativead.NativeAdLoader
import com.blankj.utilcode.util.LanguageUtils
import com.bumptech.glide.dp2px
import com.example.mod_setting.R
import com.example.mod_setting.databinding.ActivityLanguageBinding
import com.me.lib_google_ad.native_ad.BaseNativeAdDBActivity
import com.me.mod_notepad.preview.ViewHelper
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import app.preview.ActivityUtils2
import app.analytics.AppSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import outline.RoundedOutlineProvider
import y3.LanguageAdapter
import java.util.Locale
import java.util.LinkedHashMap

@RouterAnno(path = "path_setting_language/Activity")
class LanguageActivity : BaseNativeAdDBActivity<ActivityLanguageBinding>() {

    /**
     * Null acts like true for closing, but like false for choosing which language is preselected.
     */
    @JvmField
    var fromSetup: Boolean? = null

    // 事件流
    val eventFlow = MutableSharedFlow<Unit>()

    /**
     * Holds a display name, not a code.
     */
    private var selectedLanguage: String = ""
    private val languageAdapter by lazy { LanguageAdapter() }
    /**
     * Maps display name to code, kept in insertion order: English, French, Indonesian, Spanish,
     * Arabic.
     */
    private val languageMap = LinkedHashMap<String, String>()

    /**
     * Back goes to finishAll and returns false without calling super, so the default back handling
     * is skipped; every other key goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finishAll()
                false
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The ad view is inflated with attachToRoot false, so adFrameLayout stays empty here; the
     * loader receives the view, its container and the background colour.
     */
    override fun initNativeAdView() {
        val adLayout = LayoutInflater.from(this)
            .inflate(com.me.lib_googleAd.R.layout.native_ad_layout_2, binding.adFrameLayout, false)
        nativeAdLoader = NativeAdLoader(
            adLayout,
            binding.adFrameLayout,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            this,
            getColor(com.almevio.framework.R.color.nativeAd_language_background)
        )
    }

    override fun onNativeAdHidden() {
        ViewHelper.show(binding.butSettingLanguage)
    }

    /**
     * fromSetup decides how far back navigation reaches. When it is true or null, only this screen
     * closes. When it is false (the first run), every activity in ActivityStackManager is finished
     * and the calculator opens, as after the daily open ad.
     */
    fun finishAll() {
        when (fromSetup) {
            true -> {
                finish()
            }

            false -> {
                // close every tracked activity
                val iterator = ActivityUtils2.activityStack.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    // Each entry leaves the stack through the iterator before finish is called on
                    // it, so the stack is empty once the loop ends.
                    iterator.remove()
                    activity.finish()
                }
                // Runs after the loop and opens the calculator with joinCalculatorAc_state set to
                // true, using this activity as the router context.
                Router.with(this)
                    .host("mod_surface")
                    .path("Calculator/Activity")
                    .putBoolean("joinCalculatorAc_state", true)
                    .forward()
            }

            null -> finish()
        }
    }

    override fun loadLanguages() {
        // Example: if fromSetup is false and the device language is de, getLanguageName has no
        // case for de, so English is highlighted.
        selectedLanguage =
            if (fromSetup == true) getLanguageName(AppSettings.getLanguage())
            else getLanguageName(LanguageUtils.getSystemLanguage().language)

        val languageArr = arrayListOf(
            ViewHelper.getString(R.string.english),
            ViewHelper.getString(R.string.French),
            ViewHelper.getString(R.string.Indonesia),
            ViewHelper.getString(R.string.spanish),
            ViewHelper.getString(R.string.Arabic)
        )
        // Both calls share one coroutine, so the highlighted name is set before the list arrives.
        lifecycleScope.launch {
            languageAdapter.setSelectedLanguage(selectedLanguage)
            languageAdapter.setNewList(languageArr)
        }
    }

    override fun initView(arguments: Bundle?) {
        binding.rcLanguage.layoutManager = LinearLayoutManager(this)
        binding.rcLanguage.adapter = languageAdapter
        lifecycleScope.launch {
            languageMap.clear()
            languageMap.apply {
                put(ViewHelper.getString(R.string.english), "en")
                put(ViewHelper.getString(R.string.French), "fr")
                put(ViewHelper.getString(R.string.Indonesia), "in")
                put(ViewHelper.getString(R.string.spanish), "es")
                put(ViewHelper.getString(R.string.Arabic), "ar")
            }
        }
        // collect never returns, so this coroutine stays suspended for as long as lifecycleScope
        // lives.
        lifecycleScope.launch {
            eventFlow.collect {
                languageAdapter.setTranslationList(languageMap)
            }
        }
        binding.include.titleContent.text = ViewHelper.getString(com.almevio.framework.R.string.language_op)
        // round the button corners
        val butSettingLanguage: View? = binding.butSettingLanguage
        // 16 dp converted to pixels gives the corner radius; the corners only appear rounded
        // because the view is clipped to the outline.
        val radius = 16f.dp2px
        if (butSettingLanguage != null) {
            if (radius > 0) {
                butSettingLanguage.outlineProvider = RoundedOutlineProvider(radius, 1)
                butSettingLanguage.clipToOutline = true
            } else {
                butSettingLanguage.clipToOutline = false
            }
        }
        if (fromSetup == false) {
            ViewHelper.hide(binding.include.imgBack)
        }
        languageAdapter.onItemClickListener = { position, languageName ->
            lifecycleScope.launch {
                // position is ignored. The tapped name is mapped back to a code, Indonesian uses
                // in, and any unmatched name falls back to en.
                val language = when (languageName) {
                    ViewHelper.getString(R.string.english) -> "en"
                    ViewHelper.getString(R.string.spanish) -> "es"
                    ViewHelper.getString(R.string.French) -> "fr"
                    ViewHelper.getString(R.string.Arabic) -> "ar"
                    ViewHelper.getString(R.string.Indonesia) -> "in"
                    else -> "en"
                }
                // The code is stored and marked as chosen; MyApplication and StartActivity apply it
                // through DensityUtils on the next start. The activity is not recreated.
                AppSettings.store.encode("multiLanguageKey/Activity", language)
                // Writes the same key pair that applyLanguage writes.
                AppSettings.store.encode("isSetLanguage", true)

                // 直接通过回调更新选中状态
                languageAdapter.setSelectedLanguage(languageName)
            }
        }
        // finishAll always finishes this screen, so a double tap's second touch finds it finishing
        // and cannot run finishAll twice.
        ViewHelper.setDebounceClickListener(binding.butSettingLanguage, 50L) {
            if (!isFinishing) finishAll()
        }
        ViewHelper.setClickListener(binding.include.imgBack) {
            finishAll()
        }
    }

    companion object {
        /**
         * Reverse of the click mapping: any code outside the five, such as de, returns the English
         * name.
         */
        fun getLanguageName(langCode: String): String {
            return when (langCode) {
                "en" -> ViewHelper.getString(R.string.english)
                "es" -> ViewHelper.getString(R.string.spanish)
                "fr" -> ViewHelper.getString(R.string.French)
                "ar" -> ViewHelper.getString(R.string.Arabic)
                "in" -> ViewHelper.getString(R.string.Indonesia)
                else -> ViewHelper.getString(R.string.english)
            }
        }

        // 根据语言名称应用语言设置
        fun applyLanguage(languageName: String): Locale {
            // Uses the same codes the click handler stores, and an unmatched name yields
            // Locale("en").
            val locale = when (languageName) {
                ViewHelper.getString(R.string.english) -> Locale("en")
                ViewHelper.getString(R.string.spanish) -> Locale("es")
                ViewHelper.getString(R.string.French) -> Locale("fr")
                ViewHelper.getString(R.string.Arabic) -> Locale("ar")
                ViewHelper.getString(R.string.Indonesia) -> Locale("in")
                else -> Locale("en")
            }

            // Calling this also persists the code, and marks it as chosen, not only the Locale
            // that is returned.
            AppSettings.store.encode("multiLanguageKey/Activity", locale.language)
            AppSettings.store.encode("isSetLanguage", true)
            return locale
        }
    }
}
