package dd

/**
 * What the notepad preview page asks of its view model: selecting and removing single notes, and
 * the three whole-table mark passes (reset, refresh, pending changes) that run before the cached
 * selection is rebuilt.
 */
interface FileViewModelContract {

    fun deleteNote(noteId: Long)

    fun updateNote(noteId: Long)

    suspend fun awaitReset()

    suspend fun awaitRefresh()

    suspend fun awaitPendingChanges()
}
