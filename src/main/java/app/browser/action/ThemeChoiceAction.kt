package app.browser.action

import browser.settings.dialog.SummaryUpdater
import com.me.browser.AppTheme
import settings.DisplaySettingsController

/**
 * A theme chosen in the display settings, kind 24 of the merged ClickAction: stores it and shows
 * its name as the row's summary. [target] is the DisplaySettingsController, [payload] the row's
 * SummaryUpdater.
 */
class ThemeChoiceAction(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val newTheme = value as AppTheme
        val node = target as DisplaySettingsController
        val pref = payload as SummaryUpdater
        node.settings.setTheme(newTheme)
        pref.update(node.themeSummary(newTheme))
    }
}
