package historydata

import browser.HistoryEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The history store. Every call does its work when subscribed, on the subscriber's scheduler.
 */
interface HistoryRepository {

    /** The most recently visited pages, newest first (at most 100). */
    val list: Single<List<HistoryEntry>>

    /** Records a visit: a new page is added, a known one gets the new title and time. */
    fun addHistory(entry: HistoryEntry): Completable

    fun deleteHistory(): Completable

    fun deleteHistoryEntry(url: String): Completable

    /** Pages whose title or address contains the query, most recent first (at most 5). */
    fun findHistoryEntriesContaining(query: String): Single<List<HistoryEntry>>
}
