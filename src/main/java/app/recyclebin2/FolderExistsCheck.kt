/*
 * Answers whether elviZa holds a row of type 'folder' with the given folder name: it binds the
 * name into a one-parameter EXISTS query, runs it through Room on the calling thread and reads the
 * single integer it returns.
 */
package app.recyclebin2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

/**
 * 检查隐藏照片表中是否存在该文件夹
 * 
 * @param folderName 文件夹名称
 */
class FolderExistsCheck(private val folderName: String?) {
    
    /**
     * 执行检查
     */
    fun check(): Boolean {
        val mFilmName = HideDatabaseHolder.getDaoProvider()
        
        val sql = buildString {
            append("SELECT EXISTS(SELECT 1 FROM elviZa WHERE fileType = ")
            append("'")
            append("folder")
            append("'")
            append(" AND folder_name = ?)")
        }
        val stmt = RoomSQLiteQuery.acquire(sql, 1)
        
        // A null name binds SQL NULL, and folder_name = NULL is never true, so check returns false
        // for it.
        if (folderName == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, folderName)
        }
        
        val db = mFilmName.database
        db.assertNotSuspendingTransaction()
        val cursor = query(db, stmt, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
        } finally {
            cursor.close()
            stmt.release()
        }
    }
}
