package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.withContext
import nf.h_2
import app.recyclebin.RecycleBinRecord

class ItemActionTask(
    private val fragment: BaseHideFragment,
    private val item: RecycleBinRecord,
) {
    suspend fun run() {
        // The caller resumes only after UnhideFileContinuation has finished on h_2.for__3.
        withContext(h_2.for__3) { UnhideFileContinuation(fragment, item).run() }
    }
}
