/*
 * Runs CountRecycleBinLambda(2, itemId) on IO; a positive count removes the item from itemLoader,
 * then updates the load state.
 */
package com.me.mod_recycle_bin.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recyclebin2.CountRecycleBinLambda

suspend fun BaseRecycleViewModel.deleteExpiredItem(itemId: Long) {
    val expiredResult = withContext(Dispatchers.IO) {
        CountRecycleBinLambda(2, itemId).invoke()
    }
    if (expiredResult > 0) {
        itemLoader.remove(itemId)
        updateLoadState()
    }
}
