package com.me.mod_recycle_bin.base

import com.google.android.gms.internal.measurement.if__2
import app.process.ProgressEvents
import app.recyclebin2.RecycleBinRepository
import firestore.model.AdClickTracker

class RefreshListTask(private val host: BaseRecycleViewModel) {
    suspend fun execute() {
        // A null from loadItems ends the task before any refresh or reset.
        val pending = host.itemLoader.loadItems() ?: return
        // Deletion is skipped when nothing resolves, yet the list is still refreshed.
        AdClickTracker.resolve(host.getRecycleBinId())?.let { service ->
            if__2.public__3(pending.size, host.progressState)
            RecycleBinRepository.deleteItems(service, pending, PageIncrementer(host))
        }
        host.refreshData()
        host.itemLoader.reset()
        // isClearing is written under the host's lock.
        synchronized(host) { host.isClearing = false }
        host.processedCount = 0
        val progressFlow = ProgressEvents.progressFlow
        ProgressEvents.emitReset()
        host.hasLoadedAll.value = false
        host.setRefreshing(true)
    }
}
