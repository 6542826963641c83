package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.filedata.Choose
import app.filedata.ItemSelection
import app.recyclebin.RecycleBinRecord
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType

/**
 * Preselects one record and enters selection mode, following the select path of action 7 and also
 * setting the sort and view-mode states to 1.
 */
suspend fun selectFileCoroutine(fragment: InFolderFragment<*> , fileInfo: RecycleBinRecord){
    val theViewModel = fragment.theViewModel
    theViewModel.listFlowCopy()

    theViewModel.selectItem(fileInfo.id)
    theViewModel.itemSet.add(ItemSelection(fileInfo.id, 1))
    theViewModel.sortState.value = 1
    theViewModel.viewModeState.value = 1
    theViewModel.selectedItems.offer(Choose(fileInfo,ChooseFileType.NULL))
    theViewModel.updateItemCounts()
    fragment.clickSelectionState = true
}
