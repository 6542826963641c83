package app.recyclebin2

import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.dao.NotepadDaoProvider
import app.browser.action.DatabaseBuilder

object DbExecutor {

    /**
     * Default lazy is synchronized, so the database is built once, on the first getDatabase call.
     */
    val databaseLazy = lazy(DatabaseBuilder(10))

    /**
     * The cast throws if the built value is not a NotepadDaoProvider.
     */
    fun getDatabase(): NotepadDaoProvider = databaseLazy.value as NotepadDaoProvider

    suspend fun runOnDb(value: Int) {
        CoroutineLauncher.withContext(IoDispatchers.io, ProcessBatchTask(value, null))
    }
}
