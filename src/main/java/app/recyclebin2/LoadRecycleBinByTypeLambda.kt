/*
 * Loads every recycle_bin row whose fileType equals the given string and maps each row to a
 * RecycleBinInfo, keeping SQL NULLs as Kotlin nulls. The query is taken from Room's statement
 * pool, run without observers and walked row by row. Column positions are found by name once,
 * before the loop, so the mapping does not depend on the table's column order. The cursor and the
 * statement are both released in the finally block, whether mapping finishes or throws.
 */
package app.recyclebin2

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.me.lib_room.entity.RecycleBinInfo

internal class LoadRecycleBinByTypeLambda(private val `$fileType`: String) {
    suspend fun invoke(): List<RecycleBinInfo> {
        val dao = HideDatabaseHolder.recycleBinDao()
        val _statement = RoomSQLiteQuery.acquire("select * from recycle_bin where fileType = ? ", 1)
        // Placeholder 1 takes the file type as given, with no trimming or case folding, so the
        // match follows SQLite's default case-sensitive comparison.
        _statement.bindString(1, `$fileType`)
        val _db = dao.database
        // Room check that throws when this is called from within a suspending transaction.
        _db.assertNotSuspendingTransaction()
        val _cursor = query(_db, _statement, false, null)
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent,
            // so a schema mismatch fails before any row is read.
            val _cursorIndexOfRecordId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOldName = getColumnIndexOrThrow(_cursor, "old_name")
            val _cursorIndexOfOldPositionPath = getColumnIndexOrThrow(_cursor, "old_position_path")
            val _cursorIndexOfOldPositionUri = getColumnIndexOrThrow(_cursor, "old_position_uri")
            val _cursorIndexOfNowPosition = getColumnIndexOrThrow(_cursor, "now_position")
            val _cursorIndexOfFileType = getColumnIndexOrThrow(_cursor, "fileType")
            val _cursorIndexOfTime = getColumnIndexOrThrow(_cursor, "time")
            val _cursorIndexOfPreviewPosition = getColumnIndexOrThrow(_cursor, "preview_position")
            val _cursorIndexOfEnhanced = getColumnIndexOrThrow(_cursor, "enhanced_confusion")
            val _cursorIndexOfFolderName = getColumnIndexOrThrow(_cursor, "folder_name")
            val _cursorIndexOfFileSize = getColumnIndexOrThrow(_cursor, "file_size")
            val _cursorIndexOfVideoLength = getColumnIndexOrThrow(_cursor, "video_time")
            val _cursorIndexOfIsMark = getColumnIndexOrThrow(_cursor, "is_mark")
            // The list is sized from the row count, so adding rows never grows it; a query with no
            // rows returns an empty list, never null.
            val _result = ArrayList<RecycleBinInfo>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: RecycleBinInfo
                val _tmpRecordId: Long
                // The id is read without a null check, unlike every other column.
                _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId)
                // Each nullable column is tested with isNull first, because getLong or getInt on a
                // NULL cell could not be told apart from a stored 0.
                val _tmpOldName: String?
                if (_cursor.isNull(_cursorIndexOfOldName)) {
                    _tmpOldName = null
                } else {
                    _tmpOldName = _cursor.getString(_cursorIndexOfOldName)
                }
                val _tmpOldPositionPath: String?
                if (_cursor.isNull(_cursorIndexOfOldPositionPath)) {
                    _tmpOldPositionPath = null
                } else {
                    _tmpOldPositionPath = _cursor.getString(_cursorIndexOfOldPositionPath)
                }
                val _tmpOldPositionUri: String?
                if (_cursor.isNull(_cursorIndexOfOldPositionUri)) {
                    _tmpOldPositionUri = null
                } else {
                    _tmpOldPositionUri = _cursor.getString(_cursorIndexOfOldPositionUri)
                }
                val _tmpNowPosition: String?
                if (_cursor.isNull(_cursorIndexOfNowPosition)) {
                    _tmpNowPosition = null
                } else {
                    _tmpNowPosition = _cursor.getString(_cursorIndexOfNowPosition)
                }
                val _tmpFileType: String?
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFileType = null
                } else {
                    _tmpFileType = _cursor.getString(_cursorIndexOfFileType)
                }
                val _tmpTime: Long?
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null
                } else {
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                }
                val _tmpPreviewPosition: String?
                if (_cursor.isNull(_cursorIndexOfPreviewPosition)) {
                    _tmpPreviewPosition = null
                } else {
                    _tmpPreviewPosition = _cursor.getString(_cursorIndexOfPreviewPosition)
                }
                val _tmpEnhanced: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfEnhanced)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfEnhanced)
                }
                // enhanced_confusion is stored as an integer: NULL stays null, 0 becomes false,
                // and any other value, such as 2, becomes true.
                _tmpEnhanced = _tmp?.let { it != 0 }
                val _tmpFolderName: String?
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName)
                }
                val _tmpFileSize: Long?
                if (_cursor.isNull(_cursorIndexOfFileSize)) {
                    _tmpFileSize = null
                } else {
                    _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize)
                }
                val _tmpVideoLength: Long?
                if (_cursor.isNull(_cursorIndexOfVideoLength)) {
                    _tmpVideoLength = null
                } else {
                    _tmpVideoLength = _cursor.getLong(_cursorIndexOfVideoLength)
                }
                // is_mark keeps its raw integer form and is not turned into a boolean.
                val _tmpIsMark: Int?
                if (_cursor.isNull(_cursorIndexOfIsMark)) {
                    _tmpIsMark = null
                } else {
                    _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark)
                }
                // The arguments are positional, so their order must match the RecycleBinInfo
                // constructor parameters exactly.
                _item = RecycleBinInfo(_tmpRecordId, _tmpOldName, _tmpOldPositionPath, _tmpOldPositionUri, _tmpNowPosition, _tmpFileType, _tmpTime, _tmpPreviewPosition, _tmpEnhanced, _tmpFolderName, _tmpFileSize, _tmpVideoLength, _tmpIsMark)
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing the cursor and releasing the statement here hands back the pooled query even
            // if a getter throws partway through a row.
            _cursor.close()
            _statement.release()
        }
    }
}
