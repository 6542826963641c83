/*
 * Loads paths through CoroutineLauncher.runWith with the IO dispatcher context, then either offers
 * a RecycleBinOption dialog to load them into the recycle-bin list or shows a no-data toast.
 */
package com.me.mod_recycle_bin.base

import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import dialog.RecycleBinOption
import toast.ToastUtil
import coroutine.IoDispatchers as DispatcherHolder
import coroutine.CoroutineLauncher

class LoadDataAndShowResult(private val fragment: BaseRecycleFragment<*>) {
    suspend fun loadAndShow() {
        val result = CoroutineLauncher.runWith(DispatcherHolder.context) {
            LoadPathsLambda(fragment.faViewModel)()
        }
        if (!result.isNullOrEmpty()) {
            val dialog = RecycleBinOption(fragment.requireActivity(), 0)
            // The list is loaded only when the callback reports true; a false answer leaves it
            // unchanged.
            dialog.callback = { if (it) fragment.faViewModel.loadRecycleBinList(result) }
            dialog.show()
        } else {
            ToastUtil.show(ViewHelper.getString(R.string.No_Data))
        }
    }
}
