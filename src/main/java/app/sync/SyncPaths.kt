package app.sync

import app.dao.NotepadDaoProvider

/**
 * Removes from the notepad table every note whose id is in [list], the selection the delete dialog
 * confirmed; ids no row has are passed over.
 */
fun syncPaths(dao: NotepadDaoProvider, list: List<Any>) {
    for (id in list) {
        dao.deleteById(id as Long)
    }
}
