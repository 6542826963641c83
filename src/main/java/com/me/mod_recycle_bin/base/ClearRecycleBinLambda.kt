/*
 * Repeatedly loads and deletes batches of the view model's recycle-bin type on IO until a load
 * comes back empty, then resets positions.
 */
package com.me.mod_recycle_bin.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recyclebin2.LoadRecycleBinByTypeLambda
import filetype.toFileType

private suspend fun BaseRecycleViewModel.clearRecycleBin() {
    withContext(Dispatchers.IO) {
        // An unmapped id returns early and skips the reset.
        val type = getRecycleBinId().toFileType() ?: return@withContext
        var load = 0
        while (load >= 0) {
            val loadData = LoadRecycleBinByTypeLambda(type).invoke()
            // Only an empty batch sets -1, which ends the loop.
            load = if (loadData.isNotEmpty()) {
                deleteItems(loadData)
                loadData.size
            } else {
                -1
            }
        }
        resetPositions()
    }
}
