package app.callback

import android.app.Activity
import com.almevio.framework.R
import com.me.mod_notepad.preview.ViewHelper
import toast.ToastUtil

/**
 * What ActivityHelper does for a page once its work is done; [kind] 7, after a note is saved,
 * tells the user with a toast and leaves the editor open (the same work as branch 7 of
 * app.browser.action.DatabaseBuilder).
 */
class ActionCallback(val kind: Int) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        ToastUtil.show(ViewHelper.getString(R.string.saved_successfully))
    }
}
