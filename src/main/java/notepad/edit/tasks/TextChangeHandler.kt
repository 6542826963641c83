/*
 * Marks the activity as modified on the first non-empty title text. The note is saved on every
 * change, even when the text is empty.
 */
package notepad.edit.tasks

import com.me.mod_notepad.edit.EditNotepadActivity

fun handleTextChange(text: String, activity: EditNotepadActivity) {
    if (text.isNotEmpty()) {
        if (!activity.isModified) {
            activity.isModified = true
        }
    }
    EditNotepadActivity.saveNote(activity)
}
