/*
 * Keeps ActivityUtils2.activityStack in step with activity lifecycles: each activity is added when
 * created and removed when destroyed, while every other callback does nothing. It only takes
 * effect once registered with the Application.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.preview.ActivityUtils2

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityUtils2.activityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Without this removal the stack would keep references to destroyed activities.
        ActivityUtils2.activityStack.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityPostStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
