/*
 * Reports whether more than one hideVideo row carries the given folder name, by reading the single
 * boolean column that the COUNT query yields.
 */
package app.recyclebin2

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery

internal class HasDuplicateFolderLambda(private val `$folderName`: String?) {
    suspend fun invoke(): Boolean {
        val dao = HideDatabaseHolder.hideVideoDao()
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 1 FROM hideVideo WHERE folder_name = ?", 1)
        // A null name binds SQL NULL, and folder_name = NULL matches no row, so the count is 0 and
        // the result is false.
        if (`$folderName` == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, `$folderName`)
        }
        val _db = dao.database
        _db.assertNotSuspendingTransaction()
        val _cursor = query(_db, _statement, false, null)
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                // Three matching rows give 3 > 1, which SQLite returns as 1, so the result is
                // true.
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
