/*
 * Settings screen. initView rounds the rows and binds each to a SettingClickHandler index: 0 back,
 * 1 reset password, 2 security question, 3 language, 4 terms, 5 privacy and 6 feedback. onResume
 * shows or hides a security-question hint from a stored MMKV flag; because this runs on every
 * resume, the hint follows the flag each time the screen returns. openSecurityQuestion logs its
 * argument and routes to the security-question screen with an int extra of 1.
 */
package com.example.mod_setting

import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.dp2px
import com.example.mod_setting.databinding.ActivitySettingBinding
import com.example.mod_setting.databinding.IncludeSecurityQuestionHintBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseDataBindActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import app.ui.DebugLog
import outline.RoundedOutlineProvider
import app.reset.SettingClickHandler
import app.analytics.MmkvHolderB

@RouterAnno(path = "path_setting/SettingActivity")
class SettingActivity : BaseDataBindActivity<ActivitySettingBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()

        val context = this
        // When the flag is unset (default false), a freshly inflated hint replaces whatever the
        // container held and the hint image is shown; when it is set, both are hidden.
        val isSetQuestion = MmkvHolderB.store.decodeBool("secretProtection/Key", false)

        if (!isSetQuestion) {
            // A new binding is inflated on every resume; removeAllViews below ensures that only
            // the newest one stays in the container.
            val questionHintBinding = IncludeSecurityQuestionHintBinding.inflate(LayoutInflater.from(context))
            binding.fragmeSecurityQuestionHint.apply {
            // The container corners use 8 dp with outline mode 1, and they are reapplied on each
            // resume.
            val radius = 8f.dp2px
            if (radius > 0) {
                outlineProvider = RoundedOutlineProvider(radius, 1)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }

        binding.fragmeSecurityQuestionHint.apply {

            removeAllViews()

            addView(questionHintBinding.root, 0)

            // Handler index 7 runs when the hint is clicked, at most once every 100 ms.
            ViewHelper.setDebouncedClick(this, 100L, SettingClickHandler(context,7))
        }

            ViewHelper.show(binding.imgSecurityHint)
        }else{
                //已设置密保问题
            ViewHelper.hide(binding.fragmeSecurityQuestionHint)
                ViewHelper.hide(binding.imgSecurityHint)

        }
    }

    /**
     * The parameter is only logged under DebugLog.KEY and plays no part in the navigation; the
     * target screen receives 1 under jump/security/Ac.
     */
    fun openSecurityQuestion(view: String){
        //跳转至密保问题
        val sa = view
        DebugLog.log(sa, DebugLog.KEY)
        Router.with(this)
          .host("mod_setting")
          .path("path_setting_security_question/Activity")
          .putInt("jump/security/Ac",1)
          .forward()
    }

    override fun initView(savedInstanceState: Bundle?){
        // One 8 dp radius serves all the rows. ResetPassword and TemsOfService use outline mode 2,
        // while recoveryPassword and Feedback use mode 0. Each else branch runs only if the
        // converted radius is 0 or less. PrivacyPolicy gets a click handler below but no rounding.
        val radius = 8f.dp2px
        binding.ResetPassword.apply {
            if (radius > 0) {
                outlineProvider = RoundedOutlineProvider(radius, 2)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }
        binding.recoveryPassword.apply {
            if (radius > 0) {
                outlineProvider = RoundedOutlineProvider(radius, 0)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }
        // These two rows use ViewHelper's own rounding instead of the inline outline logic.
        ViewHelper.applyCorner(radius,binding.languageSetting)
        ViewHelper.applyCorner(radius,binding.Disguise)
        binding.TemsOfService.apply {
            if (radius > 0) {
                outlineProvider = RoundedOutlineProvider(radius, 2)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }

        binding.Feedback.apply {
            if (radius > 0) {
                outlineProvider = RoundedOutlineProvider(radius, 0)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }

        //返回
        ViewHelper.bindClickSafely(
            binding.settingLayout.imgBack,
            SettingClickHandler(
                this@SettingActivity,
                DEFAULT_INDEX
            )
        )

        //点击重置密码
        ViewHelper.bindClick(
            binding.ResetPassword,
            SettingClickHandler(
                this@SettingActivity,
                1
            )
        )

        //密保问题
        ViewHelper.bindClick(
            binding.recoveryPassword,
            SettingClickHandler(
                this@SettingActivity,
                2
            )
        )

        //语言设置
        ViewHelper.bindClick(
            binding.languageSetting,
            SettingClickHandler(
                this@SettingActivity,
                3
            )
        )

        //服务条款
        ViewHelper.bindClick(
            binding.TemsOfService,
            SettingClickHandler(
                this@SettingActivity,
                4
            )
        )

        //隐私政策
        ViewHelper.bindClick(
            binding.PrivacyPolicy,
            SettingClickHandler(
                this@SettingActivity,
                5
            )
        )

        //反馈
        ViewHelper.bindClick(
           binding.Feedback,
            SettingClickHandler(
                this@SettingActivity,
                6
            )
        )

        binding.settingLayout.titleContent.text = ViewHelper.getString(com.almevio.framework.R.string.settings)

    }
}
