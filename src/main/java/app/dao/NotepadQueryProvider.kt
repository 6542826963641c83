/*
 * Maintains the recycle_bin records of VideoDataBase_Impl: it inserts in a transaction, deletes by
 * id, sets is_mark in bulk, looks records up by id and lists ids by fileType. All three write
 * methods go through the private update helper. The helper takes one of the held statements and a
 * binder lambda, binds the values, runs executeUpdateDelete inside a transaction and returns the
 * statement to its pool in finally.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.recyclebin2.RecycleBinInfoQuery
import com.me.lib_room.database.VideoDataBase_Impl
import com.me.lib_room.entity.RecycleBinInfo

class NotepadQueryProvider(@JvmField val database: VideoDataBase_Impl) {

    @JvmField val mediaDao = MediaDao(database, 4)

    @JvmField val deleteByIdStatement = SqlStatement(database, 19)

    @JvmField val statementPool = SqlStatement(database, 20)

    @JvmField val lastedNotepad = SqlStatement(database, 21)

    @JvmField val findNotepads = SqlStatement(database, 22)

    /** Row id of the new record, -1 when no row was written. */
    fun insert(recycleBinInfo: RecycleBinInfo): Long {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val id = mediaDao.insertAndReturnId(recycleBinInfo)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The id is bound at index 1; the count is 0 when no record matches.
     */
    fun deleteById(id: Long): Int = update(deleteByIdStatement) { it.bindLong(1, id) }

    /** Sets is_mark on every record of [fileType]. */
    fun updatePreviewPosition(fileType: String, isMark: Int): Int = update(lastedNotepad) {
        it.bindLong(1, isMark.toLong())
        it.bindString(2, fileType)
    }

    /** Sets is_mark on every record. */
    fun update(isMark: Int): Int = update(findNotepads) { it.bindLong(1, isMark.toLong()) }

    /** Throws when no record has this id. */
    suspend fun queryById(id: Long): RecycleBinInfo = RecycleBinInfoQuery(id)()!!

    /**
     * An unmatched fileType gives an empty list, and a NULL id column becomes a null entry rather
     * than 0.
     */
    fun idsByFileType(fileType: String): ArrayList<Long?> {
        val statement = RoomSQLiteQuery.acquire("select id from recycle_bin where fileType = ?", 1)
        statement.bindString(1, fileType)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            // The list is presized to the row count, so it does not grow while filling.
            val ids = ArrayList<Long?>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(if (cursor.isNull(0)) null else cursor.getLong(0))
            }
            return ids
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** Runs one shared write statement in a transaction; the number of rows changed. */
    private fun update(pool: SqlStatement, bind: (androidx.sqlite.db.SupportSQLiteStatement) -> Unit): Int {
        database.assertNotSuspendingTransaction()
        val statement = pool.acquire()
        // Binding runs after acquire and before the try, so the caller's lambda fills every
        // placeholder before the transaction opens.
        bind(statement)
        try {
            database.beginTransaction()
            try {
                val count = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                return count
            } finally {
                database.endTransaction()
            }
        } finally {
            // Returns the statement to the pool it came from, so later calls on the same pool
            // reuse it.
            pool.release(statement)
        }
    }
}
