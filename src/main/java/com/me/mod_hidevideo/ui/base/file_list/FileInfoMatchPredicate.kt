package com.me.mod_hidevideo.ui.base.file_list

import app.filedata.Choose
import app.filedata.ItemSelection
import app.recyclebin.RecycleBinRecord

/** Matches a [Choose] or an [ItemSelection] against the id of [info]. */
class FileInfoMatchPredicate(
    val info: RecycleBinRecord,
    val mode: Int
) : (Any?) -> Boolean {

    /**
     * Modes 0 and 2 expect Choose items, others ItemSelection; a wrong type throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Boolean = when (mode) {
        0, 2 -> (item as Choose).hideRoomInfo.id == info.id
        else -> (item as ItemSelection).itemId == info.id
    }
}
