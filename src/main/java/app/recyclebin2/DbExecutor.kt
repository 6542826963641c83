package app.recyclebin2

import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import androidx.room.RoomSQLiteQuery
import app.dao.EntityPagingSource
import app.dao.NotepadDaoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DbExecutor {

    /**
     * Default lazy is synchronized, so the database is built once, on the first getDatabase call.
     */
    val databaseLazy = lazy { HideDatabaseHolder.notepadDao() }

    /**
     * The cast throws if the built value is not a NotepadDaoProvider.
     */
    fun getDatabase(): NotepadDaoProvider = databaseLazy.value as NotepadDaoProvider

    fun notepadDao(): NotepadDaoProvider = getDatabase()

    suspend fun execute(value: Int) {
        withContext(Dispatchers.IO) { ProcessBatchTask(value)() }
    }

    /**
     * Every note, newest saveTime first; the source is invalidated when the notepad table changes.
     */
    fun pagingSource(): EntityPagingSource {
        val dao = getDatabase()
        val query = RoomSQLiteQuery.acquire("select * from notepad order by saveTime desc", 0)
        return EntityPagingSource(query, dao.database, arrayOf("notepad"), 16)
    }

    /** Number of notes removed, 0 when none had this id. */
    fun deleteNotepad(id: Long): Int = getDatabase().deleteById(id)

    suspend fun queryNotepadIds(): List<Long> = NotepadIdsQuery()()
}
