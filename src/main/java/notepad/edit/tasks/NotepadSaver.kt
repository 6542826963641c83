package notepad.edit.tasks

import app.recyclebin2.DbExecutor
import com.me.lib_room.entity.NotepadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// A negative id means the note is not stored yet, so it is inserted instead of updated
suspend fun persistNotepad(noteId: Long, notepadInfo: NotepadInfo): Long {
    return withContext(Dispatchers.IO) {
        if (noteId < 0L) {
            DbExecutor.notepadDao().insert(notepadInfo)
        } else {
            // An update rebuilds the row with the current time, taking only title and content from
            // the input; the update count becomes the result.
            DbExecutor.notepadDao().update(
                NotepadInfo(
                    noteId,
                    System.currentTimeMillis(),
                    notepadInfo.title,
                    notepadInfo.content,
                    0,
                    null
                )
            ).toLong()
        }
    }
}
