/*
 * Runs an update task that takes the path and position inside a Room transaction, then passes the
 * task's result to the supplied callback.
 */
package app.recyclebin2

import androidx.room.CoroutinesRoom
import app.dao.UpdateStringTask
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback

class PhotoPositionRequest(
    private val position: Long,
    private val path: String,
    private val callback: FileListCallback
) {
    suspend operator fun invoke() {
        val provider = HideDatabaseHolder.getDaoProvider()
        // Passing true runs the task inside a database transaction.
        val result = CoroutinesRoom.execute(provider.database, true, UpdateStringTask(provider, path, position, 0))
        callback.invoke(result)
    }
}
