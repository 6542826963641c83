/*
 * Suspend function object that ignores its scope and returns whatever HidePhotoDao.getFolderNames
 * yields.
 */
package app.photo

import app.recyclebin2.HidePhotoDao
import kotlinx.coroutines.CoroutineScope

class StartLambda : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = HidePhotoDao.getFolderNames()
}
