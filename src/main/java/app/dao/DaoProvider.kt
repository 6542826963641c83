package app.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.me.lib_room.database.VideoDataBase_Impl

/**
 * Every DAO and statement here shares one database; the number passed picks which query or
 * behaviour each instance takes.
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

    /**
     * Statement numbers are not in declaration order; query code 0 is shared with no other
     * statement in this class.
     */
    @JvmField val deleteByIdStatement = SqlStatement(database, 0)

    @JvmField val queryMedia = SqlStatement(database, 1)

    /** Rows of elviZa with this id: 1 while the photo is hidden, else 0. */
    fun countById(id: Long): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM elviZa WHERE id = ?", 1)
        statement.bindLong(1, id)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
