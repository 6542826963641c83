/*
 * Switches between filling the item loader with every queried recycle-bin id and clearing it, then
 * sets the matching refresh flag and `hasLoadedAll`. Filling sets refreshing to false, while
 * clearing sets it to true.
 */
package com.me.mod_recycle_bin.base

/**
 * Either fills the item loader with every stored id or clears it, depending on
 * [BaseRecycleViewModel.hasPendingItems].
 */
internal class RecycleBinDeleteCoroutine(
    private val viewModel: BaseRecycleViewModel
) {
    suspend fun run() {
        val stateFlow = viewModel.hasLoadedAll
        val ITEM = viewModel.itemLoader
        val state = viewModel.hasPendingItems()
        if (state) {
            viewModel.updatePositions()
            val list = viewModel.queryRecycleBinItems()
            // A null query result offers nothing, but `hasLoadedAll` is still posted true.
            list?.map { id: Long ->
                ITEM.offer(id)
            }
            viewModel.setRefreshing(false)
            stateFlow.postValue(true)
        } else when (!state) {
            true -> {
                viewModel.updateAllPositions()
                ITEM.clear()
                viewModel.setRefreshing(true)
                stateFlow.postValue(false)
            }
            false -> {}
        }
    }
}
