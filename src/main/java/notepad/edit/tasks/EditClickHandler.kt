/*
 * One callable serves three editor events, chosen by kind when it is built. A back click goes to
 * handleBackPress, and a finish signal closes the activity only when it is true. Any other kind
 * treats the call as a save click.
 */
package notepad.edit.tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.DebugLog
import toast.ToastUtil
import com.me.mod_notepad.edit.EditNotepadActivity
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0: back click, 1: finish signal, otherwise: save click
class EditClickHandler(
    private val activity: EditNotepadActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when {
            kind == 0 -> {
                val view = arg as View
                activity.handleBackPress()
            }

            kind == 1 -> {
                // A null or false signal leaves the activity open.
                val shouldFinish = arg as Boolean?
                if (shouldFinish == true) {
                    activity.finish()
                }
            }

            else -> {
                val view = arg as View
                // Only both fields being empty is refused; text in either one is enough to save.
                if (activity.binding.inputContent.text.isNullOrEmpty() &&
                    activity.binding.inputTitle.text.isNullOrEmpty()
                ) {
                    ToastUtil.show(ViewHelper.getString(R.string.The_saved_content_cannot_be_empty))
                    return
                }
        
                // launch returns at once, so the log below runs before the save finishes;
                // lifecycleScope cancels the job when the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    saveNotepadTask(activity)
                }
                DebugLog.logSecondary("saveButtonCLick", "notepad")
            }
        }
    }
}
