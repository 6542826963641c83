/*
 * Acts as one of several callbacks for the security-question screen: caseIndex, fixed at
 * construction, picks the behaviour, and the single argument is cast to the type that case
 * expects. The cases read and write activity state (inputText, counter, step, isEnabled,
 * selectedIndex) and viewModel flags, and persist settings through the AppSettings and
 * FirstJoinSettings stores. The confirm case relies on counter already having been set by
 * TextLengthUpdater. Its outcome then depends on step: 0 is first setup, 1 re-edits the stored
 * answer, and 2 verifies it.
 */
package app.security.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.analytics.FirstJoinSettings
import app.analytics.AppSettings
import toast.ToastUtil
import app.ui.DebugLog
import com.example.mod_setting.R
import com.example.mod_setting.databinding.ActivitySecurityQuestionGuideBinding
import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import com.google.android.material.textfield.TextInputEditText
import com.me.mod_notepad.preview.ViewHelper
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SecurityQuestionGuideListener(
    private val activity: SecurityQuestionGuideActivity,
    private val caseIndex: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Each branch casts value with as, so passing the wrong argument type for this caseIndex
        // throws ClassCastException.
        when (caseIndex) {
            0->{
                val position = value as Int
                // A null entry at position falls back to the text of the first question, so the
                // label never shows null.
                activity.inputText = activity.securityQuestions[position] ?: activity.securityQuestions[0].toString()

                activity.binding<ActivitySecurityQuestionGuideBinding>().includeSecurity.textSelectionSecurityQuestion.text =activity.inputText
            }
            1->{
                val state = value as Boolean
                when(state){
                    // Swaps the confirm button between its clickable and not-clickable colours;
                    // this only restyles and does not disable clicks.
                    true -> {
                        activity.binding<ActivitySecurityQuestionGuideBinding>().buttonConfirm.apply {
                            setBackgroundResource(R.color.button_click)
                            setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.white))
                        }
                    }
                    false -> {
                        activity.binding<ActivitySecurityQuestionGuideBinding>().buttonConfirm.apply {
                            setBackgroundResource(R.color.button_not_click)
                            setTextColor(ViewHelper.getColor(com.almevio.framework.R.color.not_click))
                        }
                    }
                }
            }
            2->{
                val state = value as Boolean
                if (state) {
                    ViewHelper.show(activity.binding<ActivitySecurityQuestionGuideBinding>().textInputError)
                } else {
                    ViewHelper.hide(activity.binding<ActivitySecurityQuestionGuideBinding>().textInputError)
                }
            }
            3->{
                val it = value as View

                // Skipping marks the protection as off and the first-join guide as done before
                // showing the interstitial ad.
                AppSettings.store.encode("secretProtection/Key", false)
                FirstJoinSettings.store.encode("firstJoinState", false)
                activity.showInterstitialAd()
                DebugLog.logSecondary("SecurityQuestionGuide", "skip")
            }
            4->{
                val it = value as View
                activity.finish()
            }
            5->{
                val view = value as ImageView

                // Clearing the field also resets failureState, so a previous verification failure
                // stops being flagged.
                activity.binding<ActivitySecurityQuestionGuideBinding>().includeSecurity.textInputEdit.text = null
                activity.viewModel.failureState.value = false
            }
            6->{
                val it = value as View
                activity.finish()
            }
            7->{
                val view = value as View

                // counter holds the answer length written by TextLengthUpdater. Zero or less stops
                // every step before any setting is written.
                when {
                    // 输入内容为空时提示并返回
                    activity.counter <= 0 -> {
                        ToastUtil.showWarning(ViewHelper.getString(com.almevio.framework.R.string.The_input_content_is_empty))
                        return
                    }
                }
                when(activity.step) {
                    0 -> {
                        activity.binding<ActivitySecurityQuestionGuideBinding>().includeSecurity.textInputEdit.apply {
                            // This repeats the empty check against the field itself, so an answer
                            // is never saved or compared as an empty string.
                            if (text.isNullOrEmpty()){
                                ToastUtil.showWarning(ViewHelper.getString(com.almevio.framework.R.string.answer_cannot_be_empty))
                                return
                            }
                            // First setup stores the answer, the chosen question index and the
                            // protection flag, and marks first join as done; the step-1 branch
                            // writes the same keys except firstJoinState.
                            AppSettings.store.encode("securityQuestionContentKey", text.toString())
                            FirstJoinSettings.store.encode("firstJoinState", false)
                            AppSettings.store.encode("secretProtection/Key", true)
                            AppSettings.store.encode(
                                "nowSecurityQuestionIntKey",
                                activity.selectedIndex
                            )
                            activity.showInterstitialAd()
                            DebugLog.logSecondary("SecurityQuestionGuide first", "confirm")
                        }
                    }

                    1 -> {
                        activity.binding<ActivitySecurityQuestionGuideBinding>().includeSecurity.textInputEdit .apply {
                            if (text.isNullOrEmpty()){
                                ToastUtil.showWarning(ViewHelper.getString(com.almevio.framework.R.string.answer_cannot_be_empty))
                                return
                            }
                            AppSettings.store.encode("securityQuestionContentKey",text.toString())
                            AppSettings.store.encode("secretProtection/Key",true)
                            AppSettings.store.encode("nowSecurityQuestionIntKey", activity.selectedIndex)

                            DebugLog.logSecondary("Re-edit security questions and answers", "confirm")
                            ToastUtil.showSuccess(ViewHelper.getString(com.almevio.framework.R.string.Successfully_modified))

                            // The 800 ms delay lets the success toast show before the screen
                            // closes; lifecycleScope cancels the pending finish if the activity is
                            // destroyed first.
                            activity.lifecycleScope.launch{
                                delay(800)
                                activity.finish()
                            }
                        }
                    }
                    2 -> {
                        activity.binding<ActivitySecurityQuestionGuideBinding>().includeSecurity.textInputEdit .apply {
                            if (text.isNullOrEmpty()){
                                ToastUtil.showWarning(ViewHelper.getString(com.almevio.framework.R.string.answer_cannot_be_empty))
                                return
                            }
                            // A missing stored answer decodes to an empty string, and empty input
                            // was already rejected above. For example, with nothing stored, typing
                            // "x" compares "x" with "" and fails.
                            if (text.toString() == (AppSettings.store.decodeString("securityQuestionContentKey") ?: "")){
                                ToastUtil.showSuccess(ViewHelper.getString(com.almevio.framework.R.string.Verification_successful))
                                // A correct answer opens the reset-password screen with the int
                                // extra set to 1; this activity is not finished here.
                                Router.with(activity).host(
                                    "mod_setting").path(
                                    "path_setting_reset_passeWord/Activity").putInt(
                                    "put/reset_password/Ac",
                                    1
                                ).forward()
                                DebugLog.logSecondary("jump_to_reset_passeWord", "SecurityQuestionGuideActivity")
                            }else{
                                // On a wrong answer this flag stays true until the field is
                                // cleared, either through case 5 or through TextLengthUpdater at
                                // step 2.
                                activity.viewModel.failureState.value = true
                                ToastUtil.showError(com.almevio.framework.R.string.Verification_failed)
                            }
                        }

                    }
                    else -> {

                    }
                }



            }
            8->{
                val it = value as TextInputEditText
                // Focusing the input closes the question list only when it is open; isEnabled true
                // means the list is already closed.
                if (activity.isEnabled) {
                    return
                }
                activity.setSelectionVisible(false)
                activity.setArrowRotated(false)
                activity.isEnabled = true
            }
            else ->{
                val view = value as View
                // At the verification step the question cannot be changed, so the toggle is
                // ignored.
                if (activity.step == 2)
                    return
                // Visibility and arrow follow the old isEnabled, which is then flipped. For
                // example, with isEnabled true the list is shown, the arrow rotates, and isEnabled
                // becomes false.
                activity.setSelectionVisible(activity.isEnabled)
                activity.setArrowRotated(activity.isEnabled)
                activity.isEnabled = !activity.isEnabled
            }
        }
    }
}
