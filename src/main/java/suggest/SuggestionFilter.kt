/*
 * Bridges the widget's filtering to a reactive stream: each non-blank query, trimmed, is emitted
 * on querySubject, and publishing only tells the adapter to redraw.
 */
package suggest

import android.widget.Filter

import browser.HistoryItem

import io.reactivex.rxjava3.subjects.PublishSubject

class SuggestionFilter(val suggestionsAdapter: SuggestionsAdapter) :
    Filter() {
    val querySubject = PublishSubject.create<CharSequence>()
    override fun performFiltering(text: CharSequence?): Filter.FilterResults {
        if (text !== null &&
            !text.isBlank()
        ) {
            val query = text.trim()
            querySubject.onNext(query)
            val results = FilterResults()
            // The result holds no values; only its count is set.
            results.count = 1
            return results
        } else {
            return FilterResults()
        }
    }

    override fun convertResultToString(resultValue: Any): CharSequence {
        // Each result object must be a HistoryItem, or the cast throws.
        return (resultValue as HistoryItem).getFirst()
    }

    override fun publishResults(contraint: CharSequence?, result: FilterResults?) {
        suggestionsAdapter.notifyDataSetChanged()
    }
}
