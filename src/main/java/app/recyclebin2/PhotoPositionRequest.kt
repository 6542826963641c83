package app.recyclebin2

import app.chars.CloseableUtils
import app.dao.UpdateStringTask
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback

class PhotoPositionRequest(
    private val position: Long,
    private val path: String,
    private val callback: FileListCallback
) {
    suspend operator fun invoke() {
        val provider = HideDatabaseHolder.getDatabase()
        // The update task runs against the held database, and its result goes to the callback
        // unchanged.
        val result = CloseableUtils.runTask(provider.database, UpdateStringTask(provider, path, position, 0))
        callback.invoke(result)
    }
}
