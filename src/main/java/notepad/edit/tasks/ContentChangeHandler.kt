package notepad.edit.tasks

import com.me.mod_notepad.edit.EditNotepadActivity

fun handleContentChange(content: String, activity: EditNotepadActivity) {
    if (content.isNotEmpty() && !activity.isModified) {
        activity.isModified = true
    }

    // As with title edits, every content change triggers a save, even emptied text.
    EditNotepadActivity.saveNote(activity)
}
