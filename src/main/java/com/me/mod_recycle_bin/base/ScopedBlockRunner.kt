/*
 * Notifies a data change, empties the item queue and starts refreshing before the given block
 * runs, so the block starts with an empty queue.
 */
package com.me.mod_recycle_bin.base

class ScopedBlockRunner(
    private val viewModel: BaseRecycleViewModel,
    private val block: suspend () -> Unit,
) {
    suspend fun run() {
        viewModel.notifyDataChanged()
        viewModel.itemLoader.clear()
        viewModel.setRefreshing(true)
        block()
    }
}
