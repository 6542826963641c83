/*
 * Deletes the recycle-bin records whose ids sit in the model's loader queue, then resets the
 * clearing state. It posts the record count, runs deleteItems and resets positions. After that it
 * empties the queue, clears isClearing and processedCount, resets progress and turns refreshing
 * on.
 */
package com.me.mod_recycle_bin.base

import app.recyclebin2.queryRecycleBinByIds
import app.process.ProgressEvents
import app.recyclebin2.RecycleBinRepository

class LoadAndRefreshLambda(private val viewModel: BaseRecycleViewModel) {
    suspend operator fun invoke() {
        // Each queue element must be a Long, or the cast throws.
        val data = viewModel.itemLoader.queue.map { it as Long }
        val obtainedElements = data.let {
            queryRecycleBinByIds(it)
        }
        // With no records, isClearing and processedCount keep their values.
        if (obtainedElements.isNullOrEmpty()) return
        // 更新条目数量
        ProgressEvents.progressFlow.resetReplayCache()
        viewModel.itemCountState.postValue(obtainedElements.size)
        viewModel.deleteItems(obtainedElements)
        viewModel.resetPositions()
        viewModel.itemLoader.clear()
        synchronized(viewModel) {
            viewModel.isClearing = false
        }
        viewModel.processedCount = 0
        ProgressEvents.emitReset()
        viewModel.hasLoadedAll.postValue(false)
        viewModel.setRefreshing(true)
    }
}
