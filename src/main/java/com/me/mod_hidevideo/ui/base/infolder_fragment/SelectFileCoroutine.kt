package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.filedata.Choose
import app.filedata.ItemSelection
import app.recyclebin.RecycleBinRecord
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType

/**
 * Preselects one record and enters selection mode, following the select path of action 7 and also
 * setting the tap and click modes to 1 (taps choose; selection mode).
 */
suspend fun selectFileCoroutine(fragment: InFolderFragment<*> , fileInfo: RecycleBinRecord){
    val theViewModel = fragment.getTheViewModel()
    theViewModel.listFlowCopy()

    theViewModel.selectItem(fileInfo.id)
    theViewModel.itemSet.add(ItemSelection(fileInfo.id, 1))
    theViewModel.pagingState.postValue(1)
    theViewModel.clickMode.postValue(1)
    theViewModel.fileScanner.offer(Choose(fileInfo,ChooseFileType.NULL))
    theViewModel.updateItemCounts()
    fragment.clickSelectionState = true
}
