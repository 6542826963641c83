/*
 * Reads the id column of every notepad row and returns the ids as longs, running a prepared Room
 * statement through Room's coroutine executor with a cancellation signal.
 */
package app.recyclebin2

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.os.CancellationSignal
import app.dao.NotepadQueryTask

class NotepadIdsQuery {
    suspend operator fun invoke(): List<Long> {
        val database = DbExecutor.notepadDao()
        val sql = "select id from notepad"
        // The second argument is zero because the SQL has no placeholders to bind.
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cancel = CancellationSignal()
        val task = NotepadQueryTask(database, statement, 1)
        return CoroutinesRoom.execute(database.database, false, cancel, task) as List<Long>
    }
}
