/*
 * Counts through TimedTask on IO and drops the id from the page cache only when the count is above
 * zero.
 */
package com.me.mod_notepad.preview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recyclebin2.TimedTask

class CountCheckLambda(
    val notepadId: Long,
    val viewModel: NotepadPreviewViewModel,
) {

    suspend operator fun invoke() {
        val count = withContext(Dispatchers.IO) {
            TimedTask(1, notepadId)()
        }
        if (count > 0) {
            viewModel.pageCache.remove(notepadId)
        }
    }
}
