package app.recyclebin2

import app.statements.DensityUtils
import com.me.lib_room.entity.RecycleBinInfo
import com.me.mod_notepad.preview.ViewHelper

suspend fun queryExpiredRecycleBin(deleteResult: Long): List<RecycleBinInfo> {
    val dao = RecycleBinRepository.getDatabase()
    // The cutoff is inclusive, e.g. with 1000 a row timed exactly 1000 is returned. Rows with NULL
    // time never match.
    val _sql = "select * from recycle_bin where time<= ?"
    val _statement = DensityUtils.acquire(1, _sql)
    _statement.bindLong(1, deleteResult)

    val db = dao.database
    db.retain()
    // Rows come back in no defined order because there is no ORDER BY.
    val _cursor = ViewHelper.query(db, _statement)
    try {
        // Column positions are looked up by name once and reused for every row, so select * column
        // order does not matter.
        val _cursorIndexOfId = com.bumptech.glide.try_.super__3(_cursor, "id")
        val _cursorIndexOfOldName = com.bumptech.glide.try_.super__3(_cursor, "old_name")
        val _cursorIndexOfOldPositionPath = com.bumptech.glide.try_.super__3(_cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri = com.bumptech.glide.try_.super__3(_cursor, "old_position_uri")
        val _cursorIndexOfNowPosition = com.bumptech.glide.try_.super__3(_cursor, "now_position")
        val _cursorIndexOfFileType = com.bumptech.glide.try_.super__3(_cursor, "fileType")
        val _cursorIndexOfTime = com.bumptech.glide.try_.super__3(_cursor, "time")
        val _cursorIndexOfPreviewPosition = com.bumptech.glide.try_.super__3(_cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion = com.bumptech.glide.try_.super__3(_cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName = com.bumptech.glide.try_.super__3(_cursor, "folder_name")
        val _cursorIndexOfFileSize = com.bumptech.glide.try_.super__3(_cursor, "file_size")
        val _cursorIndexOfVideoTime = com.bumptech.glide.try_.super__3(_cursor, "video_time")
        val _cursorIndexOfIsMark = com.bumptech.glide.try_.super__3(_cursor, "is_mark")

        // The list is presized to the row count. moveToNext moves from before the first row, so
        // every row is visited.
        return ArrayList<RecycleBinInfo>(_cursor.count).apply {
            while (_cursor.moveToNext()) {
                add(
                    RecycleBinInfo(
                        id = _cursor.getLong(_cursorIndexOfId),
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
                        enhancedConfusion = (if (_cursor.isNull(_cursorIndexOfEnhancedConfusion)) null else _cursor.getInt(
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
        // This executes even if building a row throws, releasing both the cursor and the
        // statement.
        _cursor.close()
        _statement.release()
    }
}
