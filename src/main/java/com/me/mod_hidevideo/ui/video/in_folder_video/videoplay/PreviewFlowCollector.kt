package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

import kotlinx.coroutines.flow.FlowCollector
import app.recyclebin.RecycleBinRecord

/**
 * Collector for the preview screen's flows: [type] 0 takes a position to scroll to,
 * 1 a new item list, anything else the current record.
 */
class PreviewFlowCollector(
    private val fragment: PreviewVideoFragment,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Any Number is accepted, so Int or Long positions both work; any other value
                // throws ClassCastException.
                val pos = (value as Number).toInt()
                fragment.TAG
                fragment.adapter?.let { it.recyclerView?.scrollToPosition(pos) }
                // With no adapter, null is emitted for the current record.
                fragment.nowRoomInfo.emit(
                    fragment.adapter?.getItem(pos) as RecycleBinRecord?
                )
            }

            1 -> {
                val list = value as List<*>
                fragment.adapter?.updateItems(list)
                fragment.TAG
            }

            else -> {
                // This cast is non-null; RoomInfoCollector drops nulls before values arrive here.
                val record = value as RecycleBinRecord
                fragment.mBinding?.textView5?.text = record.oldName.toString()
            }
        }
    }
}
