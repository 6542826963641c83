/*
 * Resets the view model's list state from the given items on the IO dispatcher, and suspends the
 * caller until that finishes. A null list does nothing.
 */
package com.me.mod_recycle_bin.base

import com.me.lib_room.entity.RecycleBinInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecycleBinLoadCoroutine(
    private val viewModel: BaseRecycleViewModel,
    private val items: List<RecycleBinInfo>?
) {

    suspend fun run() {
        withContext(Dispatchers.IO) { items?.let { viewModel.resetListState(it) } }
    }

}
