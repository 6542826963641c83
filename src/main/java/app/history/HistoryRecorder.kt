/*
 * Stores a history entry in the background, without blocking the caller and without reporting the
 * result back.
 */
package app.history

import historydata.HistoryMapper
import historydata.HistoryRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class HistoryRecorder(
    @JvmField val historyRepository: HistoryRepository,
    @JvmField val databaseScheduler: Scheduler,
) : HistoryApi {
    override fun addHistory(title: String, url: String) {
        // The pair is built with the url first, then the title. subscribeOn makes the mapping and
        // the insert run on databaseScheduler.
        Single.just(url to title)
            .map(HistoryMapper.INSTANCE)
            .flatMapCompletable(historyRepository::addHistory)
            .subscribeOn(databaseScheduler)
            .subscribe()
    }
}
