/*
 * Handles both steps of a permission confirmation dialog. Kind 0 gets the user's choice and, on
 * true, requests the MANAGE permission with a kind 1 instance as the result callback. Kind 1
 * dismisses the dialog and navigates to the list fragment when the permission is granted. It logs
 * "yes" or "no" in either case. Constructor argument order picks the kind.
 */
package com.me.mod_hidevideo.ui

import com.almevio.framework.permission.PermissionType
import app.dialogs.ConfirmDialog
import app.ui.DebugLog

// kind 0 requests the permission, kind 1 handles the permission result
class PermissionDialogCallback private constructor(val kind: Int, val activity: MediaActivity, val dialog: ConfirmDialog) :
    Function1<Any?, Any?> {

    constructor(dialog: ConfirmDialog,activity: MediaActivity):this(1,activity,dialog)
    constructor(activity: MediaActivity,dialog: ConfirmDialog):this(0,activity,dialog)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                MediaActivity.defaultMode
                // A false choice requests nothing and leaves the dialog as it is.
                if (p1 as Boolean){
                    com.bumptech.glide.PermissionHelper.request(
                        PermissionType.MANAGE,
                        activity,
                        PermissionDialogCallback(dialog, activity)::invoke,
                    )
                }
            }
            else -> {
                MediaActivity.defaultMode
                p1 as Boolean
                if (p1){
                    dialog.dismissDialog()
                    MediaActivity.navigateToListFragment(activity)
                    DebugLog.logChoice("yes")
                }else{
                    DebugLog.logChoice("no")
                }

            }
        }
        return Unit
    }
}
