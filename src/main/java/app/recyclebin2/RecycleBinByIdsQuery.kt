package app.recyclebin2

import app.statements.DensityUtils
import app.util.PlaceholderUtil
import com.me.lib_room.entity.RecycleBinInfo
import com.me.mod_notepad.preview.ViewHelper

suspend fun queryRecycleBinByIds(ids: List<Long?>): List<RecycleBinInfo> {
    val dao = RecycleBinRepository.getDatabase()
    val builder = StringBuilder()
    // Builds one placeholder per id, e.g. three ids give "id IN (?,?,?)", so the statement's
    // argument count must equal ids.size.
    builder.append("select * from recycle_bin where id IN (")
    val _inputSize = ids.size
    PlaceholderUtil.appendPlaceholders(_inputSize, builder)
    builder.append(")")
    val _sql = builder.toString()
    val _statement = DensityUtils.acquire(_inputSize, _sql)
    // SQL arguments are 1-based. The index advances for every id, null or not, so each bind stays
    // aligned with its placeholder.
    var _argIndex = 1
    ids.forEach { item ->
        if (item == null) {
            // A NULL inside IN never matches, so null ids add no rows.
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindLong(_argIndex, item)
        }
        _argIndex++
    }
    val db = dao.database
    db.retain()
    // Duplicate ids still return each row once. With no ORDER BY, results need not follow the
    // order of ids.
    val _cursor = ViewHelper.query(db, _statement)
    try {
        // Each column position is resolved once by name before the loop, so rows are read
        // independently of the column order of select *.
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

        // The cursor starts before the first row, so moveToNext also reaches row one. Capacity
        // comes from the row count.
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
                        time = if (_cursor.isNull(_cursorIndexOfTime)) null else _cursor.getLong(_cursorIndexOfTime),
                        previewPosition = if (_cursor.isNull(_cursorIndexOfPreviewPosition)) null else _cursor.getString(
                            _cursorIndexOfPreviewPosition
                        ),
                        enhancedConfusion = (if (_cursor.isNull(_cursorIndexOfEnhancedConfusion)) null else _cursor.getInt(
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
        // This runs even when mapping a row throws, so the cursor and statement are always freed.
        _cursor.close()
        _statement.release()
    }
}
