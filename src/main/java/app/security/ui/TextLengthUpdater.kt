/*
 * Applies one change of the answer text to the screen: it stores the length in activity.counter,
 * shows the count except at step 2, and drives confirmEnabled together with the caller-owned
 * emptyFlag.
 */
package app.security.ui

import com.example.mod_setting.databinding.ActivitySecurityQuestionGuideBinding
import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import kotlin.jvm.internal.Ref

class TextLengthUpdater(
    private val activity: SecurityQuestionGuideActivity,
    private val answerText: String,
    private val emptyFlag: Ref.BooleanRef
) {
    fun update() {
        activity.counter = answerText.length
        if (activity.step != 2) {
            activity.binding<ActivitySecurityQuestionGuideBinding>()
                .includeSecurity
                .textNowTextSize
                .text = activity.counter.toString()
        }

        // emptyFlag 记录输入是否曾为空，只在由空变为非空时重新启用确认按钮
        if (activity.counter == 0) {
            activity.viewModel.confirmEnabled.value = false
            emptyFlag.element = true
            if (activity.step == 2) {
                activity.viewModel.failureState.value = false
            }
        } else if (emptyFlag.element) {
            activity.viewModel.confirmEnabled.value = true
            emptyFlag.element = false
        }
    }
}
