/*
 * Deletes every queued item of the current recycle bin with progress reporting, then resets
 * positions, queue, counters and progress and asks the view model to refresh.
 */
package com.me.mod_recycle_bin.base

import app.process.ProgressEvents
import app.recyclebin2.RecycleBinRepository
import filetype.toFileType

class RefreshListTask(private val host: BaseRecycleViewModel) {
    suspend operator fun invoke() {
        val pending = host.itemLoader.queue.map { it as Long }
        // When the bin id maps to no file type, nothing is deleted, but the reset steps below
        // still run.
        host.getRecycleBinId().toFileType()?.let { service ->
            ProgressEvents.progressFlow.resetReplayCache()
            host.progressState.postValue(pending.size)
            RecycleBinRepository.deleteItems(service, pending, PageIncrementer(host)::increment)
        }
        host.resetPositions()
        host.itemLoader.clear()
        synchronized(host) { host.isClearing = false }
        // processedCount is zeroed only after deletion ends, so the next run's progress counts
        // from 1 again.
        host.processedCount = 0
        val progressFlow = ProgressEvents.progressFlow
        ProgressEvents.emitReset()
        host.hasLoadedAll.postValue(false)
        host.setRefreshing(true)
    }
}
