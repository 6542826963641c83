package com.me.mod_recycle_bin.base

import com.me.lib_room.entity.RecycleBinInfo
import app.process.ProgressEvents
import app.recyclebin2.RecycleBinRepository

class LoadAndRefreshLambda(private val viewModel: BaseRecycleViewModel) {
    suspend operator fun invoke() {
        val data: List<RecycleBinInfo>? = viewModel.itemLoader.getData()
        val obtainedElements = data?.let {
            RecycleBinRepository.fetchItems(it)
        }
        // Nothing to clear: isClearing, counters and progress stay untouched on this path.
        if (obtainedElements.isNullOrEmpty()) return
        // 更新条目数量
        com.google.android.gms.internal.measurement.if__2.public__3(obtainedElements.size, viewModel.itemCountState)
        // Files are deleted before positions reset and the loader is cancelled.
        viewModel.deleteItems(obtainedElements)
        viewModel.resetPositions()
        viewModel.itemLoader.cancel()
        // Reset under the view model's lock so a new clearAll can start.
        synchronized(viewModel) {
            viewModel.isClearing = false
        }
        // Zeroed so the next batch's progress starts from one.
        viewModel.processedCount = 0
        ProgressEvents.emitReset()
        viewModel.hasLoadedAll.class__3(false)
        viewModel.setRefreshing(true)
    }
}
