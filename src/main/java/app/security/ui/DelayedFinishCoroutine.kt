/*
 * Waits 800 milliseconds, then finishes the activity; cancelling during the wait skips finish.
 */
package app.security.ui

import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import kotlinx.coroutines.delay

class DelayedFinishCoroutine(private val activity: SecurityQuestionGuideActivity) {
    suspend fun run() {
        delay(800)
        activity.finish()
    }
}
