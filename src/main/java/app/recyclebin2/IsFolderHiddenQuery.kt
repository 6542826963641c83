/*
 * Returns true only when more than one elviZa row has the given folder_name. COUNT(*) > 1 gives 0
 * for zero or one match and 1 from two matches upward.
 */
package app.recyclebin2

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery

suspend fun isFolderHidden(folderName: String?): Boolean {
    val dao = HideDatabaseHolder.getDaoProvider()
    val _sql = "SELECT COUNT(*) > 1 FROM elviZa WHERE folder_name = ?"
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)
    // A null name binds NULL, which matches no row, so a null name yields false.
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
