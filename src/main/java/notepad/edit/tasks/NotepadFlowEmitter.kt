/*
 * Loads a note by id on the IO dispatcher and publishes it on the holder's flow. It then records
 * the note's title and content as the original values. An id with no stored note returns without
 * emitting anything.
 */
package notepad.edit.tasks

import app.recyclebin2.DbExecutor
import editor.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun emitNotepad(notepadId: Long, viewModel: DatabaseHolder) {
    val notepadInfo = withContext(Dispatchers.IO) {
        DbExecutor.notepadDao().getNotepadById(notepadId)
    } ?: return

    viewModel.flow.emit(notepadInfo)
    viewModel.originalValues[0] = notepadInfo.title
    viewModel.originalValues[1] = notepadInfo.content
}
