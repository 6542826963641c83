/*
 * Routes the settings-screen clicks chosen by key. Key 0 finishes the activity. Keys 1, 3, 4, 5
 * and 6 forward through Router to pages under the "mod_setting" host, some with an extra. Key 2
 * and every other value call openSecurityQuestion, each with its own label. The argument is typed
 * Any and each branch casts it with as, so a click source of the wrong type throws
 * ClassCastException.
 */
package app.reset

import android.view.View
import com.example.mod_setting.SettingActivity
import com.almevio.framework.customize_view.BackButton
import com.xiaojinzi.component.impl.Router
import app.ui.DebugLog
import app.ui.DebugLog.TAG

internal class SettingClickHandler(private val ac: SettingActivity, private val key: Int) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        when (key) {
            0 -> {
                // The cast result is unused, so it only checks that key 0 is paired with a
                // BackButton and throws if it is not.
                it as BackButton
                    DebugLog.log("SettingAc back", TAG)
                    ac.finish()
            }

            1 -> {
                it as View
                    DebugLog.log("SettingAc ResetPassword", TAG)
                    // Opens the reset-password page with integer extra 0 under
                    // "put/reset_password/Ac".
                    Router.with(ac)
                        .host("mod_setting")
                        .path("path_setting_reset_passeWord/Activity")
                        .putInt("put/reset_password/Ac", 0)
                        .forward()
            }

            2 -> {
                it as View
                    ac.openSecurityQuestion("SettingAc recoveryPassword")
            }

            3 -> {
                it as View
                    DebugLog.log("SettingAc language", TAG)
                    Router.with(ac)
                        .host("mod_setting")
                        .path("path_setting_language/Activity")
                        .putBoolean("jump/setLanguage/Ac", true)
                        .forward()
            }

            4 -> {
                it as View
                    DebugLog.log("SettingAc TemsOfService", TAG)
                    // Keys 4 and 5 open the same page and differ only in the "http/type" extra: 0
                    // here and 1 for key 5.
                    Router.with(ac)
                        .host("mod_setting")
                        .path("path_setting_teams_and_privacy/Activity")
                        .putInt("http/type", 0)
                        .forward()
            }

            5 -> {
                it as View
                    DebugLog.log("SettingAc PrivacyPolicy", TAG)
                    Router.with(ac)
                        .host("mod_setting")
                        .path("path_setting_teams_and_privacy/Activity")
                        .putInt("http/type", 1)
                        .forward()
            }

            6 -> {
                it as View
                    DebugLog.log("SettingAc Feedback", TAG)
                    Router.with(ac)
                        .host("mod_setting")
                        .path("path_setting_feedback/Activity")
                        .forward()
            }

            else -> {
                it as View
                    // Calls the same method as key 2 and differs only in the string passed.
                    ac.openSecurityQuestion("frameSecurityQuestionHint")
            }
        }
    }
}
