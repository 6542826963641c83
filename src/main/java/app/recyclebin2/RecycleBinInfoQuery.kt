/*
 * Loads one recycle-bin record by its id and maps that row into a RecycleBinInfo, or returns null
 * when no row matches. A statement with one bound argument runs synchronously on the calling
 * coroutine's thread. The cursor and the statement are released in finally, whether the method
 * returns or throws.
 */
package app.recyclebin2

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import android.database.Cursor
import com.me.lib_room.entity.RecycleBinInfo

class RecycleBinInfoQuery(private val recordId: Long) {
    suspend operator fun invoke(): RecycleBinInfo? {
        val provider = HideDatabaseHolder.recycleBinDao()
        val sql = "select * from recycle_bin where id = ? "
        // There is one bind slot for the single placeholder, and bindLong counts slots from 1.
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindLong(1, recordId)
        val database = provider.database
        // Throws if called inside a suspending transaction, because this query reads the cursor
        // directly instead of going through the coroutine executor.
        database.assertNotSuspendingTransaction()
        // The cursor is not copied into memory, and no cancellation signal is passed.
        val cursor: Cursor = query(database, statement, false, null)
        try {
            // Each lookup throws if its column is missing, so a schema mismatch fails before any
            // row is read.
            val columnIndex0 = getColumnIndexOrThrow(cursor, "id")
            val columnIndex1 = getColumnIndexOrThrow(cursor, "old_name")
            val columnIndex2 = getColumnIndexOrThrow(cursor, "old_position_path")
            val columnIndex3 = getColumnIndexOrThrow(cursor, "old_position_uri")
            val columnIndex4 = getColumnIndexOrThrow(cursor, "now_position")
            val columnIndex5 = getColumnIndexOrThrow(cursor, "fileType")
            val columnIndex6 = getColumnIndexOrThrow(cursor, "time")
            val columnIndex7 = getColumnIndexOrThrow(cursor, "preview_position")
            val columnIndex8 = getColumnIndexOrThrow(cursor, "enhanced_confusion")
            val columnIndex9 = getColumnIndexOrThrow(cursor, "folder_name")
            val columnIndex10 = getColumnIndexOrThrow(cursor, "file_size")
            val columnIndex11 = getColumnIndexOrThrow(cursor, "video_time")
            val columnIndex12 = getColumnIndexOrThrow(cursor, "is_mark")
            // Only the first row is read, and an empty result gives null.
            val entity = if (cursor.moveToFirst()) {
                val id = cursor.getLong(columnIndex0)
                // Every column except id is read null-safely, so SQL NULL becomes Kotlin null
                // rather than 0 or an empty string.
                val oldName = if (cursor.isNull(columnIndex1)) null else cursor.getString(columnIndex1)
                val oldPath = if (cursor.isNull(columnIndex2)) null else cursor.getString(columnIndex2)
                val oldUri = if (cursor.isNull(columnIndex3)) null else cursor.getString(columnIndex3)
                val nowPosition = if (cursor.isNull(columnIndex4)) null else cursor.getString(columnIndex4)
                val fileType = if (cursor.isNull(columnIndex5)) null else cursor.getString(columnIndex5)
                val time = if (cursor.isNull(columnIndex6)) null else cursor.getLong(columnIndex6)
                val previewPosition = if (cursor.isNull(columnIndex7)) null else cursor.getString(columnIndex7)
                // Any nonzero integer maps to true. For example, 1 or 5 give true and 0 gives
                // false.
                val enhancedConfusion = if (cursor.isNull(columnIndex8)) null else (cursor.getInt(columnIndex8) != 0)
                val folderName = if (cursor.isNull(columnIndex9)) null else cursor.getString(columnIndex9)
                val fileSize = if (cursor.isNull(columnIndex10)) null else cursor.getLong(columnIndex10)
                val videoTime = if (cursor.isNull(columnIndex11)) null else cursor.getLong(columnIndex11)
                // Unlike enhanced_confusion, this value stays a raw Int, so values other than 0
                // and 1 pass through unchanged.
                val isMark = if (cursor.isNull(columnIndex12)) null else cursor.getInt(columnIndex12)
                RecycleBinInfo(id, oldName, oldPath, oldUri, nowPosition, fileType, time, previewPosition, enhancedConfusion, folderName, fileSize, videoTime, isMark)
            } else null
            return entity
        } finally {
            // Runs on both return and exception. After release the statement goes back to Room's
            // shared pool and must not be used again.
            cursor.close()
            statement.release()
        }
    }
}
