/*
 * Wraps the recycle bin DAO, which is resolved lazily once, with calls that mostly run on the IO
 * dispatcher. deleteItems drives the main flow. For each id it loads the bin entry, clears the
 * folder preview through deleteFile when no other entry shares that folder, and puts the entry
 * back into the hidden video or photo table, and only then drops it from the bin.
 */
package app.recyclebin2

import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.lib_room.entity.RecycleBinInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecycleBinRepository {
    val recycleBinDao by lazy { HideDatabaseHolder.recycleBinDao() }

    /**
     * A returned row id of -1 counts as failure and anything else as success; this call runs on
     * the caller's thread.
     */
    fun insert(recycleBinInfo: RecycleBinInfo) = recycleBinDao.insert(recycleBinInfo) != -1L

    suspend fun deleteById(id: Long) {
        withContext(Dispatchers.IO) { recycleBinDao.deleteById(id) }
    }

    suspend fun updatePreviewPosition(path: String, newPath: Int) {
        withContext(Dispatchers.IO) { recycleBinDao.updatePreviewPosition(path, newPath) }
    }

    suspend fun deleteFile(info: RecycleBinInfo, type: String) {
        if (type == "video") {
            val folder = info.folderName ?: return
            val hasOther = withContext(Dispatchers.IO) { HideVideoDao.hasDuplicateFolder(folder) }
            if (!hasOther) withContext(Dispatchers.IO) { HideVideoDao.updatePreview(folder, "") }
        } else if (type == "photo") {
            val folder = info.folderName ?: return
            val hasOther = withContext(Dispatchers.IO) { isFolderHidden(folder) }
            if (!hasOther) withContext(Dispatchers.IO) { HidePhotoDao.updateFolderPreview(folder, "") }
        }
    }

    // Moves each recycle bin entry back into the hidden list of its type, then drops it from the bin.
    suspend fun deleteItems(type: String, ids: List<Long>, afterDelete: suspend () -> Unit) {
        // An empty list returns at once, so afterDelete is never called.
        if (ids.isEmpty()) return
        ids.forEach { id ->
            val info = withContext(Dispatchers.IO) { recycleBinDao.queryById(id) }
            deleteFile(info, type)
            val hideOk = if (type == "video") {
                // Id 0 and the current time replace the bin entry's own id and time, and the last
                // field is set to 0.
                HideVideoDao.insertHideVideo(info.run { HideVideoInfo(0L, oldName, oldPositionPath, oldPositionUri, nowPosition, fileType, System.currentTimeMillis(), previewPosition, enhanced, folderName, fileSize, videoTime, 0) })
            } else if (type == "photo") {
                HidePhotoDao.insertPhoto(info.run { HidePhotoInfo(0L, oldName, oldPositionPath, oldPositionUri, nowPosition, fileType, System.currentTimeMillis(), previewPosition, enhanced, folderName, fileSize, videoTime, 0) })
            } else false
            // The bin entry is removed only when the reinsert succeeded, but afterDelete runs for
            // every id either way.
            if (hideOk) deleteById(info.recordId)
            afterDelete()
        }
    }
}
