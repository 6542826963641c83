/*
 * Reloads a view model's folder items. It clears the scanner and selection set, loads records on
 * the IO dispatcher and publishes them to listFlow. It then rebuilds both collections from that
 * list and refreshes the counts.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.filedata.Choose
import app.filedata.ItemSelection
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers

object FolderItemsCollector {

    suspend fun collect(viewModel: BaseHideListInFolderViewModel) {
        // Clearing first keeps entries from an earlier load out of the new state.
        viewModel.fileScanner.clear()
        viewModel.itemSet.clear()
        val result = CoroutineLauncher.runOn(IoDispatchers.IO) { FolderItemsLoader.load(viewModel) }
        viewModel.listFlow.value = result
        viewModel.listFlow.value?.onEach { item ->
            viewModel.fileScanner.offer(Choose(item, ChooseFileType.NULL))
            // Every loaded item is registered as an ItemSelection with value 1 before the counts
            // are updated.
            viewModel.itemSet.add(ItemSelection(item.id, 1))
        }
        viewModel.updateItemCounts()
    }
}
