/*
 * Marks media paths as hidden by inserting rows through the video and photo DAOs, and runs
 * maintenance jobs. Each hide first runs a folder check on the IO dispatcher and inserts nothing
 * when that check returns true. The shared mutex guards only the purge, so overlapping hideAll
 * calls may still run setup and cleanup at the same time.
 */
package app.recyclebin

import app.folder.AllFolderNameProvider
import app.recyclebin2.FolderExistsCheck
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.recyclebin2.folderExists
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object HideMediaManager {

    private val mutex = Mutex()

    suspend fun hideVideo(path: String) {
        if (withContext(Dispatchers.IO) { folderExists(path) }) return
        // Text fields are set to "."; the row carries the all-folder name and the current time in
        // milliseconds.
        var hideVideoInfo = HideVideoInfo(
            ".",
            ".",
            ".",
            ".",
            AllFolderNameProvider.allFolderName,
            System.currentTimeMillis(),
            ".",
            false,
            path,
            0L,
            null
        )
        HideVideoDao.insertHideVideo(hideVideoInfo)
    }

    suspend fun hidePhoto(path: String) {
        if (withContext(Dispatchers.IO) { FolderExistsCheck(path).check() }) return
        // Photo rows get the same folder name and timestamp, with both numeric fields zero.
        val hidePhotoInfo = HidePhotoInfo(
            AllFolderNameProvider.allFolderName,
            System.currentTimeMillis(),
            path,
            0L,
            0L
        )
        HidePhotoDao.insertPhoto(hidePhotoInfo)
    }

    /**
     * Runs startup setup, then cleanup, then the recycle bin purge.
     */
    suspend fun hideAll() {
        withContext(Dispatchers.IO) { StartupSetupJob()() }

        withContext(Dispatchers.IO) { CleanupJob()() }

        purgeExpiredRecycleBin()
    }

    /** Runs the purge while holding [mutex], so that two purges never overlap. */
    suspend fun purgeExpiredRecycleBin() {
        mutex.withLock { withContext(Dispatchers.IO) { PurgeExpiredRecycleBinJob()() } }
    }
}
