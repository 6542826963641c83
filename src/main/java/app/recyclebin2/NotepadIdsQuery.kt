package app.recyclebin2

import android.os.CancellationSignal
import app.chars.CloseableUtils
import app.dao.NotepadQueryTask
import app.sql.QueryFactory

class NotepadIdsQuery {
    suspend operator fun invoke(): List<Long> {
        val database = DaoProvider.notepadDao()
        val sql = "select id from notepad"
        // The query has no placeholders, so it is acquired with zero arguments and returns every
        // notepad id.
        val statement = QueryFactory.acquire(0, sql)
        val cancel = CancellationSignal()
        val task = NotepadQueryTask(database, statement, 1)
        return CloseableUtils.runCancellable(database.database, cancel, task)
    }
}
