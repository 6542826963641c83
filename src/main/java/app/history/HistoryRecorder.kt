package app.history

import historydata.HistoryMapper
import historydata.HistoryRepository
import reactive.DatabaseScheduler
import reactive.ResolvedHandle

class HistoryRecorder(
    @JvmField val historyRepository: HistoryRepository,
    @JvmField val databaseScheduler: DatabaseScheduler,
) : HistoryApi {
    /**
     * Fire-and-forget: the write runs on databaseScheduler, and nothing waits for it or reacts to
     * its result.
     */
    override fun addHistory(title: String, url: String) {
        ResolvedHandle.just(url to title)
            .map(HistoryMapper.INSTANCE)
            .flatMapCompletable(historyRepository::addHistory)
            .subscribeOn(databaseScheduler)
            .subscribe()
    }
}
