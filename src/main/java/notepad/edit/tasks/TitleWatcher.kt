/*
 * Sends each change of the title field to handleTextChange, which flags the activity as modified
 * and saves the note.
 */
package notepad.edit.tasks

import app.view.util.textChanges
import com.me.mod_notepad.edit.EditNotepadActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun watchTitle(activity: EditNotepadActivity) {
    activity.binding.inputTitle.textChanges()
        .collectLatest { text: String ->
            handleTextChange(text, activity)
        }
}
