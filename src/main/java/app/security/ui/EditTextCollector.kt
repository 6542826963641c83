/*
 * Collects text changes of the activity's security input field into an AnswerSaveCoroutine
 * collector sharing the given flag; run suspends while collection continues.
 */
package app.security.ui

import app.view.util.textChanges
import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import kotlin.jvm.internal.Ref

class EditTextCollector(
    private val activity: SecurityQuestionGuideActivity,
    private val flag: Ref.BooleanRef
) {
    suspend fun run() {
        activity.binding.includeSecurity.textInputEdit.textChanges()
            .collect(AnswerSaveCoroutine(activity, flag))
    }
}
