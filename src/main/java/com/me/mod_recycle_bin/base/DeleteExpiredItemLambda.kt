package com.me.mod_recycle_bin.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recyclebin2.RecycleBinRepository

private suspend fun BaseRecycleViewModel.deleteExpiredItem(itemId: Long) {
    val expiredResult = withContext(Dispatchers.IO) {
        RecycleBinRepository.checkIsExpiredById(itemId)
    }
    // Only a positive result drops the item from the loaded list and refreshes load state.
    if (expiredResult > 0) {
        itemLoader.removeItem(itemId)
        updateLoadState()
    }
}
