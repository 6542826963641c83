package util

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * What a page does as it opens and as it is left with the back key.
 */
object ActivityHelper {
    /** Called from onCreate: lays the page out clear of the system bars. */
    fun setup(activity: Activity) {
        ImmersionBar.with(activity).fitsSystemWindows(true).init()
    }

    /** Closes the page. */
    fun finish(activity: Activity) {
        activity.finish()
    }
}
