/*
 * Handles a tap in the search engine list. The tapped index is saved as the choice and the row
 * summary is refreshed right away. A custom engine also opens an input dialog for its address, and
 * the summary is refreshed again when that dialog returns.
 */
package app.browser.web

import android.content.DialogInterface
import app.search.CustomSearch
import app.search.SearchEngine
import browser.settings.dialog.SearchSettingsController
import browser.settings.dialog.SummaryUpdater
import com.me.mod_browser.R
import dialog.InputDialog

/**
 * Applies the search engine row tapped: the row index is stored as the choice; the custom
 * engine then asks for its query address.
 */
class SearchEngineChoiceListener(
    private val sources: List<SearchEngine>,
    private val host: SearchSettingsController,
    private val summaryUpdater: SummaryUpdater,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The index is stored as given and also used to pick from sources, so the list must be in
        // the same order as the dialog's rows.
        host.settings.searchChoice = which
        val engine = sources[which]
        if (engine is CustomSearch) {
            InputDialog.show(
                host.activity, R.string.search_engine_custom, R.string.hint_url,
                host.settings.customSearch, R.string.action_ok
            ) { newSearch ->
                if (newSearch.isNotBlank()) {
                    host.settings.customSearch = newSearch.trim()
                }
                summaryUpdater.update(host.searchEngineSummary())
            }
        }
        summaryUpdater.update(host.searchEngineSummary())
    }
}
