package com.me.mod_recycle_bin.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recyclebin2.RecycleBinRepository

private suspend fun BaseRecycleViewModel.clearRecycleBin() {
    withContext(Dispatchers.IO) {
        var load = 0
        // Fetches and deletes batches until a fetch comes back empty (load -1) or deleteItems
        // returns a negative count.
        while (load >= 0) {
            val loadData = RecycleBinRepository.selectAllOrderByTimeDesc(type)
            load = if (loadData.isNotEmpty()) {
                RecycleBinRepository.deleteItems(loadData)
            } else {
                -1
            }
        }
        dealRestoreStatus()
    }
}
