/*
 * Gives access to the elviZa table of VideoDataBase_Impl. It holds adapters and shared statements
 * that each instance builds once on the same database, and it runs two read queries directly. Each
 * query acquires a RoomSQLiteQuery and checks that it is not inside a suspending transaction. It
 * then reads through a cursor and closes both the cursor and the query in finally, so the pooled
 * query goes back even when reading throws.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import com.me.lib_room.database.VideoDataBase_Impl
import com.me.lib_room.entity.HidePhotoInfo

/**
 * Properties and the init block run in the order written, so both MediaDao instances exist before
 * the init block runs and the statements below it are built after.
 */
class DaoProvider(@JvmField val database: VideoDataBase_Impl) {

    @JvmField val insertAdapter = MediaDao(database, 0)

    @JvmField val videoDao = MediaDao(database, 1)

    init {
        // Built but not kept.
        NotepadUpdateAdapter(database, 0)
        SqlStatement(database, 2)
    }

    @JvmField val photoPool = SqlStatement(database, 3)

    @JvmField val videoPool = SqlStatement(database, 4)

    @JvmField val photoNamePool = SqlStatement(database, 5)

    @JvmField val renameStatement = SqlStatement(database, 6)

    @JvmField val updateFolderStatement = SqlStatement(database, 7)

    /** Renames a folder: every row of the folder (its marker row too) takes the new name. */
    @JvmField val folderRenamePool = object : SharedSQLiteStatement(database) {
        // Index 1 takes the new name and index 2 the old one; binding "Trips" then "Travel" moves
        // every Travel row into Trips.
        override fun createQuery(): String = "UPDATE elviZa SET folder_name = ? WHERE folder_name = ?"
    }

    @JvmField val deleteByIdStatement = SqlStatement(database, 0)

    @JvmField val queryMedia = SqlStatement(database, 1)

    /** Rows of elviZa with this id: 1 while the photo is hidden, else 0. */
    fun countById(id: Long): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM elviZa WHERE id = ?", 1)
        statement.bindLong(1, id)
        database.assertNotSuspendingTransaction()
        // No cursor copy and no cancellation signal are requested.
        val cursor = query(database, statement, false, null)
        try {
            // COUNT(*) returns one row, so the 0 fallback is reached only on an empty cursor.
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** Every hidden photo, by name. */
    fun getAllPhotoByName(): List<HidePhotoInfo> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM elviZa WHERE fileType = 'photo' ORDER BY old_name ASC", 0)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // The rows are converted while the cursor is still open, in old_name ascending order;
            // any element that is not a HidePhotoInfo throws ClassCastException at the cast.
            return EntityPagingSource(statement, database, arrayOf("elviZa"), 1).convertRows(cursor).map { it as HidePhotoInfo }
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
