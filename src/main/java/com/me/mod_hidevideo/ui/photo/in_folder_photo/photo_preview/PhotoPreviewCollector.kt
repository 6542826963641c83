/*
 * Applies values from a flow to the preview fragment, with mode choosing how. Mode 0 takes an Int
 * index, scrolls to it and sets the current record. Any other mode passes a list to the adapter.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo.photo_preview

import kotlinx.coroutines.flow.FlowCollector

class PhotoPreviewCollector(
    private val fragment: PhotoPreviewFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if mode 0 receives a non-Int value.
                val index = value as Int
                fragment.TAG
                fragment.adapter?.recyclerView?.scrollToPosition(index)
                fragment.nowRoomInfo.value = fragment.adapter?.getItem(index) as app.recyclebin.RecycleBinRecord?
            }

            else -> {
                val list = value as List<*>
                fragment.adapter?.updateItems(list)
                fragment.TAG
                list.size
            }
        }
    }
}
