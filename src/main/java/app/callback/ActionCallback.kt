package app.callback

import android.app.Activity

/**
 * What happens to a page once ActivityHelper reports its work done; [kind] 7, after a note is
 * saved, closes the editor so the list shows the stored note.
 */
class ActionCallback(val kind: Int) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        activity.finish()
    }
}
