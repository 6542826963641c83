package com.me.mod_hidevideo.ui

import android.app.Activity
import browser.settings.dialog.SearchSettingsController
import browser.settings.dialog.SummaryUpdater
import com.me.mod_browser.R.string

/**
 * The custom user agent entered in the browser settings, branch 7 of the merged SwitchLambda:
 * stores it and labels the row as custom. [outerThis] is the settings controller,
 * [capturedFirst] the row's summary, [capturedThird] the settings screen.
 */
class CustomAgentUpdate(
    val outerThis: Any?,
    val capturedFirst: Any?,
    val capturedThird: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        val newAgent = p0 as String
        val ctrl = outerThis as SearchSettingsController
        val updater = capturedFirst as SummaryUpdater
        val activity = capturedThird as Activity

        ctrl.settings.customAgent = newAgent
        // The summary shows the fixed custom-agent label, not the agent string just saved.
        updater.update(activity.getString(string.agent_custom))
    }
}
