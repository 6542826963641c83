package app.recyclebin2

import android.database.Cursor
import app.sql.QueryFactory
import com.bumptech.glide.try_
import com.me.lib_room.entity.RecycleBinInfo
import com.me.mod_notepad.preview.ViewHelper

class RecycleBinInfoQuery(private val recordId: Long) {
    suspend operator fun invoke(): RecycleBinInfo? {
        val provider = RecycleBinRepository.getDatabase()
        val sql = "select * from recycle_bin where id = ? "
        // The 1 matches the single placeholder, which is bound to recordId next.
        val statement = QueryFactory.acquire(1, sql)
        statement.bindLong(1, recordId)
        val database = provider.database
        database.open()
        val cursor: Cursor = ViewHelper.query(database, statement)
        try {
            // Column positions are looked up by name once, before any row is read.
            val columnIndex0 = try_.super__3(cursor, "id")
            val columnIndex1 = try_.super__3(cursor, "old_name")
            val columnIndex2 = try_.super__3(cursor, "old_position_path")
            val columnIndex3 = try_.super__3(cursor, "old_position_uri")
            val columnIndex4 = try_.super__3(cursor, "now_position")
            val columnIndex5 = try_.super__3(cursor, "fileType")
            val columnIndex6 = try_.super__3(cursor, "time")
            val columnIndex7 = try_.super__3(cursor, "preview_position")
            val columnIndex8 = try_.super__3(cursor, "enhanced_confusion")
            val columnIndex9 = try_.super__3(cursor, "folder_name")
            val columnIndex10 = try_.super__3(cursor, "file_size")
            val columnIndex11 = try_.super__3(cursor, "video_time")
            val columnIndex12 = try_.super__3(cursor, "is_mark")
            // Only the first row is read; if no row has this id, the result is null.
            val entity = if (cursor.moveToFirst()) {
                val id = cursor.getLong(columnIndex0)
                // Each nullable column is checked with isNull first, so a stored NULL stays null
                // rather than becoming an empty or zero value.
                val oldName = if (cursor.isNull(columnIndex1)) null else cursor.getString(columnIndex1)
                val oldPath = if (cursor.isNull(columnIndex2)) null else cursor.getString(columnIndex2)
                val oldUri = if (cursor.isNull(columnIndex3)) null else cursor.getString(columnIndex3)
                val nowPosition = if (cursor.isNull(columnIndex4)) null else cursor.getString(columnIndex4)
                val fileType = if (cursor.isNull(columnIndex5)) null else cursor.getString(columnIndex5)
                val time = if (cursor.isNull(columnIndex6)) null else cursor.getLong(columnIndex6)
                val previewPosition = if (cursor.isNull(columnIndex7)) null else cursor.getString(columnIndex7)
                // enhanced_confusion is stored as an integer; any non-zero value reads as true.
                val enhancedConfusion = if (cursor.isNull(columnIndex8)) null else (cursor.getInt(columnIndex8) != 0)
                val folderName = if (cursor.isNull(columnIndex9)) null else cursor.getString(columnIndex9)
                val fileSize = if (cursor.isNull(columnIndex10)) null else cursor.getLong(columnIndex10)
                val videoTime = if (cursor.isNull(columnIndex11)) null else cursor.getLong(columnIndex11)
                val isMark = if (cursor.isNull(columnIndex12)) null else cursor.getInt(columnIndex12)
                RecycleBinInfo(id, oldName, oldPath, oldUri, nowPosition, fileType, time, previewPosition, enhancedConfusion, folderName, fileSize, videoTime, isMark)
            } else null
            return entity
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
