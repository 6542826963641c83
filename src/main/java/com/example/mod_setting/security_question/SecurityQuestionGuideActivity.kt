/*
 * Drives a security-question screen whose layout and behaviour depend on step: step 0 sets a
 * question with a skip option and a blocked back key, step 1 sets one with a back arrow, and step
 * 2 verifies a typed answer with a clear button. setupViews wires the views once per step, and
 * observeData connects view-model LiveData and an input collector to
 * SecurityQuestionGuideListener. That listener is built with different integer modes for confirm,
 * skip, button state, failure and selected question. The question list is inflated lazily on first
 * expand, and selectedIndex and isEnabled record which question is chosen and whether the list is
 * collapsed.
 */
package com.example.mod_setting.security_question

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.dp2px
import com.example.mod_setting.databinding.ActivitySecurityQuestionGuideBinding
import com.example.mod_setting.databinding.IncludeSecurityChildTableLayoutBinding
import com.example.mod_setting.databinding.IncludeSecurityQuestionHintBinding
import com.me.mod_notepad.preview.click
import com.me.mod_notepad.preview.clickWithInterval
import com.me.mod_notepad.preview.gone
import com.me.mod_notepad.preview.resString
import com.me.mod_notepad.preview.safeClick
import com.me.mod_notepad.preview.setCorner
import com.me.mod_notepad.preview.throttleClick
import com.me.mod_notepad.preview.visible
import com.almevio.framework.R
import com.almevio.framework.base.BaseMvvmActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import lifecycle.AcPauseListener
import kotlinx.coroutines.launch
import app.ui.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import app.security.ui.EditTextCollector
import app.security.ui.SecurityQuestionGuideListener
import app.security.ui.SecurityRouteCallback
import z3.TabManager

/**
 *    desc   : 安全問題
 */
@RouterAnno(path = "path_setting_security_question/Activity")
class SecurityQuestionGuideActivity :
    BaseMvvmActivity<ActivitySecurityQuestionGuideBinding, TabManager>(), AcPauseListener {
    /**
     * Maps each question index 0 to 4 to its localized text; built on first access, so resString
     * runs only after the activity exists.
     */
    val securityQuestions: HashMap<Int, String> by lazy {
        hashMapOf(
            0 to resString(R.string.security_question_1),
            1 to resString(R.string.security_question_2),
            2 to resString(R.string.security_question_3),
            3 to resString(R.string.security_question_4),
            4 to resString(R.string.security_question_5)
        )
    }
    /**
     * Filled only when confirm is tapped, just before the listener with mode 7 reads it.
     */
    var inputText = ""
    /**
     * When step is null, neither branch of the step checks in setupViews runs, so only the shared
     * wiring applies.
     */
    @JvmField
    var step: Int? = null
    /**
     * Starts at 0, the first question, until a row is tapped or the view model publishes a
     * selection.
     */
    var selectedIndex = 0

    // true while the question list is collapsed
    var isEnabled = true

    // length of the typed answer, kept by TextLengthUpdater
    var counter = 0
    /**
     * Reports the pause flag as the dismissed state for AcPauseListener.
     */
    override fun isDismissed() = paused
    override fun getDialogName(): String = TAG

    /**
     * In step 0 the back key returns false without calling super, so the default back handling
     * from onKeyDown is skipped; every other key and step goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (step == 0) false else super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Applies step-specific visibility first, then shared click handlers and observers; the second
     * step check runs after the first and overrides it.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        binding.buttonConfirm.setCorner(32f.dp2px)
        binding.includeSecurity.constraintLayoutSelection.setCorner(8f.dp2px)
        binding.includeSecurity.constraintLayoutInput.setCorner(8f.dp2px)
        when (step) {
            0 -> {
                binding.buttonSkip.setCorner(40f.dp2px)
                binding.back.gone()
                binding.textVerify.gone()
                binding.textSecurityTitle.visible()
                showSecurityHint()
                binding.buttonSkip.click(SecurityQuestionGuideListener(this, 3))
            }
            1 -> {
                binding.textSecurityTitle.gone()
                binding.buttonSkip.gone()
                showSecurityHint()
                binding.textVerify.text = resString(R.string.security_question)
                binding.back.safeClick {
                    finish()
                }
            }
            2 -> {
                binding.textSecurityTitle.gone()
                binding.buttonSkip.gone()
                binding.textVerify.text = resString(R.string.verify_security_question)
                binding.textHelp.gone()
                binding.includeSecurity.groupNowTextNumber.gone()
                binding.includeSecurity.imgDeleteAllInput.apply {
                    // Hidden for now, but the later step-2 branch makes this clear button visible
                    // again while its click handler stays attached.
                    visibility = View.INVISIBLE
                    throttleClick {
                        binding.includeSecurity.textInputEdit.setText("")
                    }
                }
                binding.back.safeClick {
                    finish()
                }
            }
        }
        // The text is captured first, so inputText holds the typed answer; SecurityQuestionGuideListener
        // then saves it (steps 0 and 1) or checks it against the saved one (step 2).
        binding.buttonConfirm.click {
            inputText = binding.includeSecurity.textInputEdit.text.toString()
            SecurityQuestionGuideListener(this, 7).invoke(it)
        }
        binding.includeSecurity.constraintLayoutSelection.safeClick {
            // isEnabled is read before it is flipped: true (collapsed) expands the list with the
            // arrow at 90 degrees, then the flag turns false, so the next tap collapses it.
            setSelectionVisible(isEnabled)
            setArrowRotated(isEnabled)
            isEnabled = !isEnabled
        }
        when (step) {
            0, 1 -> {
                binding.includeSecurity.imgDeleteAllInput.gone()
                binding.includeSecurity.groupNowTextNumber.visible()
            }
            2 -> {
                binding.includeSecurity.imgDeleteAllInput.visible()
                binding.includeSecurity.groupNowTextNumber.gone()
            }
        }
        val textInputEdit = binding.includeSecurity.textInputEdit
        textInputEdit.isFocusable
        textInputEdit.requestFocus()
        // Tapping the answer field always collapses the list and resets the flag, so the next
        // selector tap expands it again.
        textInputEdit.throttleClick {
            setSelectionVisible(false)
            setArrowRotated(false)
            isEnabled = true
        }
        viewModel.fromLabel.observe(this) { isFromLabel ->
            if (isFromLabel) {
                finish()
            }
        }
        viewModel.answerResult.observe(this) { isCorrect ->
            if (isCorrect) {
                finish()
            }
        }
        // The arrow shows only outside step 2, since verification does not let the user change the
        // question.
        if (step != 2) {
            binding.includeSecurity.imgChange.visible()
        } else {
            binding.includeSecurity.imgChange.gone()
        }
    }
    /**
     * Rows are inflated only when the container has no children, so later calls just toggle the
     * container's visibility.
     */
    fun setSelectionVisible(show: Boolean) {
        if (show) {
            val childCount = binding.includeSecurity.frameChildTable.childCount
            val views = (0 until childCount).map {
                binding.includeSecurity.frameChildTable.getChildAt(it)
            }

            if (views.isEmpty()) {
                securityQuestions.forEach { (key, value) ->
                    val view = IncludeSecurityChildTableLayoutBinding.inflate(LayoutInflater.from(this))
                    view.textSecurityQuestion.text = value
                    // A row tap records its index and text and collapses the list; the 100 ms
                    // interval limits repeated taps.
                    view.root.clickWithInterval(100L) {
                        selectedIndex = key
                        binding.includeSecurity.textSelectionSecurityQuestion.text = value
                        setSelectionVisible(false)
                        setArrowRotated(false)
                        isEnabled = true
                    }
                    // The question key is passed as the child position within the container.
                    binding.includeSecurity.frameChildTable.addView(
                        view.root,
                        key
                    )
                }
            }
            binding.includeSecurity.constraintLayoutChangeSelection.visible()
        } else {
            binding.includeSecurity.constraintLayoutChangeSelection.gone()
        }
    }
    /**
     * 90 degrees marks the expanded list and -90 the collapsed one.
     */
    fun setArrowRotated(rotate: Boolean) {
        if (rotate) {
            binding.includeSecurity.imgChange.rotation = 90f
        } else {
            binding.includeSecurity.imgChange.rotation = -90f
        }
    }
    fun showSecurityHint() {
        val view = IncludeSecurityQuestionHintBinding.inflate(LayoutInflater.from(this))
        binding.fragmeSecurityQuestionHint.setCorner(8f.dp2px)
        // Clearing first keeps exactly one hint view, even if this is called more than once.
        binding.fragmeSecurityQuestionHint.removeAllViews()
        binding.fragmeSecurityQuestionHint.addView(view.root, 0)
        binding.fragmeSecurityQuestionHint.visibility = View.VISIBLE
    }
    override fun observeData() {
        // The flag starts true (the answer is empty); EditTextCollector keeps counter and the
        // confirm button's state in step with the typed answer.
        val firstJoin = Ref.BooleanRef()
        firstJoin.element = true
        // The collector runs on the IO dispatcher, off the main thread, for as long as the
        // lifecycle scope lives.
        lifecycleScope.launch(Dispatchers.IO) {
            EditTextCollector(this@SecurityQuestionGuideActivity, firstJoin).run()
        }
        viewModel.confirmEnabled.observe(this) { SecurityQuestionGuideListener(this, 1).invoke(it) }
        viewModel.failureState.observe(this) { SecurityQuestionGuideListener(this, 2).invoke(it) }
        // selectedIndex is updated before the mode 0 listener runs, so the listener sees the new
        // index.
        viewModel.selectedQuestion.observe(this) {
            selectedIndex = it
            SecurityQuestionGuideListener(this, 0).invoke(it)
        }
        // The interstitial is requested only when the flag is false.
        viewModel.noInThisCountry.observe(this) { noInThisCountry ->
            if (!noInThisCountry) {
                showInterstitialAd()
            }
        }
    }
    /**
     * Routes to the interstitial ad screen in the ad module, and SecurityRouteCallback handles the
     * routing result.
     */
    fun showInterstitialAd() {
        DebugLog.d("first join startGoogle Interstitial Ad")
        Router.with(this)
            .host("lib_google_ad")
            .path("path_google_ad_InterstitialAd/Activity").forward(SecurityRouteCallback(this))
    }

    companion object {
        /**
         * Step 0, the first-setup mode with skip and blocked back.
         */
        const val DEFAULT_STEP = 0
    }
}
