/*
 * Loads every recycle-bin row whose time is at or before a cutoff. The query runs synchronously on
 * the calling thread against the recycle-bin DAO's database. The cutoff is bound and each column
 * index is resolved by name once. Each row then becomes a RecycleBinInfo, with SQL NULL columns
 * mapped to null. The cursor is closed and the pooled statement released in finally, even when a
 * column lookup or a row read throws.
 */
package app.recyclebin2

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import com.me.lib_room.entity.RecycleBinInfo

/**
 * deleteResult is compared as a plain long with the time column. A row whose time equals it is
 * included, and a row with NULL time never matches.
 */
suspend fun queryExpiredRecycleBin(deleteResult: Long): List<RecycleBinInfo> {
    val dao = HideDatabaseHolder.recycleBinDao()
    val _sql = "select * from recycle_bin where time<= ?"
    // acquire takes the placeholder count, 1 here, which must match the single ? in the SQL.
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)
    // Bind indices start at 1, so this fills the only placeholder.
    _statement.bindLong(1, deleteResult)

    val db = dao.database
    // Room's check that no suspending transaction is active, because the blocking query below runs
    // outside such a transaction.
    db.assertNotSuspendingTransaction()
    // The cursor is not copied and no cancellation signal is given, so once the query starts it
    // cannot be cancelled.
    val _cursor = query(db, _statement, false, null)
    try {
        // getColumnIndexOrThrow throws if the result lacks a named column, so a schema mismatch
        // fails here before any row is read.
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

        // The list is pre-sized to the row count. When no row has an old enough time, the result
        // is an empty list, not null.
        return ArrayList<RecycleBinInfo>(_cursor.count).apply {
            // Each row is read through the indices above. A nullable column is checked with isNull
            // before it is read. enhanced_confusion becomes a Boolean: 0 gives false, any other
            // integer gives true, and NULL stays null.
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
                        time = if (_cursor.isNull(_cursorIndexOfTime)) null else _cursor.getLong(
                            _cursorIndexOfTime
                        ),
                        previewPosition = if (_cursor.isNull(_cursorIndexOfPreviewPosition)) null else _cursor.getString(
                            _cursorIndexOfPreviewPosition
                        ),
                        enhanced = (if (_cursor.isNull(_cursorIndexOfEnhancedConfusion)) null else _cursor.getInt(
                            _cursorIndexOfEnhancedConfusion
                        ))?.let { it != 0 },
                        folderName = if (_cursor.isNull(_cursorIndexOfFolderName)) null else _cursor.getString(_cursorIndexOfFolderName),
                        fileSize = if (_cursor.isNull(_cursorIndexOfFileSize)) null else _cursor.getLong(
                            _cursorIndexOfFileSize
                        ),
                        videoTime = if (_cursor.isNull(_cursorIndexOfVideoTime)) null else _cursor.getLong(
                            _cursorIndexOfVideoTime
                        ),
                        isMark = if (_cursor.isNull(_cursorIndexOfIsMark)) null else _cursor.getInt(
                            _cursorIndexOfIsMark
                        )
                    )
                )
            }
        }
    } finally {
        // The cursor is closed before the statement is released. Releasing returns the statement
        // to Room's shared pool, so it must not be touched afterwards.
        _cursor.close()
        _statement.release()
    }
}
