/*
 * Awaits folders, emits a non-null list to listFlow, then clears itemSet and releases loader.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

suspend fun BaseHideListViewModel.ClearListCoroutine(boxArrayList: ArrayList<out ListBox_info>?) {
    awaitFolders()
    boxArrayList?.let { listFlow.emit(it) }
    this@ClearListCoroutine.itemSet.clear()  //清空所有数据
    loader.release()
}
