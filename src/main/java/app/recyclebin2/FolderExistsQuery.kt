/*
 * Reports whether hideVideo holds a row of fileType 'folder' with the given folder_name, by
 * reading the 0 or 1 from EXISTS.
 */
package app.recyclebin2

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery

suspend fun folderExists(folderName: String?): Boolean {
    val dao = HideDatabaseHolder.hideVideoDao()
    val _sql = "SELECT EXISTS(SELECT 1 FROM hideVideo WHERE fileType = 'folder' AND folder_name = ?)"
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)

    // A null name binds NULL, and folder_name = NULL is never true in SQL, so a null name yields
    // false.
    folderName?.let { _statement.bindString(1, it) } ?: _statement.bindNull(1)

    val db = dao.database
    db.assertNotSuspendingTransaction()
    val cursor = query(db, _statement, false, null)
    try {
        return if (cursor.moveToFirst()) {
            cursor.getInt(0) != 0
        } else false
    } finally {
        cursor.close()
        _statement.release()
    }
}
