/*
 * Waits half a second, then shows a process-complete dialog whose dismiss callback refreshes the
 * adapter when one exists.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.process.ProcessFileOkDialog
import kotlinx.coroutines.delay

suspend fun BaseHideFragment<*>.showDialogContinuation() {
    delay(500)
    val dialog = ProcessFileOkDialog(requireActivity())
    dialog.setOnDismissListener(DismissAction(this, 0))
    dialog.setOnDismissCallback { mAdapter?.refresh(); Unit }
    dialog.create()?.show()
}
