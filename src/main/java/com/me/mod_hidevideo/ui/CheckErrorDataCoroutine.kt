package com.me.mod_hidevideo.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.DebugLog
import app.media3.HiddenFileManager
import app.media3.syncVideoPreviews

suspend fun MediaActivity.checkErrorData() {
    // Any failure of the four checks, other than cancellation, is caught and logged, so it never
    // reaches the caller.
    val result = runCatching {
        HiddenFileManager.apply {
            unhideById()
            checkHiddenVideoFiles()
            checkHiddenPhotoFiles()
            // Only syncVideoPreviews runs on the IO dispatcher; the steps before it run on the
            // caller's context.
            withContext(Dispatchers.IO) {
                syncVideoPreviews()
            }
        }
    }

    result.onFailure {
        if (it is CancellationException) throw it
        DebugLog.log("checkErrorData: ${it.stackTraceToString()}", DebugLog.defaultTag)
    }
}
