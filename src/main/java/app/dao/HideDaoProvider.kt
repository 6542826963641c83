package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import com.me.lib_room.database.VideoDataBase_Impl

/**
 * Holds the hide and unhide queries; statement numbers 8 to 15 are used only here.
 */
class HideDaoProvider(@JvmField val database: VideoDataBase_Impl) {

    @JvmField val insertionAdapter = MediaDao(database, 2)

    /**
     * Construction alone must be enough for these, since the references are dropped at once.
     */
    init {
        // Built but not kept.
        NotepadUpdateAdapter(database, 1)
        SqlStatement(database, 9)
    }

    @JvmField val photoPool = SqlStatement(database, 10)

    @JvmField val videoPool = SqlStatement(database, 11)

    @JvmField val videoNamePool = SqlStatement(database, 12)

    @JvmField val renameStatement = SqlStatement(database, 13)

    @JvmField val updateFolderStatement = SqlStatement(database, 14)

    /** Renames a folder: every row of the folder (its marker row too) takes the new name. */
    @JvmField val folderRenamePool = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "UPDATE hideVideo SET folder_name = ? WHERE folder_name = ?"
    }

    @JvmField val deleteByIdStatement = SqlStatement(database, 15)

    @JvmField val queryHideMedia = SqlStatement(database, 8)

    /** Sets now_position of the video with this id; the number of rows changed. */
    suspend fun updatePreviewPosition(id: Long, path: String): Int =
        CoroutinesRoom.execute(database, true, UpdateStringTask(this, path, id, 1)) as Int

    /** Rows of hideVideo whose fileType is [fileType]. */
    fun countVideo(fileType: String): Long {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hideVideo WHERE fileType = ?", 1)
        statement.bindString(1, fileType)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** preview_position of every hideVideo row whose fileType is [fileType]. */
    fun allPreviewPath(fileType: String): List<String> {
        val statement = RoomSQLiteQuery.acquire("SELECT preview_position FROM hideVideo WHERE fileType = ?", 1)
        statement.bindString(1, fileType)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            val list = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0)) list.add(cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
