/*
 * Wraps one suspend call that returns HideVideoDao.getAllFolderNames() unchanged.
 */
package app.preview3

import app.recyclebin2.HideVideoDao

class ClearCacheCoroutine {
    suspend fun run() =
        HideVideoDao.getAllFolderNames()
}
