package app.recyclebin2

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** The hidden-video folders as a stream: a new list whenever the hideVideo table changes. */
object HideVideoStore {
    fun dao(): HideVideoStore = this

    fun queryFolderNames(): Flow<List<String>> = CoroutinesRoom.createFlow(
        HideVideoDao.getDao().database, false, arrayOf("hideVideo"),
        Callable { HideVideoDao.getAllFolderNames().filterNotNull() }
    )
}

/** The hidden-photo folders as a stream: a new list whenever the photo table changes. */
object HidePhotoStore {
    fun dao(): HidePhotoStore = this

    fun queryFolderNames(): Flow<List<String>> = CoroutinesRoom.createFlow(
        HidePhotoDao.getDao().database, false, arrayOf("elviZa"),
        Callable { HidePhotoDao.getFolderNames().filterNotNull() }
    )
}
