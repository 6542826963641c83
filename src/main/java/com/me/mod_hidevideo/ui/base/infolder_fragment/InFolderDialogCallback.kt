package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.dialogs.ConfirmDialog
import app.ui.DebugLog
import com.bumptech.glide.new__2
import com.almevio.framework.permission.PermissionType

//确认后先申请 MANAGE 权限，授权结果交给 InFolderDialogCallback
class InFolderPermissionCallback(private val fragment: InFolderFragment<*>, private val dialog: ConfirmDialog): (Boolean) -> Unit {
    /**
     * Declining does nothing, so no permission request is made.
     */
    override fun invoke(p1: Boolean) {
        if (p1){
            val activity = fragment.requireActivity()
            new__2.default__3(PermissionType.MANAGE, activity, InFolderDialogCallback(dialog, fragment))
        }
    }
}

/**
 * Only a granted result dismisses the dialog and opens file selection; a denial only logs and
 * leaves the dialog showing.
 */
class InFolderDialogCallback(private val dialog:ConfirmDialog, private val fragment: InFolderFragment<*>): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1){
            dialog.dismiss()
            fragment.startFileSelection()
            DebugLog.logWrite("yes_inFolder")
        }else{
            DebugLog.logWrite("no_inFolder")
        }
    }
}
