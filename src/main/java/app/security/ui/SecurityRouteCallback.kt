package app.security.ui

import com.example.mod_setting.security_question.SecurityQuestionGuideActivity
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

/**
 * Router callback of the security question screen's way out through the interstitial ad: once the
 * ad screen has opened, the security question screen is closed.
 */
class SecurityRouteCallback(private val activity: SecurityQuestionGuideActivity) : CallbackAdapter() {
    override fun onSuccess(result: RouterResult) {
        activity.finish()
    }
}
