/*
 * Notifies a data change first, then deletes the record if itemLoader contains the id and
 * otherwise calls removeRecord.
 */
package com.me.mod_recycle_bin.base

class RestoreOrDeleteItemAction(private val itemId: Long, private val viewModel: BaseRecycleViewModel) {
    suspend fun run() {
        viewModel.notifyDataChanged()
        if (viewModel.itemLoader.contains(itemId)) {
            viewModel.deleteRecord(itemId)
        } else {
            viewModel.removeRecord(itemId)
        }
    }
}
