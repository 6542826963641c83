/*
 * Resolves the Activity behind a Context and checks against a shared list of tracked activities.
 */
package app.preview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils2 {
    // 记录的 Activity 列表
    @JvmField
    val activityStack = ArrayList<Activity>()

    /**
     * A context with no Activity behind it counts as destroyed, as does one whose Activity is
     * finishing.
     */
    fun isActivityDestroyed(context: Context): Boolean {
        val activity = getActivity(context)
        return !(activity != null && !activity.isDestroyed && !activity.isFinishing)
    }

    fun getActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        if (context is ContextWrapper) return getActivity(context.baseContext)
        return null
    }

    // Activity可以有多个实例
    fun containsActivityOfClass(activityClass: Class<*>): Boolean {
        // Only the exact runtime class matches, so a subclass of activityClass does not count.
        for (activity in activityStack) {
            if (activity::class.java == activityClass) {
                return true
            }
        }
        return false
    }
}
