package com.me.mod_hidevideo.ui.base.file_list

import android.content.DialogInterface

/**
 * What the job dialogs do when they close: kind 0 tells the files tab's view model (the tab then
 * decides whether to show the done dialog); kind 1, a progress dialog, has nothing more to do.
 */
class FileListDismissListener(private val target: Any, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> (target as BaseHideFragment<*>).viewModel.dismissFlag.value = true
        }
    }
}
