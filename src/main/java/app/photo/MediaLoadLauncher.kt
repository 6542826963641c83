/*
 * Runs MediaStoreQuery on Dispatchers.IO so the cursor reads stay off the caller's thread.
 */
package app.photo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaLoadLauncher(private val repository: FolderViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) { MediaStoreQuery(repository).run() }
    }
}
