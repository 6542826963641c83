/*
 * Runs a calculator screen that also serves as a passcode pad: the view model's password flags
 * decide whether operator keys work, how the display is first filled and where leaving the screen
 * leads. Outside the first join it may forward to the ad module's activity to show an app open ad,
 * both in onCreate and on every second onRestart. The view model drives the screen through
 * LiveData observers and a flow collected in lifecycleScope, all wired up in loadAds. passwordSet
 * mirrors the latest non-null _isPasswordSet value and is read by key handling and navigation.
 * Public helpers build the display text, turn it into an expression, show a result and choose the
 * exit route.
 */
package com.me.mod_surface.calculator

import action.ButtonLongClickListener
import app.calculator.PercentKeyToggle
import adloader.AdLoader2
import ads.AdsManager
import app.analytics.FirstJoinSettings
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.calculator.ClickToggleListener
import app.calculator.CalculatorButtonListener
import calc.CalculatorViewModel
import app.calculator.RouteResultCallback
import app.calculator.WrongPasswordCollector
import app.callbacks.PasswordSetupHints
import app.calculator.saveDefaultFolders
import lifecycle.AcPauseListener
import com.bumptech.glide.dp2px
import com.google.android.gms.ads.AdActivity
import com.gyf.immersionbar.ImmersionBar
import com.me.lib_google_ad.banner.BaseMvvMBannerAdActivity
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback
import com.me.mod_surface.R
import com.me.mod_surface.databinding.ActivityLauncherBinding
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.openad.AppOpenAdManager
import outline.RoundedOutlineProvider
import app.preview.ActivityUtils2
import firestore.model.AdClickTracker
import java.util.Date
import kotlin.text.Regex

@RouterAnno(path = "Calculator/Activity")
class CalculatorActivity : BaseMvvMBannerAdActivity<ActivityLauncherBinding, CalculatorViewModel>(),
    AcPauseListener {

    /**
     * Starts false and then follows each non-null _isPasswordSet value; every check compares it
     * with false, so a null value would take the same branches as true.
     */
    var passwordSet: Boolean? = false

    /**
     * Flipped on each onRestart outside the first join, so from the initial true the first restart
     * only clears it and the second tries the ad and sets it again.
     */
    var restartAdToggle = true //为 true 时跳过下一次回到前台的开屏广告

    /**
     * Reports this screen as dismissed whenever paused is set.
     */
    override fun isDismissed(): Boolean = paused

    override fun getDialogName(): String = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a first join, ads are paused and the default folders are saved in a coroutine bound
        // to this activity's lifecycle, and no app open ad is tried.
        if (FirstJoinSettings.isFirstJoin()) {
            AdsManager.instance.pause()
            lifecycleScope.launch {
                saveDefaultFolders()
            }
        } else {
            //普通用户
            //开屏广告已加载且加载时间不超过 4 小时
            if (AppOpenAdManager.appOpenAd != null
                && Date().time - AppOpenAdManager.loadTimeMillis < 14400000L
                && !ActivityUtils2.containsActivityOfClass(AdActivity::class.java)
                && passwordSet == false
            ) {
                // Shows the ad only if all four conditions hold; age is now minus load time in
                // milliseconds, so an ad loaded 5 hours ago (18000000 ms) is skipped.
                Router.with(this@CalculatorActivity)
                    .host("lib_google_ad")
                    .path("path_google_ad/Activity")
                    .putString("jump/openAd/Ac", "type/screen")
                    .forward()
            }

            AdClickTracker.trackPage(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is taken over only when passwordSet is exactly false: it sends the whole task to
        // the background instead of finishing, and returns true so the default handling never
        // runs.
        return if (passwordSet == false) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    moveTaskToBack(true)
                    return true
                }

                else -> {}
            }
            super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRestart() {
        super.onRestart()

        // First-join users never get an ad on restart; others alternate between skipping and
        // trying.
        if (!FirstJoinSettings.isFirstJoin()) {
            if (restartAdToggle) restartAdToggle = false
            else {
                restartAdToggle = true

                // If an AdActivity is already open or no ad is ready, a new ad is loaded for a
                // later restart instead of being shown now.
                if (!ActivityUtils2.containsActivityOfClass(AdActivity::class.java)
                    && AppOpenAdManager.isAdAvailable()
                ) {
                    Router.with(this@CalculatorActivity)
                        .host("lib_google_ad")
                        .path("path_google_ad/Activity")
                        .putString("jump/openAd/Ac", "type/screen")
                        .forward()
                } else {
                    AppOpenAdManager.loadAd()
                }
            }
        }
    }

    /**
     * In strategy mode the display is a fixed pattern of slots: each call fills the first '-' with
     * the first character of input, so input must not be empty. When there is no '-' left, the
     * text comes back unchanged.
     */
    fun appendInput(input: String): String {
        return when (viewModel._strategyLiveData.value) {
            true -> {
                val currentInput = StringBuilder(binding.input.text.toString())
                if (currentInput.length == 4) {
                    currentInput.toString()
                } else {
                    // Example: "1 - - -" with input "2" becomes "1 2 - -".
                    val indexHyphen = currentInput.indexOf("-")
                    if (indexHyphen != -1)
                        currentInput.setCharAt(indexHyphen, input[0])
                    currentInput.toString()
                }
            }

            // For false or a value not yet set, input is simply appended, so "12" plus "3" gives
            // "123".
            false -> {
                binding.input.text.toString() + input
            }

            else -> {
                binding.input.text.toString() + input
            }
        }
    }

    /**
     * Turns the display text into an expression with ASCII operators, for example "12×3÷4" becomes
     * "12*3/4".
     */
    fun normalizeExpression(): String {
        var expression = binding.input.text.toString()
        // Implement replacements
        expression = expression.replace(Regex("÷"), "/")
        expression = expression.replace(Regex("×"), "*")
        // Handle percentage calculation
        // Implement percentage calculation logic using regex matching
        //正则表达式
        expression = expression.replace("(\\d+)%".toRegex()) { FileListCallback(12)(it) as String }
        return expression
    }

    override fun initImmersionBar() {
        // Status and navigation bars take the calculator background color, and
        // fitsSystemWindows(true) keeps the content out from under them.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.CalculatorAc_background)
            .navigationBarColor(R.color.CalculatorAc_background)
            .keyboardEnable(false)
            .init()
    }

    /**
     * A null result clears the output and turns it red, and any other result is shown in green.
     */
    fun showResult(result: String?) {
        try {
            if (result == null) {
                binding.output.text = ""
                binding.output.setTextColor(ContextCompat.getColor(this, R.color.red))
            } else {
                binding.output.text = result
                binding.output
                    .setTextColor(ContextCompat.getColor(this, R.color.green))
            }
        } catch (e: Exception) {
            // If setting the text or color throws, the output falls back to the same empty red
            // state as a null result.
            binding.output.text = ""
            binding.output.setTextColor(ContextCompat.getColor(this, R.color.red))
        }
    }

    fun exitOrOpenLauncher() {
        // With no password, leaving the screen finishes it when another activity is below it on
        // the stack, and opens the hidden launcher only when this is the last one.
        if (passwordSet == false) {
            if (ActivityUtils2.activityStack.size > 1) {
                finish()
            } else {
                Router.with(this)
                    .host("mod_hidelauncher")
                    .path("hide_launcher/Activity")
                    .forward(RouteResultCallback(this, 0))
            }
        } else {
            // With a password set (or passwordSet null), a first-join user is sent to set up a
            // security question and other users go to the hidden launcher; each route reports back
            // through RouteResultCallback.
            if (FirstJoinSettings.isFirstJoin()) {
                Router.with(this)
                    .host("mod_setting")
                    .path("path_setting_security_question/Activity")
                    .putInt("jump/security/Ac", 0)
                    .forward(RouteResultCallback(this, 1))
            } else {
                Router.with(this)
                    .host("mod_hidelauncher")
                    .path("hide_launcher/Activity")
                    .forward(RouteResultCallback(this, 0))
            }
        }
    }

    /**
     * 获取广告单元 ID。
     *
     * @return 广告单元 ID 字符串。
     */
    override fun getBannerAdUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * 计算器逻辑
     *
     * @param savedInstanceState 保存实例状态的Bundle对象
     */
    override fun loadAds(savedInstanceState: Bundle?) {
        //加载广告
        if (!FirstJoinSettings.isFirstJoin()) AdLoader2.init(this)

        //设置输入框为圆角矩形（圆角半径 18dp）
        binding.constraintInputBox.apply {
            // The 18dp radius is converted to pixels; the outline is clipped only when that value
            // is positive, otherwise clipping is switched off.
            18f.dp2px.let {
                if (it > 0) {
                    outlineProvider = RoundedOutlineProvider(it, 1)
                    clipToOutline = true
                } else {
                    clipToOutline = false
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
        }
        // Runs until the activity is destroyed, handing each item from viewModel.flow to
        // WrongPasswordCollector.
        lifecycleScope.launch { viewModel.flow.collect(WrongPasswordCollector(this@CalculatorActivity)) }

        // Null values are ignored, so passwordSet keeps its last value. With no password, the
        // eight operator keys are made clickable; once a password exists they are all made
        // unclickable.
        viewModel._isPasswordSet.observe(this) { isPasswordSet ->
            if (isPasswordSet != null) {
                passwordSet = isPasswordSet
                // Without a password, an empty display starts as "0000" (format "%04d" of 0), which
                // the setup's hints (PasswordSetupHints, observed below) replace with "- - - -".
                if (false == passwordSet) {
                    // 本地存储密码为空，第一次安装或初次登录
                    if (binding.input.text.toString() == "") {
                        binding.input.text = String.format("%04d", 0)
                    }
                    // 启用功能按钮（密码未设置）
                    binding.tableLayout.buttonMultiply.isClickable = true
                    binding.tableLayout.buttonDivision.isClickable = true
                    binding.tableLayout.buttonAddition.isClickable = true
                    binding.tableLayout.buttonSubtraction.isClickable = true
                    binding.tableLayout.buttonBracketRight.isClickable = true
                    binding.tableLayout.buttonLife.isClickable = true
                    binding.tableLayout.buttonPercentSign.isClickable = true
                    binding.tableLayout.buttonDot.isClickable = true
                } else {
                    // 已经设置密码
                    // 禁用不需要的功能按钮（密码已设置）
                    binding.tableLayout.buttonMultiply.isClickable = false
                    binding.tableLayout.buttonDivision.isClickable = false
                    binding.tableLayout.buttonAddition.isClickable = false
                    binding.tableLayout.buttonSubtraction.isClickable = false
                    binding.tableLayout.buttonBracketRight.isClickable = false
                    binding.tableLayout.buttonLife.isClickable = false
                    binding.tableLayout.buttonPercentSign.isClickable = false
                    binding.tableLayout.buttonDot.isClickable = false
                }
            }
        }
        // While a password is being set, its title and empty slots follow each step.
        if (viewModel.passwordSet.value == true) viewModel.passwordStatus.observe(this) { PasswordSetupHints(this)(it) }
        // Each key gets its own listener instance, and the second argument selects its behavior
        // inside CalculatorButtonListener.
        val buttonClickListener = CalculatorButtonListener(this, 0)
        binding.tableLayout.buttonClear.setOnClickListener(buttonClickListener)

        // Each of these observers is bound to one key, and every change of _strategyLiveData
        // reaches all of them, so the keys follow strategy mode together.
        viewModel._strategyLiveData.observe(this, ClickToggleListener(binding.tableLayout.buttonLife, this, 1))
        viewModel._strategyLiveData.observe(this, ClickToggleListener(binding.tableLayout.buttonBracketRight, this, 2))
        viewModel._strategyLiveData.observe(this, PercentKeyToggle(binding.tableLayout.buttonPercentSign, this))

        // The numbers passed do not follow digit order (button3 gets 6, button5 gets 5), so check
        // CalculatorButtonListener before changing any of them.
        binding.tableLayout.button0.setOnClickListener(CalculatorButtonListener(this, 2))
        binding.tableLayout.button1.setOnClickListener(CalculatorButtonListener(this, 3))
        binding.tableLayout.button2.setOnClickListener(CalculatorButtonListener(this, 4))
        binding.tableLayout.button3.setOnClickListener(CalculatorButtonListener(this, 6))
        binding.tableLayout.button4.setOnClickListener(CalculatorButtonListener(this, 7))
        binding.tableLayout.button5.setOnClickListener(CalculatorButtonListener(this, 5))
        binding.tableLayout.button6.setOnClickListener(CalculatorButtonListener(this, 15))
        binding.tableLayout.button7.setOnClickListener(CalculatorButtonListener(this, 17))
        binding.tableLayout.button8.setOnClickListener(CalculatorButtonListener(this, 18))
        binding.tableLayout.button9.setOnClickListener(CalculatorButtonListener(this, 19))

        viewModel._strategyLiveData.observe(this, ClickToggleListener(binding.tableLayout.buttonDot, this, 3))
        viewModel._strategyLiveData.observe(this, ClickToggleListener(binding.tableLayout.buttonDivision, this, 4))
        viewModel._strategyLiveData.observe(this, ClickToggleListener(binding.tableLayout.buttonMultiply, this, 5))
        viewModel._strategyLiveData.observe(this, ClickToggleListener(binding.tableLayout.buttonSubtraction, this, 6))
        viewModel._strategyLiveData.observe(this, ClickToggleListener(binding.tableLayout.buttonAddition, this, 0))

        // The equals key has both a click listener and a long-click listener.
        binding.tableLayout.buttonEquals.setOnClickListener(CalculatorButtonListener(this, 1))
        // 设置长按监听器
        binding.tableLayout.buttonEquals.setOnLongClickListener(ButtonLongClickListener(this, 1))
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
