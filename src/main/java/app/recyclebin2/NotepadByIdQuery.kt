/*
 * Looks up a notepad row by id. CoroutinesRoom.execute runs NotepadQueryTask outside a transaction
 * and cancels the query through the signal if the coroutine is cancelled. The result comes back
 * untyped, as Any?.
 */
package app.recyclebin2

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import android.os.CancellationSignal
import app.dao.NotepadQueryTask

suspend fun queryNotepadById(id: Long): Any? {
    val dao = DbExecutor.getDatabase()
    val _sql = "select * from notepad where id= ?"
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, id)

    val _cancellationSignal = CancellationSignal()
    val task = NotepadQueryTask(dao, _statement, 0)
    val arg = dao.database
    return CoroutinesRoom.execute(arg, false, _cancellationSignal, task)
}
