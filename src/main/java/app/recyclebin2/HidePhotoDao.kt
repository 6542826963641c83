/*
 * Stores, reads, pages and moves rows of the elviZa table through one lazily created DaoProvider,
 * reached through getDao. The blocking methods each acquire a statement, run it, and close the
 * cursor and release the statement in a finally block. Blocking writes run in their own
 * transaction, and every blocking method first asserts that it is not inside a suspending Room
 * transaction. List screens get EntityPagingSource objects, either sorted by a stored setting or
 * filtered by folder, while the suspend methods go through CoroutinesRoom.execute or the IO
 * dispatcher. moveToRecycleBin chains getPhotosInFolders, RecycleBinRepository.insert and
 * deleteById, and reports progress through ProgressEvents on large batches.
 */
package app.recyclebin2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import app.analytics.AppSettings
import app.dao.DaoProvider
import app.dao.EntityPagingSource
import app.dao.HidePhotoQueryTask
import app.dao.TransactionTask
import app.dao.UpdateTimedTask
import app.database.FileFolderData
import app.process.ProgressEvents
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.RecycleBinInfo
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HidePhotoDao 单例
 * 说明：elviZa 表的查询、更新与分页查询（PagingSource）。
 */
object HidePhotoDao {

    /**
     * Built by HideDatabaseHolder.getDaoProvider on the first getDao call and reused after that.
     * Kotlin's default lazy is synchronized, so concurrent first calls still share a single
     * provider.
     */
    val daoProvider: Lazy<DaoProvider> = lazy { HideDatabaseHolder.getDaoProvider() }

    /**
     * 插入单条 HidePhotoInfo
     */
    fun insertPhoto(photoInfo: HidePhotoInfo): Boolean {
        val dao = getDao()
        val insertedRowId = dao.database.let { database ->
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                val id = dao.insertAdapter.insertAndReturnId(photoInfo)
                database.setTransactionSuccessful()
                id
            } finally {
                database.endTransaction()
            }
        }
        // A row id of -1 means the insertion adapter inserted nothing, so this returns false. Any
        // other id, such as 7, returns true.
        return insertedRowId != -1L
    }

    /**
     * 根据旧文件名查询（同步）
     */
    fun getPhotoByOldName(oldName: String): HidePhotoInfo? {
        val dao = getDao()
        // With a single bound value, IN (?) matches exactly like old_name = ?.
        val sql = "SELECT * FROM elviZa WHERE old_name IN (?)"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        if (oldName == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, oldName)
        }
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // 获取列索引
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val oldNameIndex = getColumnIndexOrThrow(cursor, "old_name")
            val oldPathIndex = getColumnIndexOrThrow(cursor, "old_position_path")
            val oldUriIndex = getColumnIndexOrThrow(cursor, "old_position_uri")
            val nowPositionIndex = getColumnIndexOrThrow(cursor, "now_position")
            val fileTypeIndex = getColumnIndexOrThrow(cursor, "fileType")
            val timeIndex = getColumnIndexOrThrow(cursor, "time")
            val previewIndex = getColumnIndexOrThrow(cursor, "preview_position")
            val enhancedIndex = getColumnIndexOrThrow(cursor, "enhanced_confusion")
            val confusionIndex = getColumnIndexOrThrow(cursor, "folder_name")
            val fileSizeIndex = getColumnIndexOrThrow(cursor, "file_size")
            val videoTimeIndex = getColumnIndexOrThrow(cursor, "video_time")
            val isMarkIndex = getColumnIndexOrThrow(cursor, "is_mark")

            // An empty result gives null. When several rows share the name, only the first row the
            // cursor returns is mapped and the rest are ignored.
            if (!cursor.moveToFirst()) return null

            val id = cursor.getLong(idIndex)
            val correctOldName = if (cursor.isNull(oldNameIndex)) null else cursor.getString(oldNameIndex)
            val oldPathVal = if (cursor.isNull(oldPathIndex)) null else cursor.getString(oldPathIndex)
            val oldUriVal = if (cursor.isNull(oldUriIndex)) null else cursor.getString(oldUriIndex)
            val nowPositionVal = if (cursor.isNull(nowPositionIndex)) null else cursor.getString(nowPositionIndex)
            val fileTypeVal = if (cursor.isNull(fileTypeIndex)) null else cursor.getString(fileTypeIndex)
            val timeVal = if (cursor.isNull(timeIndex)) null else cursor.getLong(timeIndex)
            val previewVal = if (cursor.isNull(previewIndex)) null else cursor.getString(previewIndex)
            // The integer column becomes a Boolean by testing for non-zero, so a stored 2 and a
            // stored 1 both read as true and 0 reads as false. A SQL NULL stays null.
            val enhancedVal = if (cursor.isNull(enhancedIndex)) null else (cursor.getInt(enhancedIndex) != 0)
            val confusionFolderVal = if (cursor.isNull(confusionIndex)) null else cursor.getString(confusionIndex)
            val fileSizeVal = if (cursor.isNull(fileSizeIndex)) null else cursor.getLong(fileSizeIndex)
            val videoTimeVal = if (cursor.isNull(videoTimeIndex)) null else cursor.getLong(videoTimeIndex)
            val isMarkVal = if (cursor.isNull(isMarkIndex)) null else cursor.getInt(isMarkIndex)

            // The argument order must follow the HidePhotoInfo constructor, because every value is
            // passed by position and several neighbours share a type (String, Long).
            return HidePhotoInfo(
                id,
                correctOldName,
                oldPathVal,
                oldUriVal,
                nowPositionVal,
                fileTypeVal,
                timeVal,
                previewVal,
                enhancedVal,
                confusionFolderVal,
                fileSizeVal,
                videoTimeVal,
                isMarkVal
            )
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * 将给定 id 的项目移动到指定文件夹
     * 返回受影响的行数
     */
    fun updateFolder(id: Long, folderName: String): Int {
        val updatedTime = System.currentTimeMillis()
        val dao = getDao()
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val updateFolderStatement = dao.updateFolderStatement
        val statement = updateFolderStatement.acquire()
        // The shared update statement takes the folder name, the current time and the row id in
        // that order. If no row has the id, executeUpdateDelete returns 0.
        statement.bindString(1, folderName)
        statement.bindLong(2, updatedTime)
        statement.bindLong(3, id)
        var result: Int
        try {
            database.beginTransaction()
            try {
                result = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Releasing in the outer finally returns the statement to the DAO even when
            // beginTransaction or the update throws, so the next caller can acquire it again.
            updateFolderStatement.release(statement)
        }
        return result
    }

    /**
     * 根据当前设置返回对应排序后的 PagingSource（供 PagingData 使用）
     */
    fun getSortedPhotos(): EntityPagingSource {
        // A missing key falls back to "." and any value not listed below reaches the else branch,
        // which has no ORDER BY, so the row order is whatever SQLite produces.
        val sortKey = AppSettings.store.decodeString("photoList_Key") ?: "."
        when (sortKey) {
            "A_Z" -> {
                // Only rows with fileType 'photo' are paged. Text sorts with SQLite's default
                // binary collation, so "Zoo" comes before "apple", and NULL names come first in
                // ascending order.
                val sql = "SELECT * FROM elviZa WHERE fileType = 'photo' ORDER BY old_name ASC"
                val dao = getDao()
                val statement = RoomSQLiteQuery.acquire(sql, 0)
                val database = dao.database
                return EntityPagingSource(statement, database, arrayOf("elviZa"), 2)
            }

            "Z_A" -> {
                val sql = "SELECT * FROM elviZa WHERE fileType = 'photo' ORDER BY old_name DESC"
                val dao = getDao()
                val statement = RoomSQLiteQuery.acquire(sql, 0)
                val database = dao.database
                return EntityPagingSource(statement, database, arrayOf("elviZa"), 3)
            }

            "Time1_Time2" -> {
                val sql = "SELECT * FROM elviZa WHERE fileType = 'photo' ORDER BY time ASC"
                val dao = getDao()
                val statement = RoomSQLiteQuery.acquire(sql, 0)
                val database = dao.database
                return EntityPagingSource(statement, database, arrayOf("elviZa"), 4)
            }

            "T2_T1" -> {
                val sql = "SELECT * FROM elviZa WHERE fileType = 'photo' ORDER BY time DESC"
                val dao = getDao()
                val statement = RoomSQLiteQuery.acquire(sql, 0)
                val database = dao.database
                return EntityPagingSource(statement, database, arrayOf("elviZa"), 5)
            }

            "Size1_Size_2" -> {
                val sql = "SELECT * FROM elviZa WHERE fileType = 'photo' ORDER BY file_size ASC"
                val dao = getDao()
                val statement = RoomSQLiteQuery.acquire(sql, 0)
                val database = dao.database
                return EntityPagingSource(statement, database, arrayOf("elviZa"), 6)
            }

            "S2_S1" -> {
                val sql = "SELECT * FROM elviZa WHERE fileType = 'photo' ORDER BY file_size DESC"
                val dao = getDao()
                val statement = RoomSQLiteQuery.acquire(sql, 0)
                val database = dao.database
                return EntityPagingSource(statement, database, arrayOf("elviZa"), 7)
            }

            else -> {
                // Each branch acquires a fresh query with no arguments and hands it, together with
                // the database and the table name, to a new EntityPagingSource.
                val sql = "SELECT * FROM elviZa WHERE fileType = 'photo'"
                val dao = getDao()
                val statement = RoomSQLiteQuery.acquire(sql, 0)
                val database = dao.database
                return EntityPagingSource(statement, database, arrayOf("elviZa"), 1)
            }
        }
    }

    /**
     * 获取指定文件夹内的文件（按 folder_name 过滤）
     */
    fun getPhotosInFolder(folderName: String): EntityPagingSource {
        val dao = getDao()
        // Besides matching the folder, the query leaves out rows whose old_name is '.' and rows
        // whose time is 0.
        val sql = "SELECT * FROM elviZa WHERE folder_name = ? AND old_name != '.' AND time != 0"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        if (null == folderName) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, folderName)
        }
        val database = dao.database
        // The query is not run here. It runs only when the returned source loads pages.
        val refresh = EntityPagingSource(statement, database, arrayOf("elviZa"), 0)
        return refresh
    }

    /**
     * 批量查询多个文件夹内的文件（协程）
     */
    suspend fun getPhotosInFolders(folderNames: List<String?>): List<HidePhotoInfo> {
        val dao = getDao()
        val builder = StringBuilder()
        builder.append("SELECT * FROM elviZa WHERE folder_name IN (")
        val size = folderNames.size
        // Room's appendPlaceholders writes one "?" per name, separated by commas. For ["a", null,
        // "b"] the SQL becomes "... IN (?,?,?)", with "a" bound at index 1, NULL at 2 and "b" at
        // 3.
        appendPlaceholders(builder, size)
        val sql = builder.append(")").toString()
        val stmt = RoomSQLiteQuery.acquire(sql, size)
        var idx = 1

        // 绑定参数
        for (name in folderNames) {
            // A bound NULL never equals a folder_name in an IN test, so null entries add no rows.
            // An empty list gives "IN ()", which SQLite accepts and which matches nothing.
            if (null == name) stmt.bindNull(idx) else stmt.bindString(idx, name)
            ++idx
        }

        val signal = CancellationSignal()
        val task = HidePhotoQueryTask(0, dao, stmt)
        // Passing false for inTransaction runs the task as a plain read through Room's coroutine
        // path, which suspends the caller until the list is ready.
        val list = CoroutinesRoom.execute(dao.database, false, signal, task) as List<HidePhotoInfo>
        return list
    }

    /**
     * 检查某个文件夹下是否有文件
     */
    fun hasPhotosInFolder(folderName: String): Boolean {
        val dao = getDao()
        // EXISTS always returns exactly one row holding 0 or 1. Since there is no fileType filter,
        // a row whose fileType is 'folder' also counts.
        val sql = "SELECT EXISTS(SELECT 1 FROM elviZa WHERE folder_name = ?)"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindString(1, folderName)
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val r = if (cursor.moveToFirst()) (cursor.getInt(0) != 0) else false
            return r
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * 获取文件夹预览信息（preview_position, 文件数量，最大时间）
     */
    fun getFolderPreview(folderType: String, folderName: String): FileFolderData? {
        val dao = getDao()
        val sql =
            "SELECT preview_position, COUNT(*) AS count, (SELECT MAX(time) FROM elviZa WHERE folder_name = ?) AS time FROM elviZa WHERE fileType = ? AND folder_name = ?"
        // The folder name fills both the first placeholder (the subquery's folder) and the third
        // (the outer folder). The type fills only the second.
        val statement = RoomSQLiteQuery.acquire(sql, 3)
        if (folderName == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, folderName)
        }
        statement.bindString(2, folderType)
        if (folderName == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, folderName)
        }
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // COUNT(*) without GROUP BY still yields one row for an empty folder, with a count of
            // 0 and a NULL preview_position.
            if (!cursor.moveToFirst()) return null

            val previewPosition = if (cursor.isNull(0)) null else cursor.getString(0)
            val count = cursor.getInt(1)
            // MAX(time) ignores fileType, so the time can come from any row in the folder, while
            // the count only includes rows of folderType.
            val time = cursor.getLong(2)
            return FileFolderData(previewPosition, count, time)
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * 将指定的 folder 列表移动到回收站（协程）
     * 返回 1 表示成功，0 表示失败
     */
    suspend fun moveToRecycleBin(folderNames: List<String?>): Int {
        // Loads every row in the given folders, including folder-type rows, before changing
        // anything. Changes made to elviZa during the loop do not alter this list.
        val list = getPhotosInFolders(folderNames)

        val total = list.size
        var position = 0

        for (photo in list) {
            ++position
            val id = photo.recordId

            // Folder-type rows are deleted outright, with no recycle bin record.
            if (photo.fileType == "folder") {
                this.deleteById(id)
            } else {
                val current = System.currentTimeMillis()
                // The copy keeps the original fields but replaces the time with the moment of the
                // move. Both the id and the last argument are passed as 0.
                val recycleBinInfo = RecycleBinInfo(
                    0,
                    photo.oldName,
                    photo.oldPositionPath,
                    photo.oldPositionUri,
                    photo.nowPosition,
                    photo.fileType,
                    current,
                    photo.previewPosition,
                    photo.enhanced,
                    photo.folderName,
                    photo.fileSize,
                    photo.videoTime,
                    0
                )
                val insertOK = RecycleBinRepository.insert(recycleBinInfo)
                // This stops at the first failed insert without rolling back. Rows already handled
                // stay deleted from elviZa, and the rows after it stay in place.
                if (!insertOK) {
                    // With 19 rows no progress is sent at all. With 20 or more, a failure sends a
                    // reset so listeners do not keep a partial count.
                    if (total >= 20) {
                        ProgressEvents.emitReset()
                    }
                    return 0
                }
                this.deleteById(id)
            }
            // 数量较多时上报进度
            if (total >= 20) {
                // Sent after every row, folder rows included. A 25-row batch sends positions 1
                // through 25 and then one reset.
                ProgressEvents.emitProgress(position)
            }
        }

        // The reset uses the same threshold as the progress events; a batch that stopped early
        // sent its reset before returning.
        if (total >= 20) {
            ProgressEvents.emitReset()
        }
        return 1
    }

    /** Sets now_position of the photo [id] to [path] (off the caller's thread); [callback] gets the rows changed. */
    fun updatePosition(id: Long, path: String, callback: FileListCallback) {
        // Returns before the update runs, so the caller learns the number of changed rows only
        // through the callback that PhotoPositionRequest receives.
        CoroutineLauncher.launch(CoroutineLauncher.scope(), IoDispatchers.io) {
            PhotoPositionRequest(id, path, callback)()
        }
    }

    /**
     * 根据 id 执行更新任务（协程）
     */
    suspend fun updatePreviewPosition(id: Long, previewPosition: Int) {
        val dao = getDao()
        // Passing true runs the task inside a Room transaction. The caller's preview position, the
        // literal 0 and the id are passed in that order.
        CoroutinesRoom.execute(dao.database, true, UpdateTimedTask(dao, previewPosition, 0, id))
    }

    /**
     * 根据 id 删除并返回受影响行数
     */
    fun deleteById(id: Long): Int {
        val dao = getDao()
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val deleteByIdStatement = dao.deleteByIdStatement
        // The shared delete statement is acquired for this call and bound to the id. A missing id
        // deletes nothing and returns 0.
        val statement = deleteByIdStatement.acquire()
        statement.bindLong(1, id)
        var result: Int
        // Each call commits its own transaction, so callers that loop over ids, such as
        // deleteBatch and moveToRecycleBin, commit one row at a time.
        try {
            database.beginTransaction()
            try {
                result = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteByIdStatement.release(statement)
        }
        return result
    }

    /**
     * 根据 id 重命名并返回受影响行数
     */
    fun renameById(id: Long, newName: String): Int {
        val updatedTime = System.currentTimeMillis()
        val dao = getDao()
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val renameStatement = dao.renameStatement
        val statement = renameStatement.acquire()
        // The rename statement takes the new name, the current time and the id in that order, just
        // like updateFolder's statement.
        statement.bindString(1, newName)
        statement.bindLong(2, updatedTime)
        statement.bindLong(3, id)
        var result: Int
        try {
            database.beginTransaction()
            try {
                result = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            renameStatement.release(statement)
        }
        return result
    }

    /**
     * 获取所有文件夹-名称
     */
    fun getFolderNames(): ArrayList<String?> {
        val dao = getDao()
        val sql = "SELECT folder_name FROM elviZa WHERE fileType = 'folder'"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // The list is sized from the cursor's row count and filled in cursor order. Duplicate
            // or NULL folder names are kept as they come.
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * 以 limit 执行事务任务（协程）
     */
    suspend fun trimRecycleBin(limit: Int) {
        val dao = getDao()
        // Runs the task inside a Room transaction, passing the limit first and then 0 and the DAO.
        CoroutinesRoom.execute(dao.database, true, TransactionTask(limit, 0, dao))
    }

    /**
     * Sets preview_position of every elviZa row in [folderName].
     */
    fun updateFolderPreview(folderName: String, previewPosition: String): Int {
        val dao = getDao()
        val database = dao.database
        database.assertNotSuspendingTransaction()
        // Unlike the other writes, this compiles a new statement on every call, and the finally
        // block closes it after the transaction ends.
        val statement = database.compileStatement("UPDATE elviZa SET preview_position = ? WHERE folder_name = ?")
        statement.bindString(1, previewPosition)
        statement.bindString(2, folderName)
        database.beginTransaction()
        try {
            val result = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
            // Every row with that folder_name gets the new value, whatever its fileType. The
            // returned count is the number of rows changed, for example 6 for five photos plus the
            // folder row.
            statement.close()
        }
    }

    /**
     * 获取 elviZa 表的 DAO
     */
    fun getDao(): DaoProvider {
        // Every method goes through here, so the first call from any thread creates the provider.
        return daoProvider.value
    }

    /**
     * 批量删除列表中的所有id（IO 线程），失败返回 0
     */
    suspend fun deleteBatch(ids: List<Long>): Int {
        // Any exception turns the whole result into 0, even though earlier ids were already
        // deleted and committed one by one.
        return try {
            withContext(Dispatchers.IO) {
                var count = 0
                for (id in ids) {
                    // Adds the rows each id removed. For ids [1, 2, 3] where 2 does not exist, the
                    // result is 2.
                    count += deleteById(id)
                }
                count
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 根据 id 统计（IO 线程），失败返回 -1
     */
    suspend fun countPhotosById(id: Long): Int {
        // -1 marks a failure so callers can tell it apart from a real count of 0.
        return try {
            withContext(Dispatchers.IO) {
                getDao().countById(id)
            }
        } catch (e: Exception) {
            -1
        }
    }
}
