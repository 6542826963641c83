package com.me.mod_hidevideo.ui.base.file_list

import com.me.mod_hidevideo.R
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastUtil

/**
 * Collects the view model's positionFlow: a put-back job's outcome code ends the fragment's busy
 * state and is shown as a toast (0 and 2 failed, 1 done).
 */
class RestoreResultCollector(private val fragment: BaseHideFragment<*>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val code = (value as Number).toInt()
        fragment.viewModel.busy.value = false
        when (code) {
            0 -> ToastUtil.show(R.string.Failed_to_restore_files)
            1 -> ToastUtil.show(R.string.File_recovery_successful)
            2 -> ToastUtil.show(R.string.Failed_to_restore_files)
        }
    }
}
