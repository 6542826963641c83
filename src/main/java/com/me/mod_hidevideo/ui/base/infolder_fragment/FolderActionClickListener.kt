package com.me.mod_hidevideo.ui.base.infolder_fragment

import android.view.View
import com.bumptech.glide.new__2
import com.me.mod_hidevideo.R
import com.me.mod_notepad.preview.ViewHelper
import app.dialogs.ConfirmDialog
import kotlin.jvm.internal.Ref
import processing.TaskStatus
import toast.ToastUtil
import app.ui.DebugLog

/**
 * One listener type serves several views. caseIndex picks the action, and any index other than 0,
 * 1 or 2 goes to the shared animation handler.
 */
class FolderActionClickListener(
    val animationIsEnd: Ref.BooleanRef,
    val fragment: InFolderFragment<*>,
    val caseIndex: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (caseIndex) {
            0 -> {
                // Taps are ignored until the running animation has finished.
                if (!animationIsEnd.element) return
                val mode = fragment.theViewModel.selectMode
                // Toggles select mode. A null value counts as off, so the first tap turns it on.
                mode.value = mode.value != true
                DebugLog.logSecondary("imgAddFile", fragment.TAG.toString())
            }
            1 -> {
                if (!animationIsEnd.element) return
                fragment.theViewModel.selectMode.value = false
                DebugLog.logSecondary("addFunBackground", fragment.TAG.toString())
            }
            2 -> {
                if (!animationIsEnd.element) return
                if (!TaskStatus.isRunning()) {
                    ToastUtil.show(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
                    return
                }
                fragment.theViewModel.selectMode.value = false
                // When this check fails, a confirm dialog is shown instead of the file picker. Its
                // callback holds both the fragment and the dialog.
                if (new__2.try__2(fragment.requireContext())) {
                    fragment.startFileSelection()
                } else {
                    ConfirmDialog(
                        fragment.requireActivity(),
                        0
                    ).apply {
                        this.listener = InFolderDialogCallback(fragment, this)
                        show()
                    }
                }
                DebugLog.logSecondary("constraintAddSystemFile", fragment.TAG.toString())
            }
            else -> InFolderFragment.handleAnimationClick(animationIsEnd, fragment, view)
        }
    }
}
