package browser.settings.dialog

import android.content.DialogInterface
import com.me.mod_browser.R
import com.me.mod_hidevideo.ui.CustomAgentUpdate
import dialog.InputDialog

/**
 * Applies the row tapped in a single-choice settings dialog. kind 0 is the user agent (rows are
 * 1-based choices, the last asks for a custom agent), 1 the home page (home, blank, bookmarks,
 * or a custom address asked for), 2 the suggestion source (rows none, DuckDuckGo, Google).
 */
class ConvertRowsReference(
    private val host: SearchSettingsController,
    private val summaryUpdater: SummaryUpdater,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                host.settings.userAgentChoice = which + 1
                if (which == 3) {
                    InputDialog.show(
                        host.activity, R.string.title_user_agent, R.string.title_user_agent,
                        host.settings.customAgent, R.string.action_ok,
                        CustomAgentUpdate(host, summaryUpdater, host.activity)
                    )
                }
                summaryUpdater.update(host.userAgentSummary())
            }
            1 -> {
                when (which) {
                    0 -> host.settings.homepage = "about:home"
                    1 -> host.settings.homepage = "about:blank"
                    2 -> host.settings.homepage = "about:bookmarks"
                    else -> InputDialog.show(
                        host.activity, R.string.title_custom_homepage, R.string.hint_url,
                        host.settings.homepage.takeUnless { it.startsWith("about:") } ?: "https://",
                        R.string.action_ok
                    ) { url ->
                        if (url.isNotBlank()) {
                            host.settings.homepage = url.trim()
                            summaryUpdater.update(host.homepageSummary())
                        }
                    }
                }
                summaryUpdater.update(host.homepageSummary())
            }
            else -> {
                host.settings.suggestionChoice = when (which) {
                    0 -> 0
                    1 -> 2
                    else -> 1
                }
                summaryUpdater.update(host.suggestionSummary())
            }
        }
    }
}
