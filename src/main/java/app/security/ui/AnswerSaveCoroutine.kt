/*
 * Collects each answer string from a flow and passes it to TextLengthUpdater on the main
 * dispatcher, reusing one shared emptyFlag so empty-to-non-empty tracking carries across
 * emissions.
 */
package app.security.ui

import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AnswerSaveCoroutine(
    private val activity: SecurityQuestionGuideActivity,
    private val emptyFlag: Ref.BooleanRef
) : FlowCollector<String> {
    override suspend fun emit(value: String) = save(value)

    suspend fun save(answerText: String) {
        withContext(Dispatchers.Main) {
            TextLengthUpdater(activity, answerText, emptyFlag).update()
        }
    }
}
