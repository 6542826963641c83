/*
 * Loads the recycle-bin rows whose id is in a list. One ? is written per id, and each id or NULL
 * is bound in list order. Every row is mapped to a RecycleBinInfo just as queryExpiredRecycleBin
 * maps its rows. The query runs synchronously on the calling thread, and finally always closes the
 * cursor and releases the statement.
 */
package app.recyclebin2

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import com.me.lib_room.entity.RecycleBinInfo

/**
 * A duplicate id adds a placeholder, but each matching row still comes back once. Rows come back
 * in the database's order, not the list's.
 */
suspend fun queryRecycleBinByIds(ids: List<Long?>): List<RecycleBinInfo> {
    val dao = HideDatabaseHolder.recycleBinDao()
    val builder = StringBuilder()
    builder.append("select * from recycle_bin where id IN (")
    val _inputSize = ids.size
    // Writes _inputSize comma-separated ? marks. For example, three ids give "id IN (?,?,?)".
    appendPlaceholders(builder, _inputSize)
    builder.append(")")
    val _sql = builder.toString()
    // The argument count given to acquire must equal the number of placeholders written above.
    val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize)
    // Bind indices start at 1. The counter advances once for each id, null or not, so each value
    // stays aligned with its own placeholder.
    var _argIndex = 1
    ids.forEach { item ->
        if (item == null) {
            // id IN (NULL) matches nothing in SQL, so a null entry adds no rows.
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindLong(_argIndex, item)
        }
        _argIndex++
    }
    val db = dao.database
    // Room's check that no suspending transaction is active, because this blocking query runs
    // outside such a transaction.
    db.assertNotSuspendingTransaction()
    // No cursor copy and no cancellation signal, so the query runs to completion once started.
    val _cursor = query(db, _statement, false, null)
    try {
        // Column indices are resolved by name once, before the loop. A missing column throws here,
        // before any row is read.
        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfOldName = getColumnIndexOrThrow(_cursor, "old_name")
        val _cursorIndexOfOldPositionPath = getColumnIndexOrThrow(_cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri = getColumnIndexOrThrow(_cursor, "old_position_uri")
        val _cursorIndexOfNowPosition = getColumnIndexOrThrow(_cursor, "now_position")
        val _cursorIndexOfFileType = getColumnIndexOrThrow(_cursor, "fileType")
        val _cursorIndexOfTime = getColumnIndexOrThrow(_cursor, "time")
        val _cursorIndexOfPreviewPosition = getColumnIndexOrThrow(_cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion = getColumnIndexOrThrow(_cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName = getColumnIndexOrThrow(_cursor, "folder_name")
        val _cursorIndexOfFileSize = getColumnIndexOrThrow(_cursor, "file_size")
        val _cursorIndexOfVideoTime = getColumnIndexOrThrow(_cursor, "video_time")
        val _cursorIndexOfIsMark = getColumnIndexOrThrow(_cursor, "is_mark")

        // The list is pre-sized to the row count. When no id matches, the result is an empty list.
        return ArrayList<RecycleBinInfo>(_cursor.count).apply {
            // Each row reads the columns through the indices above, checking nullable ones with
            // isNull first. enhanced_confusion becomes a Boolean: 0 gives false, any other integer
            // gives true, and NULL stays null.
            while (_cursor.moveToNext()) {
                add(
                    RecycleBinInfo(
                        recordId = _cursor.getLong(_cursorIndexOfId),
                        oldName = if (_cursor.isNull(_cursorIndexOfOldName)) null else _cursor.getString(_cursorIndexOfOldName),
                        oldPositionPath = if (_cursor.isNull(_cursorIndexOfOldPositionPath)) null else _cursor.getString(
                            _cursorIndexOfOldPositionPath
                        ),
                        oldPositionUri = if (_cursor.isNull(_cursorIndexOfOldPositionUri)) null else _cursor.getString(
                            _cursorIndexOfOldPositionUri
                        ),
                        nowPosition = if (_cursor.isNull(_cursorIndexOfNowPosition)) null else _cursor.getString(
                            _cursorIndexOfNowPosition
                        ),
                        fileType = if (_cursor.isNull(_cursorIndexOfFileType)) null else _cursor.getString(
                            _cursorIndexOfFileType
                        ),
                        time = if (_cursor.isNull(_cursorIndexOfTime)) null else _cursor.getLong(_cursorIndexOfTime),
                        previewPosition = if (_cursor.isNull(_cursorIndexOfPreviewPosition)) null else _cursor.getString(
                            _cursorIndexOfPreviewPosition
                        ),
                        enhanced = (if (_cursor.isNull(_cursorIndexOfEnhancedConfusion)) null else _cursor.getInt(
                            _cursorIndexOfEnhancedConfusion
                        ))?.let { it != 0 },
                        folderName = if (_cursor.isNull(_cursorIndexOfFolderName)) null else _cursor.getString(_cursorIndexOfFolderName),
                        fileSize = if (_cursor.isNull(_cursorIndexOfFileSize)) null else _cursor.getLong(_cursorIndexOfFileSize),
                        videoTime = if (_cursor.isNull(_cursorIndexOfVideoTime)) null else _cursor.getLong(_cursorIndexOfVideoTime),
                        isMark = if (_cursor.isNull(_cursorIndexOfIsMark)) null else _cursor.getInt(_cursorIndexOfIsMark)
                    )
                )
            }
        }
    } finally {
        // This runs after success and after an exception. Releasing returns the statement to
        // Room's pool, so it must not be used after this.
        _cursor.close()
        _statement.release()
    }
}
