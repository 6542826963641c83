/*
 * Supplies the hidden-video behaviour for the FileListViewModel hooks by forwarding almost every
 * call to HideVideoDao, and one call to the AppSettings store. Calls run in one of three ways:
 * plain overrides run on the caller's thread, suspend overrides call the DAO directly in the
 * caller's coroutine, and createFolder, removeItemPermanent and moveItemToTarget launch work on
 * Dispatchers.IO in viewModelScope and return at once. getAllItems reads the hideVideo table
 * itself through a raw Room query and wraps each row as a RecycleBinRecord.
 */
package app.hidevideo

import android.database.Cursor
import androidx.lifecycle.viewModelScope
import app.analytics.AppSettings
import app.database.FileFolderData
import app.folder.AllFolderNameProvider
import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HideVideoDao
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.me.lib_room.entity.HideVideoInfo
import com.me.mod_hidevideo.ui.base.file_list.FileListViewModel
import com.me.mod_notepad.preview.ViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HideVideoRepository : FileListViewModel() {

    /**
     * The comparison is strict and i is ignored, so j = 104857599 passes and j = 104857600 fails.
     */
    override fun isWithinLimit(i: Int, j: Long): Boolean {
        return j < 104857600
    }

    override suspend fun queryPhotoCountById(i: Long): Any? {
        return HideVideoDao.deleteVideo(i)
    }

    override fun getAllPhotoList(): ArrayList<String?> {
        return HideVideoDao.getAllFolderNames()
    }

    // Stores the sort key and reports whether it was persisted.
    override fun doesPhotoListMatch(name: String): Boolean {
        AppSettings.store.encode("sort_videoList_Key", name)
        // Elvis binds tighter than ==, so a missing stored value becomes "." before the
        // comparison; the result is true only when the freshly written key reads back equal to
        // name.
        return AppSettings.store.decodeString("sort_videoList_Key") ?: "." == name
    }

    override suspend fun removeAllItems() {
        // removeAllItems, refresh and recoverAllItems differ only in the argument passed here: -1,
        // 0 and 1.
        HideVideoDao.runInTransaction(-1)
    }

    override fun queryFolder(type: String, folderName: String): FileFolderData? {
        return HideVideoDao.getFolderSummary(folderName)
    }

    override suspend fun refresh() {
        HideVideoDao.runInTransaction(0)
    }

    override fun createFolder(newName: String) {
        // Every text field except newName gets the placeholder ".". The folder is
        // AllFolderNameProvider.ALL_FOLDERS and the timestamp is the creation time.
        val hideVideoInfo = HideVideoInfo(".", ".", ".", ".", AllFolderNameProvider.ALL_FOLDERS, System.currentTimeMillis(), ".", false, newName, 0, null)
        // The insert runs in viewModelScope on the IO dispatcher, so createFolder returns before
        // the row exists, and the insert is cancelled if the scope is cleared first.
        viewModelScope.launch {
            withContext(Dispatchers.IO) { HideVideoDao.insertHideVideo(hideVideoInfo) }
        }
    }

    override fun getMediaType(): Int {
        return 1
    }

    override fun addPhotoInList(id: Long, folderName: String): Int {
        return HideVideoDao.updateFolderTime(id, folderName)
    }

    override fun hasPhotosInFolder(folderName: String): Boolean {
        return HideVideoDao.existsInFolder(folderName)
    }

    override fun updatePhotoName(id: Long, newName: String): Int {
        return HideVideoDao.renameFolder(id, newName)
    }

    override suspend fun recoverAllItems() {
        HideVideoDao.runInTransaction(1)
    }

    override fun removeItemPermanent(id: Long) {
        // Fire-and-forget: callers get no result, and the -1 here versus 1 in moveItemToTarget is
        // the only difference between the two methods.
        viewModelScope.launch(Dispatchers.IO) {
            HideVideoDao.updateMarkState(id, -1)
        }
    }

    override fun moveItemToTarget(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            HideVideoDao.updateMarkState(id, 1)
        }
    }

    override fun getAllItems(): ArrayList<RecycleBinRecord> {
        val dao = HideVideoDao.getDao()
        // The query has no ORDER BY, so the list order is whatever SQLite returns.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video'", 0)
        val database = dao.database
        // This Room check throws when the call is made inside a suspending transaction, because
        // this read blocks the calling thread.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = ViewHelper.query(database, query)
        val items = try {
            // Each column index is resolved once, before the loop, and a missing column throws
            // here, which still reaches the finally block.
            val columnId = getColumnIndexOrThrow(cursor, "id")
            val columnOldName = getColumnIndexOrThrow(cursor, "old_name")
            val columnOldPositionPath = getColumnIndexOrThrow(cursor, "old_position_path")
            val columnOldPositionUri = getColumnIndexOrThrow(cursor, "old_position_uri")
            val columnNowPosition = getColumnIndexOrThrow(cursor, "now_position")
            val columnFileType = getColumnIndexOrThrow(cursor, "fileType")
            val columnTime = getColumnIndexOrThrow(cursor, "time")
            val columnPreviewPosition = getColumnIndexOrThrow(cursor, "preview_position")
            val columnEnhancedConfusion = getColumnIndexOrThrow(cursor, "enhanced_confusion")
            val columnFolderName = getColumnIndexOrThrow(cursor, "folder_name")
            val columnFileSize = getColumnIndexOrThrow(cursor, "file_size")
            val columnVideoTime = getColumnIndexOrThrow(cursor, "video_time")
            val columnIsMark = getColumnIndexOrThrow(cursor, "is_mark")
            val list = ArrayList<HideVideoInfo>(cursor.count)
            while (cursor.moveToNext()) {
                // id is read without a null check. Every other column goes through isNull, so a
                // SQL NULL becomes Kotlin null rather than a cursor default.
                val id = cursor.getLong(columnId)
                val oldName = if (cursor.isNull(columnOldName)) null else cursor.getString(columnOldName)
                val oldPositionPath = if (cursor.isNull(columnOldPositionPath)) null else cursor.getString(columnOldPositionPath)
                val oldPositionUri = if (cursor.isNull(columnOldPositionUri)) null else cursor.getString(columnOldPositionUri)
                val nowPosition = if (cursor.isNull(columnNowPosition)) null else cursor.getString(columnNowPosition)
                val fileType = if (cursor.isNull(columnFileType)) null else cursor.getString(columnFileType)
                val time = if (cursor.isNull(columnTime)) null else cursor.getLong(columnTime)
                val previewPosition = if (cursor.isNull(columnPreviewPosition)) null else cursor.getString(columnPreviewPosition)
                // The flag is stored as an integer, so any non-zero value maps to true.
                val enhancedConfusion = if (cursor.isNull(columnEnhancedConfusion)) null else (cursor.getInt(columnEnhancedConfusion) != 0)
                val folderName = if (cursor.isNull(columnFolderName)) null else cursor.getString(columnFolderName)
                val fileSize = if (cursor.isNull(columnFileSize)) null else cursor.getLong(columnFileSize)
                val videoTime = if (cursor.isNull(columnVideoTime)) null else cursor.getLong(columnVideoTime)
                val isMark = if (cursor.isNull(columnIsMark)) null else cursor.getInt(columnIsMark)
                list.add(HideVideoInfo(id, oldName, oldPositionPath, oldPositionUri, nowPosition, fileType, time, previewPosition, enhancedConfusion, folderName, fileSize, videoTime, isMark))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        // The wrapped list keeps the cursor's row order and has exactly one record per row, so an
        // empty table gives an empty list.
        val result = ArrayList<RecycleBinRecord>(items.size)
        for (info in items) result.add(RecycleBinRecord(info))
        return result
    }
}
