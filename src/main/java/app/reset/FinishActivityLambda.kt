/*
 * A suspend callback that ignores its argument and finishes ResetPasswordActivity.
 */
package app.reset

import com.example.mod_setting.ResetPasswordActivity

class FinishActivityLambda(private val activity: ResetPasswordActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        activity.finish()
    }
}
