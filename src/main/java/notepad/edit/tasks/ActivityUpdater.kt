/*
 * Hands the activity to ActivityHelper.update; saveNotepadTask calls this on Main after a
 * successful save.
 */
package notepad.edit.tasks

import app.callback.ActionCallback
import app.helper.ActivityHelper
import com.me.mod_notepad.edit.EditNotepadActivity

fun updateActivity(activity: EditNotepadActivity) {
    ActivityHelper.update(activity, ActionCallback(7), 4)
}
