/*
 * Reloads the list and calls moveItemToTarget with the item's id. It then records the item as one
 * ItemSelection, posts 1 to both counts, offers it to the pager as a Choose and sets isBusy to
 * false.
 */
package com.me.mod_hidevideo.ui.base.file_list

import com.me.mod_hidevideo.ui.dataclass.ChooseFileType
import app.filedata.Choose
import app.filedata.ItemSelection
import app.recyclebin.RecycleBinRecord

suspend fun selectFile(fragment: BaseHideFragment<*>,item: RecycleBinRecord) {
    fragment.viewModel.refresh()
    val viewModel = fragment.viewModel
    viewModel.moveItemToTarget(item.id)
    fragment.viewModel.selectedPaths.add(ItemSelection(item.id, 1))
    fragment.viewModel.selectedCount.postValue(1)
    fragment.viewModel.totalCount.postValue(1)
    fragment.viewModel.pager.offer(Choose(item, ChooseFileType.NULL))
    fragment.viewModel.isBusy = false
}
