package com.me.mod_surface.startPage

import app.analytics.FirstJoinSettings
import app.openad.AppOpenAdManager
import com.xiaojinzi.component.impl.Router

/**
 * Runs once the ads SDK is started: loads the app-open ad and lets the start page wait for it. A
 * first run waits for the "type/first" ad and, without one, goes to the language screen; later
 * runs wait for the "type/daily" ad and, without one, go to the calculator.
 */
class InitOrLoadAction(private val activity: StartActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        AppOpenAdManager.loadAd()
        if (FirstJoinSettings.isFirstJoin()) {
            activity.actionOpenAd("type/first", {
                Router.with(activity)
                    .host("mod_setting")
                    .path("path_setting_language/Activity")
                    .putBoolean("jump/setLanguage/Ac", false)
                    .forward(RouterCallback(activity, 0))
            }, null)
        } else {
            activity.actionOpenAd("type/daily", {
                Router.with(activity)
                    .host("mod_surface")
                    .path("Calculator/Activity")
                    .putBoolean("joinCalculatorAc_state", true)
                    .forward(RouterCallback(activity, 0))
            }, null)
        }
    }
}
