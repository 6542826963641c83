package com.me.mod_hidevideo.ui.base.file_list

import androidx.paging.u1

suspend fun BaseHideFragment.submitDataContinuation(it: u1){
    // Loading is cleared even when mAdapter is null and nothing was submitted.
    mAdapter?.submitData(it)
    viewModel.isLoading.class__3(false)
}
