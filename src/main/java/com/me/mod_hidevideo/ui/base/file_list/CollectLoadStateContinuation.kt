/*
 * Feeds each paging snapshot to the fragment, and collectLatest cancels any unfinished submission
 * once a newer snapshot arrives.
 */
package com.me.mod_hidevideo.ui.base.file_list

import androidx.paging.PagingData
import app.recyclebin.RecycleBinRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun Flow<PagingData<RecycleBinRecord>>.collectLoadStateContinuation(fragment: BaseHideFragment<*>){ collectLatest {
fragment.submitDataContinuation(it)
} }
