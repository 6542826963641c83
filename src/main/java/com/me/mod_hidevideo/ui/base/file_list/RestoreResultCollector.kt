package com.me.mod_hidevideo.ui.base.file_list

import com.me.mod_hidevideo.R
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastUtil

/** Branch 5 of androidx.paging.while__2: a put-back job's outcome code shown as a toast. */
class RestoreResultCollector(private val fragment: BaseHideFragment<*>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.viewModel.busy.value = false
        when (value) {
            0 -> ToastUtil.show(R.string.Failed_to_restore_files)
            1 -> ToastUtil.show(R.string.File_recovery_successful)
            2 -> ToastUtil.show(R.string.Failed_to_restore_files)
        }
    }
}
