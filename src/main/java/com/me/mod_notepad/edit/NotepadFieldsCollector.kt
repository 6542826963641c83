package com.me.mod_notepad.edit

import com.me.lib_room.entity.NotepadInfo
import com.me.mod_notepad.databinding.ActivityEditNotepadBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the edit screen's title and content fields with each stored note its view model emits.
 */
class NotepadFieldsCollector(private val activity: EditNotepadActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val info = value as NotepadInfo
        (activity.binding as ActivityEditNotepadBinding).inputTitle.setText(info.title)
        (activity.binding as ActivityEditNotepadBinding).inputContent.setText(info.content)
    }
}
