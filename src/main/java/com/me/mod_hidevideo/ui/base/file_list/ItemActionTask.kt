package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.recyclebin.RecycleBinRecord

class ItemActionTask(
    private val fragment: BaseHideFragment<*>,
    private val item: RecycleBinRecord,
) {
    suspend fun run() {
        // The caller resumes only after UnhideFileContinuation has finished on Dispatchers.IO.
        withContext(Dispatchers.IO) { fragment.unhideFileContinuation(item) }
    }
}
