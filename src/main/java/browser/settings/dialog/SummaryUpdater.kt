package browser.settings.dialog

import android.widget.TextView

/**
 * Shows a setting's current value as the summary line of its row.
 */
class SummaryUpdater(private val summaryView: TextView) {

    fun update(summary: String) {
        summaryView.text = summary
    }
}
