/*
 * Invoking an instance runs four maintenance calls in a fixed order: two DAO calls, a
 * LockedSectionTask, then DbExecutor.
 */
package app.recyclebin

import app.recyclebin2.DbExecutor
import app.recyclebin2.LockedSectionTask
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao

class CleanupJob {
    suspend operator fun invoke() {
        HidePhotoDao.trimRecycleBin(0)
        HideVideoDao.updateAll(0)
        LockedSectionTask()()
        DbExecutor.execute(0)
    }
}
