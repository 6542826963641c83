/*
 * Hands a paging snapshot to the adapter and clears the loading flag only after submitData
 * returns.
 */
package com.me.mod_hidevideo.ui.base.file_list

import androidx.paging.PagingData
import app.recyclebin.RecycleBinRecord

suspend fun BaseHideFragment<*>.submitDataContinuation(it: PagingData<RecycleBinRecord>){
    mAdapter?.submitData(it)
    viewModel.isLoading.value = false
}
