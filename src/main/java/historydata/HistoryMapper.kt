package historydata

import browser.HistoryEntry
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a visited (url, title) pair into the history entry of that visit, stamped now.
 */
class HistoryMapper : Function<Pair<String, String>, HistoryEntry> {

    override fun apply(t: Pair<String, String>): HistoryEntry =
        HistoryEntry(t.first, t.second, System.currentTimeMillis())

    companion object {
        @JvmField
        val INSTANCE = HistoryMapper()
    }
}
