/*
 * Turns flow values into toasts, with mode choosing how a value is read. Mode 0 reads it as an
 * error message, mode 1 as a rename result code, and any other mode as a move result code. The
 * companion holds one shared instance for each mode.
 */
package com.me.mod_hidevideo.ui.base.file_list

import com.blankj.utilcode.util.Utils
import com.me.mod_hidevideo.R
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastUtil

/** Shows a toast for an emitted error message or result code. */
class ResultToastCollector(val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val error = value as String?
                if (error != ".") {
                    ToastUtil.show("$error: ${Utils.getApp().getString(R.string.Process_error)}")
                }
            }
            // Codes other than 0 and 1 show no toast; for example, 2 is ignored.
            1 -> when ((value as Number).toInt()) {
                0 -> ToastUtil.showError(R.string.Rename_failed)
                1 -> ToastUtil.showSuccess(R.string.Rename_successful)
            }
            else -> when ((value as Number).toInt()) {
                0 -> ToastUtil.showError(R.string.Failed_to_move_file)
                1 -> ToastUtil.showSuccess(R.string.File_moved_successfully)
            }
        }
    }

    companion object {
        @JvmField
        val fileError = ResultToastCollector(0)

        @JvmField
        val renameResult = ResultToastCollector(1)

        @JvmField
        val moveResult = ResultToastCollector(2)
    }
}
