package app.helper

import android.app.Activity

object ActivityHelper {

    /**
     * A page's own back button: [callback], when given, decides what happens to the page; without
     * one the page closes. [code] tells which page it is (6: the recycle bin).
     */
    fun handle(activity: Activity, callback: ((Activity) -> Unit)?, code: Int) {
        if (callback != null) callback(activity) else activity.finish()
    }
}
