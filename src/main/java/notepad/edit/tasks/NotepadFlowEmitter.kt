package notepad.edit.tasks

import app.recyclebin2.DbExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun emitNotepad(notepadId: Long, viewModel: DatabaseHolder) {
    // A missing note returns before anything is emitted, so items keep their earlier values.
    val notepadInfo = withContext(Dispatchers.IO) {
        DbExecutor.notepadDao().getNotepadById(notepadId)
    } ?: return

    viewModel.flow.emit(notepadInfo)
    viewModel.items[0] = notepadInfo.title
    viewModel.items[1] = notepadInfo.content
}
