package com.me.mod_hidevideo.ui

import coroutine.IoDispatchers
import kotlinx.coroutines.withContext

// Runs CheckErrorDataCoroutine for this activity on the I/O context and waits for it to finish.
suspend fun MediaActivity.mediaActivityCoroutine(){
    // Suspends the caller until the I/O-context work returns, so code after this call sees its
    // effects.
    withContext(IoDispatchers.context) { checkErrorData() }
}
