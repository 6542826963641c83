package app.recyclebin

import recycledata.CacheCleaner
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.recyclebin2.RecycleBinRepository

class CleanupJob {
    suspend fun run() {
        // Both tables are trimmed with 0, then expired cache entries are removed.
        HidePhotoDao.trimRecycleBin(0)
        HideVideoDao.trimRecycleBin(0)
        RecycleBinRepository.deleteExpiredCache()
        CacheCleaner.cleanExpiredCache(0)
    }
}
