/*
 * Reads and writes notepad notes in VideoDataBase_Impl. Each blocking write first checks that it
 * is not inside a suspending transaction and then opens a transaction. It marks the transaction
 * successful only after the write returns and ends it in finally, so a write that throws is rolled
 * back. The suspend methods pass task objects to CoroutinesRoom.execute with inTransaction set to
 * true. The lookup by id is delegated to queryNotepadById.
 */
package app.dao

import androidx.room.CoroutinesRoom
import app.recyclebin2.queryNotepadById
import com.me.lib_room.database.VideoDataBase_Impl
import com.me.lib_room.entity.NotepadInfo

class NotepadDaoProvider(@JvmField val database: VideoDataBase_Impl) {

    @JvmField val notepadDao = MediaDao(database, 3)

    @JvmField val notepadUpdateAdapter = NotepadUpdateAdapter(database, 2)

    @JvmField val deleteByIdStatement = SqlStatement(database, 16)

    @JvmField val notepadUpdatePool = SqlStatement(database, 17)

    @JvmField val notepadPool = SqlStatement(database, 18)

    /** Row id of the new note, -1 when no row was written. */
    fun insert(notepadInfo: NotepadInfo): Long {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val id = notepadDao.insertAndReturnId(notepadInfo)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }

    /** Rewrites the row with the note's id; the number of rows changed. */
    fun update(notepadInfo: NotepadInfo): Int {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The adapter binds recordId into the WHERE clause, so a note whose recordId matches
            // no row changes nothing and 0 is returned.
            val count = notepadUpdateAdapter.handle(notepadInfo)
            database.setTransactionSuccessful()
            return count
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The result is cast to a nullable NotepadInfo, so null passes through and a result of any
     * other type throws.
     */
    suspend fun getNotepadById(id: Long): NotepadInfo? = queryNotepadById(id) as NotepadInfo?

    fun deleteById(id: Long): Int {
        database.assertNotSuspendingTransaction()
        val statement = deleteByIdStatement.acquire()
        statement.bindLong(1, id)
        // The outer finally returns the statement to deleteByIdStatement whether the delete
        // succeeds or throws; the inner finally ends the transaction first.
        try {
            database.beginTransaction()
            try {
                // Gives the number of rows deleted, 0 when no note has this id.
                val count = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                return count
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteByIdStatement.release(statement)
        }
    }

    /** Sets mark on every note. */
    suspend fun processBatch(mark: Int) {
        // The value returned by execute is dropped, so callers get no count.
        CoroutinesRoom.execute(database, true, TransactionTask(mark, 2, this))
    }

    /** Sets mark on the note with this id; the number of rows changed. */
    suspend fun updateTimedTask(mark: Int, id: Long): Int =
        CoroutinesRoom.execute(database, true, UpdateTimedTask(this, mark, 2, id)) as Int
}
