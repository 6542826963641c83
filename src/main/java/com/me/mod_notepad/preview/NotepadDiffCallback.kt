package com.me.mod_notepad.preview

import androidx.recyclerview.widget.DiffUtil
import com.me.lib_room.entity.NotepadInfo

/**
 * The notepad's notes, branch 3 of the merged app.adapter.DiffCallback: the same record is the same
 * note; a note changed when its title, content or mark did, and a changed mark is sent alone as the
 * payload.
 */
class NotepadDiffCallback : DiffUtil.ItemCallback<NotepadInfo>() {
    override fun areItemsTheSame(oldItem: NotepadInfo, newItem: NotepadInfo): Boolean {
        return oldItem.recordId == newItem.recordId
    }

    override fun areContentsTheSame(oldItem: NotepadInfo, newItem: NotepadInfo): Boolean {
        return oldItem.title == newItem.title && oldItem.content == newItem.content && oldItem.isMark == newItem.isMark
    }

    override fun getChangePayload(oldItem: NotepadInfo, newItem: NotepadInfo): Any? {
        // The payload is the bare new isMark; a title or content change with an
        // unchanged mark returns null and rebinds fully.
        return if (oldItem.isMark == newItem.isMark) {
            null
        } else {
            newItem.isMark
        }
    }
}
