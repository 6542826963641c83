/*
 * Fills an AlertDialog builder with one of four single-choice pickers, chosen by variant: 0 search
 * suggestions, 1 user agent, 2 homepage, and any other value the search engine. Each branch reads
 * the current value from host.settings and turns it into the row to pre-check. It then passes a
 * row listener that also receives summaryUpdater. The OK button has no listener of its own, so it
 * only closes the dialog.
 */
package browser.settings.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.browser.web.SearchEngineChoiceListener
import app.search.BingSearchEngine
import app.search.CustomSearch
import app.search.DuckDuckGoSearchEngine
import app.search.HistorySource
import com.me.browser.search.Suggestions
import com.me.mod_browser.R

class SettingsDialogs(
    private val host: SearchSettingsController,
    private val summaryUpdater: SummaryUpdater,
    private val variant: Int
) : Function2<AlertDialog.Builder, Activity, Unit> {

    override fun invoke(dialog: AlertDialog.Builder, activity: Activity) {
        when (variant) {
            0 -> { // suggestions
                dialog.setTitle(host.resources.getString(R.string.search_suggestions))
                // Maps the stored value to an option: 0 is NONE, 1 is GOOGLE and 2 is DUCK, while
                // any other number falls back to GOOGLE.
                val choice = when (host.settings.suggestionChoice) {
                    0 -> Suggestions.NONE
                    1 -> Suggestions.GOOGLE
                    2 -> Suggestions.DUCK
                    else -> Suggestions.GOOGLE
                }
                // The rows are ordered differently from the stored values: stored 1 becomes GOOGLE
                // and checks row 2, while stored 2 becomes DUCK and checks row 1.
                val checked = when (choice) {
                    Suggestions.NONE -> 0
                    Suggestions.DUCK -> 1
                    Suggestions.GOOGLE -> 2
                }
                dialog.setSingleChoiceItems(R.array.suggestions, checked, ConvertRowsReference(host, summaryUpdater, 2))
                dialog.setPositiveButton(host.resources.getString(R.string.action_ok), null)
            }
            1 -> { // userAgent
                dialog.setTitle(host.resources.getString(R.string.title_user_agent))
                // The stored choice is one-based, so stored 1 checks row 0; a stored 0 gives -1,
                // which leaves no row checked.
                dialog.setSingleChoiceItems(R.array.user_agent, host.settings.userAgentChoice - 1, ConvertRowsReference(host, summaryUpdater, 0))
                dialog.setPositiveButton(host.resources.getString(R.string.action_ok), null)
            }
            2 -> { // homepage
                dialog.setTitle(R.string.home)
                // The three about: pages map to rows 0 to 2, and any other homepage string counts
                // as the custom entry on row 3.
                val checked = when (host.settings.homepage) {
                    "about:home" -> 0
                    "about:blank" -> 1
                    "about:bookmarks" -> 2
                    else -> 3
                }
                dialog.setSingleChoiceItems(R.array.homepage, checked, ConvertRowsReference(host, summaryUpdater, 1))
                dialog.setPositiveButton(host.resources.getString(R.string.action_ok), null)
            }
            else -> { // searchEngine
                dialog.setTitle(host.resources.getString(R.string.title_search_engine))
                val sp = host.searchEngineProvider
                val sourceList = listOf(
                    CustomSearch(sp.settings.customSearch),
                    DuckDuckGoSearchEngine(),
                    BingSearchEngine(),
                    HistorySource()
                )
                val names = sourceList.map { host.getString(it.nameResId) as CharSequence }.toTypedArray()
                // searchChoice is used directly as the row index, so it must follow the order of
                // sourceList above.
                val checked = host.settings.searchChoice
                dialog.setSingleChoiceItems(names, checked, SearchEngineChoiceListener(sourceList, host, summaryUpdater, 1))
                dialog.setPositiveButton(R.string.action_ok, null)
            }
        }
    }
}
