/*
 * Saves the edited note in several steps. After EditNotepadActivity.saveNote runs, the holder's
 * note is read under the holder's lock and recorded as the original values. It is then written
 * through persistNotepad. A missing note or a non-positive result shows a failure toast; otherwise
 * the activity is refreshed on Main.
 */
package notepad.edit.tasks

import toast.ToastUtil
import com.me.mod_notepad.edit.EditNotepadActivity
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import editor.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveNotepadTask(activity: EditNotepadActivity) {
    EditNotepadActivity.saveNote(activity)

    val viewModel = activity.viewModel as DatabaseHolder

    val notepadInfo = synchronized(viewModel) { viewModel.note }
    if (notepadInfo == null) {
        ToastUtil.show(ViewHelper.getString(R.string.Save_failed))
        return
    }

    val viewModel2 = activity.viewModel as DatabaseHolder
    val notepadId = activity.noteId

    // These are set before the database write, so they already hold the new text even when the
    // write fails.
    viewModel2.originalValues[0] = notepadInfo.title
    viewModel2.originalValues[1] = notepadInfo.content

    val resultId = persistNotepad(notepadId, notepadInfo)

    // An insert returns the new id, while an update returns the affected row count, so an update
    // of 0 rows is a failure.
    if (resultId  > 0L) {
        // A new note's first save inserts it; the saves after that update it.
        if (notepadId < 0L) activity.noteId = resultId
        withContext(Dispatchers.Main) {
            updateActivity(activity)
        }
    } else {
        ToastUtil.show(ViewHelper.getString(R.string.Save_failed))
    }
}
