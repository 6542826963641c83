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
}
