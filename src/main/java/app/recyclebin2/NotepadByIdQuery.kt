package app.recyclebin2

import android.os.CancellationSignal
import app.chars.CloseableUtils
import app.dao.NotepadQueryTask
import app.statements.DensityUtils

/**
 * Runs the lookup with a fresh cancellation signal and returns the untyped result, which callers
 * must cast.
 */
suspend fun queryNotepadById(id: Long): Any? {
    val dao = DbExecutor.getDatabase()
    val _sql = "select * from notepad where id= ?"
    val _statement = DensityUtils.acquire(1, _sql)
    _statement.bindLong(1, id)

    val _cancellationSignal = CancellationSignal()
    val task = NotepadQueryTask(dao, _statement, 0)
    val arg = dao.database
    return CloseableUtils.execute(arg, _cancellationSignal, task)
}
