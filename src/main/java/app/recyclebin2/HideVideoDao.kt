/*
 * Runs the hideVideo table's reads and writes, most of them through one lazily obtained DAO whose
 * database, insertion adapter and pooled statements they reuse. Blocking methods check that they
 * are not inside a suspending transaction, acquire a statement, and wrap writes in begin,
 * setTransactionSuccessful and end. They release cursors and statements in finally blocks. Suspend
 * methods hand work to CoroutinesRoom or Dispatchers.IO. moveToRecycleBin ties these together: it
 * loads rows by folder through queryVideosByFolders, copies each file row into the recycle bin,
 * deletes it with deleteById and reports progress for large batches.
 */
package app.recyclebin2

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import app.dao.HideDaoProvider
import app.dao.HideVideoLoader
import app.dao.TransactionTask
import app.dao.UpdateTimedTask
import app.database.FileFolderData
import app.process.ProgressEvents
import com.me.lib_room.entity.HideVideoInfo
import com.me.lib_room.entity.RecycleBinInfo
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 隐藏视频数据访问对象
 * 
 * 提供隐藏视频相关的数据库操作
 */
object HideVideoDao {
    
    /**
     * Resolved on first access, then kept for the object's lifetime, so later calls reuse the same
     * DAO instead of asking the holder again.
     */
    private val database by lazy { HideDatabaseHolder.hideVideoDao() }
    
    /** The hideVideo DAO. */
    fun getDao(): HideDaoProvider = database

    /** Sets now_position of the video [id] to [path] (off the caller's thread); [callback] gets the rows changed. */
    fun updatePosition(id: Long, path: String, callback: (Any?) -> Any?) {
        // Does not wait for the update; the request and the callback run in the launched
        // coroutine, so the row may not be changed yet when this returns.
        CoroutineLauncher.launch(CoroutineLauncher.scope(), IoDispatchers.io) {
            PositionUpdateRequest(id, path) { callback(it) }()
        }
    }

    /** True when two or more hideVideo rows carry [folderName]. */
    suspend fun hasDuplicateFolder(folderName: String?): Boolean = HasDuplicateFolderLambda(folderName).invoke()

    /**
     * Sets preview_position of every hideVideo row in [folderName].
     */
    fun updatePreview(folderName: String, previewPosition: String): Int {
        val db = database.database
        db.assertNotSuspendingTransaction()
        // A fresh statement is compiled on every call and closed in the finally, unlike the pooled
        // statements that deleteById and the rename methods use.
        val statement = db.compileStatement("UPDATE hideVideo SET preview_position = ? WHERE folder_name = ?")
        statement.bindString(1, previewPosition)
        statement.bindString(2, folderName)
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back before the exception propagates.
        db.beginTransaction()
        try {
            val result = statement.executeUpdateDelete()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            statement.close()
        }
    }

    /**
     * 插入单个隐藏视频，插入成功返回 true
     */
    fun insertHideVideo(videoInfo: HideVideoInfo): Boolean {
        val dao = database
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        val rowId: Long
        try {
            rowId = dao.insertionAdapter.insertAndReturnId(videoInfo)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // An id of -1 means no row was written, so that case maps to false; exceptions propagate
        // after the rollback instead of returning false.
        return rowId != -1L
    }
    
    /** Inserts [videoInfos] in one transaction; the new rows' ids, -1 for a row not written. */
    fun insertHideVideos(videoInfos: List<HideVideoInfo>): List<Long> {
        val dao = database
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            // All rows go in under one transaction, so an exception on any of them rolls back the
            // whole list; the ids follow the input order.
            val ids = dao.insertionAdapter.insertAndReturnIdsList(videoInfos)
            db.setTransactionSuccessful()
            return ids
        } finally {
            db.endTransaction()
        }
    }

    /**
     * 在 IO 线程中把文件夹内的视频移到回收站，出错时返回 0
     */
    suspend fun recycleFolders(folders: List<String?>): Int {
        // Any Exception becomes 0, which is also what moveToRecycleBin returns for a failed
        // recycle-bin insert, so callers cannot tell the two apart.
        return try {
            withContext(Dispatchers.IO) {
                moveToRecycleBin(folders)
            }
        } catch (e: Exception) {
            0
        }
    }
    
    /**
     * 根据文件夹查询视频
     */
    suspend fun queryVideosByFolders(folders: List<String?>): List<HideVideoInfo> {
        val dao = database
        val sql = buildString {
            append("SELECT * FROM hideVideo WHERE folder_name IN (")
            val placeholders = folders.size
            // Adds one ? per folder, so the argument count given to acquire below must equal
            // folders.size; for example, three folders give IN (?,?,?), bound at indexes 1 to 3.
            appendPlaceholders(this, placeholders)
            append(")")
        }
        val stmt = RoomSQLiteQuery.acquire(sql, folders.size)
        
        var index = 1
        for (folder in folders) {
            // A null entry binds SQL NULL, and x IN (NULL) is never true, so rows with a null
            // folder_name are not returned by it.
            if (folder == null) {
                stmt.bindNull(index)
            } else {
                stmt.bindString(index, folder)
            }
            index++
        }

        val signal = CancellationSignal()
        // Suspends while Room runs the query with a new cancellation signal; the result is cast
        // unchecked to List<HideVideoInfo>.
        return CoroutinesRoom.execute(dao.database, false, signal, HideVideoLoader(dao, stmt, 0)) as List<HideVideoInfo>
    }
    
    /**
     * 根据ID查询单个视频
     */
    fun findById(id: Long): HideVideoInfo? {
        val dao = database
        val sql = buildString {
            append("SELECT * FROM hideVideo WHERE id IN (")
            append("?")
            append(")")
        }
        val stmt = RoomSQLiteQuery.acquire(sql, 1)
        
        stmt.bindLong(1, id)

        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = query(db, stmt, false, null)
        try {
            // Only the first row is read, and no match returns null.
            return readFirstHideVideo(cursor)
        } finally {
            cursor.close()
            stmt.release()
        }
    }
    
    /**
     * 根据原始名称查询
     */
    fun findByOldName(oldName: String): HideVideoInfo? {
        val dao = database
        val sql = buildString {
            append("SELECT * FROM hideVideo WHERE old_name IN (")
            append("?")
            append(")")
        }
        val stmt = RoomSQLiteQuery.acquire(sql, 1)
        
        stmt.bindString(1, oldName)

        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = query(db, stmt, false, null)
        try {
            // old_name can repeat across rows; only the first row the cursor yields is used, and
            // no ORDER BY decides which one that is.
            return readFirstHideVideo(cursor)
        } finally {
            cursor.close()
            stmt.release()
        }
    }
    
    /**
     * 检查文件夹中是否存在视频记录
     */
    fun existsInFolder(folderName: String): Boolean {
        val dao = database
        val sql = buildString {
            append("SELECT EXISTS(SELECT 1 FROM hideVideo WHERE folder_name = ?)")
        }
        val stmt = RoomSQLiteQuery.acquire(sql, 1)
        
        stmt.bindString(1, folderName)

        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = query(db, stmt, false, null)
        try {
            // EXISTS always yields one row holding 0 or 1, so the moveToFirst guard only covers an
            // empty cursor.
            return if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
        } finally {
            cursor.close()
            stmt.release()
        }
    }
    
    /**
     * 根据ID删除视频
     */
    fun deleteById(id: Long): Int {
        val dao = database
        val db = dao.database
        db.assertNotSuspendingTransaction()
        // The statement comes from the DAO's pool and goes back in the outer finally, even when
        // the transaction or the update throws; only id is bound, at index 1.
        val sharedStatement = dao.deleteByIdStatement
        val statement = sharedStatement.acquire()
        statement.bindLong(1, id)
        try {
            db.beginTransaction()
            try {
                val result = statement.executeUpdateDelete()
                db.setTransactionSuccessful()
                return result
            } finally {
                db.endTransaction()
            }
        } finally {
            sharedStatement.release(statement)
        }
    }
    
    /**
     * 在 IO 线程中根据ID删除视频，出错时返回 -1
     */
    suspend fun deleteVideo(id: Long): Int {
        return try {
            withContext(Dispatchers.IO) {
                // A failure returns -1, which is distinct from the 0 that deleteById returns when
                // no row had this id.
                deleteById(id)
            }
        } catch (e: Exception) {
            -1
        }
    }
    
    /**
     * 移动视频到回收站，成功返回 1，写入回收站失败返回 0
     */
    suspend fun moveToRecycleBin(folders: List<String?>): Int {
        // Rows are loaded once up front, and each later insert and delete commits in its own
        // transaction, so a failure partway leaves the earlier rows already moved and deleted.
        val videos = queryVideosByFolders(folders)
        val total = videos.size
        var index = 0
        for (deletedInfo in videos) {
            // index counts every row, folder entries included, so progress reaches total; for
            // example, 25 rows emit progress 1 to 25 and then a reset.
            index++
            if (deletedInfo.fileType == "folder") {
                // Rows of type folder are deleted outright, and no recycle-bin entry is written
                // for them.
                deleteById(deletedInfo.recordId)
            } else {
                // The copy is built from the hidden row's fields, with 0L first, the current time
                // in place of the row's own time, and 0 last.
                val recycleBinInfo = RecycleBinInfo(
                    0L,
                    deletedInfo.oldName,
                    deletedInfo.oldPositionPath,
                    deletedInfo.oldPositionUri,
                    deletedInfo.nowPosition,
                    deletedInfo.fileType,
                    System.currentTimeMillis(),
                    deletedInfo.previewPosition,
                    deletedInfo.enhanced,
                    deletedInfo.folderName,
                    deletedInfo.fileSize,
                    deletedInfo.videoTime,
                    0
                )
                if (!RecycleBinRepository.insert(recycleBinInfo)) {
                    // Stops at the first failed insert; this video keeps its hideVideo row because
                    // it has not been deleted yet. A batch large enough for progress still gets
                    // its reset, so the progress dialog closes.
                    if (total >= 20) {
                        ProgressEvents.emitReset()
                    }
                    return 0
                }
                // A delete only follows a successful insert, so this method never removes a video
                // from hideVideo without a recycle-bin copy.
                deleteById(deletedInfo.recordId)
            }
            // 数量较多时才上报进度
            if (total >= 20) {
                ProgressEvents.emitProgress(index)
            }
        }
        // Runs once after the loop when total is at least 20, even if every row was a folder; an
        // empty list returns 1 and emits no events.
        if (total >= 20) {
            ProgressEvents.emitReset()
        }
        return 1
    }
    
    /**
     * 更新文件夹及时间
     */
    fun updateFolderTime(id: Long, folderName: String): Int {
        // The timestamp is taken at call time and bound as the second parameter by
        // executeNameTimeUpdate.
        val requestTime = System.currentTimeMillis()
        val dao = database
        return executeNameTimeUpdate(dao.database, dao.updateFolderStatement, folderName, requestTime, id)
    }
    
    /**
     * 按ID在事务中执行更新
     */
    suspend fun updateMarkState(id: Long, isMark: Int) {
        val dao = database
        // Because inTransaction is true, Room runs UpdateTimedTask inside a transaction, and this
        // call suspends until the task finishes.
        CoroutinesRoom.execute(dao.database, true, UpdateTimedTask(dao, isMark, 1, id))
    }
    
    /**
     * 重命名文件夹
     */
    fun renameFolder(id: Long, newName: String): Int {
        val requestTime = System.currentTimeMillis()
        val dao = database
        // Takes the same path as updateFolderTime but uses renameStatement, so both statements
        // need name, time and id in that placeholder order.
        return executeNameTimeUpdate(dao.database, dao.renameStatement, newName, requestTime, id)
    }
    
    /**
     * 绑定名称、时间与ID后在事务中执行更新，返回受影响的行数
     */
    private fun executeNameTimeUpdate(
        db: RoomDatabase,
        sharedStatement: SharedSQLiteStatement,
        name: String,
        time: Long,
        id: Long
    ): Int {
        db.assertNotSuspendingTransaction()
        val statement = sharedStatement.acquire()
        // The parameter order is fixed: name at 1, time at 2 and id at 3. Any shared statement
        // passed in must declare its placeholders in that order.
        statement.bindString(1, name)
        statement.bindLong(2, time)
        statement.bindLong(3, id)
        try {
            db.beginTransaction()
            try {
                val result = statement.executeUpdateDelete()
                db.setTransactionSuccessful()
                return result
            } finally {
                db.endTransaction()
            }
        } finally {
            sharedStatement.release(statement)
        }
    }
    
    /**
     * 读取游标首行为 HideVideoInfo，无数据时返回 null
     */
    private fun readFirstHideVideo(cursor: Cursor): HideVideoInfo? {
        // Column indexes are resolved before the cursor moves, so a missing column throws even
        // when the result is empty.
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val oldNameIndex = getColumnIndexOrThrow(cursor, "old_name")
        val oldPositionPathIndex = getColumnIndexOrThrow(cursor, "old_position_path")
        val oldPositionUriIndex = getColumnIndexOrThrow(cursor, "old_position_uri")
        val nowPositionIndex = getColumnIndexOrThrow(cursor, "now_position")
        val fileTypeIndex = getColumnIndexOrThrow(cursor, "fileType")
        val timeIndex = getColumnIndexOrThrow(cursor, "time")
        val previewPositionIndex = getColumnIndexOrThrow(cursor, "preview_position")
        val enhancedConfusionIndex = getColumnIndexOrThrow(cursor, "enhanced_confusion")
        val folderNameIndex = getColumnIndexOrThrow(cursor, "folder_name")
        val fileSizeIndex = getColumnIndexOrThrow(cursor, "file_size")
        val videoTimeIndex = getColumnIndexOrThrow(cursor, "video_time")
        val isMarkIndex = getColumnIndexOrThrow(cursor, "is_mark")
        if (!cursor.moveToFirst()) {
            return null
        }
        // SQLite has no boolean, so the column is read as an int: NULL stays null, 0 is false and
        // any other value is true, so 2 becomes true.
        val enhancedConfusion =
            if (cursor.isNull(enhancedConfusionIndex)) null else cursor.getInt(enhancedConfusionIndex) != 0
        return HideVideoInfo(
            cursor.getLong(idIndex),
            if (cursor.isNull(oldNameIndex)) null else cursor.getString(oldNameIndex),
            if (cursor.isNull(oldPositionPathIndex)) null else cursor.getString(oldPositionPathIndex),
            if (cursor.isNull(oldPositionUriIndex)) null else cursor.getString(oldPositionUriIndex),
            if (cursor.isNull(nowPositionIndex)) null else cursor.getString(nowPositionIndex),
            if (cursor.isNull(fileTypeIndex)) null else cursor.getString(fileTypeIndex),
            if (cursor.isNull(timeIndex)) null else cursor.getLong(timeIndex),
            if (cursor.isNull(previewPositionIndex)) null else cursor.getString(previewPositionIndex),
            enhancedConfusion,
            if (cursor.isNull(folderNameIndex)) null else cursor.getString(folderNameIndex),
            if (cursor.isNull(fileSizeIndex)) null else cursor.getLong(fileSizeIndex),
            if (cursor.isNull(videoTimeIndex)) null else cursor.getLong(videoTimeIndex),
            if (cursor.isNull(isMarkIndex)) null else cursor.getInt(isMarkIndex)
        )
    }
    
    /**
     * 查询文件夹信息（封面、数量、最新时间）
     */
    fun getFolderSummary(folderName: String): FileFolderData? {
        val dao = database
        val sql = buildString {
            // COUNT(*) without GROUP BY makes this an aggregate that returns one row even for an
            // unknown folder. Count and preview_position cover only video rows, while the
            // subquery's MAX(time) covers every row in the folder. preview_position is a bare
            // column, so SQLite takes it from one of the matching rows.
            append("SELECT preview_position, COUNT(*) AS count, (SELECT MAX(time) FROM hideVideo WHERE folder_name = ?) AS time FROM hideVideo WHERE fileType = ? AND folder_name = ?")
        }
        val stmt = RoomSQLiteQuery.acquire(sql, 3)
        
        // Indexes 1 and 3 both take folderName because the subquery and the outer WHERE each have
        // their own placeholder; index 2 limits fileType to video.
        stmt.bindString(1, folderName)
        stmt.bindString(2, "video")
        stmt.bindString(3, folderName)

        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = query(db, stmt, false, null)
        try {
            // With the aggregate above, this branch is reached only when the cursor is empty; an
            // unmatched folder instead yields a count of 0.
            if (!cursor.moveToFirst()) {
                return null
            }
            val previewPosition = if (cursor.isNull(0)) null else cursor.getString(0)
            val count = cursor.getInt(1)
            val time = cursor.getLong(2)
            return FileFolderData(previewPosition, count, time)
        } finally {
            cursor.close()
            stmt.release()
        }
    }
    
    /**
     * 获取所有文件夹名称
     */
    fun getAllFolderNames(): ArrayList<String?> {
        val dao = database
        val sql = buildString {
            append("SELECT folder_name FROM hideVideo WHERE fileType = ")
            append("'")
            append("folder")
            append("'")
        }
        val stmt = RoomSQLiteQuery.acquire(sql, 0)

        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = query(db, stmt, false, null)
        try {
            // The list is presized to the row count, and null folder names are kept as null
            // entries rather than skipped.
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            stmt.release()
        }
    }
    
    /**
     * 在事务中执行更新
     */
    suspend fun updateAll(value: Int) {
        val dao = database
        // Passes the same task and arguments as runInTransaction and runs them inside a Room
        // transaction.
        CoroutinesRoom.execute(dao.database, true, TransactionTask(value, 1, dao))
    }
    

    /** Sets is_mark of every hideVideo row to [value] (the selection marks: -1, 0 or 1). */
    suspend fun runInTransaction(value: Int) {
        val dao = getDao()
        CoroutinesRoom.execute(dao.database, true, TransactionTask(value, 1, dao))
    }

    /** Renames the folder [oldName] to [newName]; the rows changed. */
    fun changeFolderName(oldName: String, newName: String): Int {
        val dao = getDao()
        val db = dao.database
        db.assertNotSuspendingTransaction()
        // Taken from folderRenamePool and returned in the outer finally. newName binds first and
        // oldName second, so the pooled statement must place the new name's placeholder before the
        // old one's.
        val statement = dao.folderRenamePool.acquire()
        statement.bindString(1, newName)
        statement.bindString(2, oldName)
        try {
            db.beginTransaction()
            try {
                val count = statement.executeUpdateDelete()
                db.setTransactionSuccessful()
                return count
            } finally {
                db.endTransaction()
            }
        } finally {
            dao.folderRenamePool.release(statement)
        }
    }
}
