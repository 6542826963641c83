package notepad.edit.tasks

import com.me.mod_notepad.edit.EditNotepadActivity
import com.me.mod_notepad.edit.NotepadFieldsCollector
import editor.DatabaseHolder

suspend fun observeState(activity: EditNotepadActivity) {
    val viewModel = activity.viewModel as DatabaseHolder
    // Every note emitted on flow, as by emitNotepad, reaches NotepadFieldsCollector.
    viewModel.flow.collect(NotepadFieldsCollector(activity))
}
