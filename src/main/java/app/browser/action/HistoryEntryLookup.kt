package app.browser.action

import browser.HistoryEntry

/**
 * The history entry found for a long-pressed address, kind 5 of the merged ClickAction: its
 * options are shown. [target] is the BrowserPresenter, [payload] the address.
 */
class HistoryEntryLookup(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val state = value as List<*>
        val presenter = target as BrowserPresenter
        // The payload string is used as the url of a placeholder entry when the lookup
        // returns nothing.
        val ipAddr = (payload as String)
        with (presenter) {
            // An empty list shows a synthetic entry with an empty title and the current
            // time, so the view always gets an entry.
            val entry = state.firstOrNull() as HistoryEntry?
            if (entry != null) {
                view?.showHistoryEntry(entry)
            } else {
                view?.showHistoryEntry(HistoryEntry(ipAddr, "", System.currentTimeMillis()))
            }
        }
    }
}
