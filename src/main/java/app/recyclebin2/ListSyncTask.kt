/*
 * Passes the given list and the DbExecutor database to syncPaths.
 */
package app.recyclebin2

import app.sync.syncPaths

class ListSyncTask(
    private val params: List<Any>,
) {
    suspend operator fun invoke() {
        syncPaths(
            dao = DbExecutor.getDatabase(),
            list = params
        )
    }
}
