/*
 * Reacts to the outcome of one background permission request by updating the shared request state
 * on `fragment.pb` and then either finishing `fragment.task` or handing control to a
 * caller-supplied callback. On a grant, the permission is added to the granted set and cleared
 * from both denial collections before the task finishes. On a denial, the rationale flag picks the
 * callback: the explain-reason callback when a rationale should be shown, the forward-to-settings
 * callback when it should not. Each callback gets a one-item list and the matching scope from the
 * task. The two `kind` branches follow the same steps and differ only in the permission string.
 */
package app.permission

/**
 * Handles the result of a background permission request.
 * [kind] 0 handles background location, any other value background body sensors.
 */
class PermissionRequestAction(
    val granted: Boolean,
    val fragment: PermissionRequestContext,
    val kind: Int,
) : Function0<Unit> {
    public override operator fun invoke() {
        // Only 0 selects background location. Every other value, for example 1 or -5, falls into
        // the body sensors branch.
        when (kind) {
            0 -> {
                if (granted) {
                    // The add comes before the two removes, so a permission recorded earlier as
                    // denied or permanently denied is cleared. The task finishes only after the
                    // sets are updated.
                    fragment.pb.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                    fragment.pb.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                    fragment.pb.permanentDeniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                    fragment.task.finish()
                } else {
                    // This stays false when neither callback is set, or when the only one set does
                    // not match the rationale state. For example, only explainReasonCallback is
                    // set and shouldShowRationale is false.
                    var goesToRequestCallback = false
                    // True sends the denial to the explain-reason path. False sends it to the
                    // forward-to-settings path.
                    val shouldShowRationale = fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")
                    if (fragment.pb.explainReasonCallback != null && shouldShowRationale) {
                        goesToRequestCallback = true
                        val deniedList = ArrayList<String>()
                        deniedList.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        // The null check in the condition above covers this `!!`. After the
                        // callback returns, pb.showDialogCalled is read to decide whether to
                        // finish here.
                        fragment.pb.explainReasonCallback!!.explainReason(fragment.task.explainScope, deniedList)
                    } else if (fragment.pb.forwardToSettingsCallback != null && !shouldShowRationale) {
                        goesToRequestCallback = true
                        val deniedList = ArrayList<String>()
                        deniedList.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        fragment.pb.forwardToSettingsCallback!!.forwardToSettings(fragment.task.forwardToSettingsScope, deniedList)
                    }
                    // The task finishes here unless a callback took over and a dialog is shown
                    if (!goesToRequestCallback || !fragment.pb.showDialogCalled) {
                        // Example: forwardToSettingsCallback is set, the rationale is false and
                        // showDialogCalled is false. The callback runs and the task still finishes
                        // on this line.
                        fragment.task.finish()
                    }
                }
            }
            else -> {
                // This uses the same grant and denial flow as kind 0, applied to the body sensors
                // permission.
                if (granted) {
                    fragment.pb.grantedPermissions.add("android.permission.BODY_SENSORS_BACKGROUND")
                    fragment.pb.deniedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND")
                    fragment.pb.permanentDeniedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND")
                    fragment.task.finish()
                } else {
                    var goesToRequestCallback = false
                    val shouldShowRationale = fragment.shouldShowRequestPermissionRationale("android.permission.BODY_SENSORS_BACKGROUND")
                    if (fragment.pb.explainReasonCallback != null && shouldShowRationale) {
                        goesToRequestCallback = true
                        val deniedList = ArrayList<String>()
                        deniedList.add("android.permission.BODY_SENSORS_BACKGROUND")
                        fragment.pb.explainReasonCallback!!.explainReason(fragment.task.explainScope, deniedList)
                    } else if (fragment.pb.forwardToSettingsCallback != null && !shouldShowRationale) {
                        goesToRequestCallback = true
                        val deniedList = ArrayList<String>()
                        deniedList.add("android.permission.BODY_SENSORS_BACKGROUND")
                        fragment.pb.forwardToSettingsCallback!!.forwardToSettings(fragment.task.forwardToSettingsScope, deniedList)
                    }
                    // The task finishes here unless a callback took over and a dialog is shown
                    if (!goesToRequestCallback || !fragment.pb.showDialogCalled) {
                        fragment.task.finish()
                    }
                }
            }
        }
    }
}
