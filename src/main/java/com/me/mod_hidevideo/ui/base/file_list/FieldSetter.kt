/*
 * Writes value into a Choose item's hideRoomInfo: kind 0 sets oldName and any other kind sets
 * folderName; input that is not a Choose throws ClassCastException.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.filedata.Choose

class FieldSetter(
    private val value: String,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val choose = obj as Choose
        when (kind) {
            0 -> choose.hideRoomInfo.oldName = value
            else -> choose.hideRoomInfo.folderName = value
        }
    }
}
