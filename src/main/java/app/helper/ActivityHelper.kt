package app.helper

import android.app.Activity
import app.callback.ActionCallback

object ActivityHelper {

    /**
     * Hands a page whose work is done to [callback]. [code] tells which page reports (4: a note was
     * saved); the callback decides what the user is told.
     */
    fun update(activity: Activity, callback: ActionCallback, code: Int) {
        callback.invoke(activity)
    }

    /**
     * A page's own back button: [callback], when given, decides what happens to the page; without
     * one the page closes. [code] tells which page it is (6: the recycle bin).
     */
    fun handle(activity: Activity, callback: ((Activity) -> Unit)?, code: Int) {
        if (callback != null) callback(activity) else activity.finish()
    }
}
