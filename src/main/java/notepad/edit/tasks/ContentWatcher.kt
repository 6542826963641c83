/*
 * Sends each change of the content field to handleContentChange, which flags the note as modified
 * and saves it, for as long as the calling coroutine collects.
 */
package notepad.edit.tasks

import app.view.util.textChanges
import com.me.mod_notepad.edit.EditNotepadActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun watchContent(activity: EditNotepadActivity) {
    activity.binding.inputContent.textChanges()
        .collectLatest { text: String ->
            handleContentChange(text, activity)
        }
}
