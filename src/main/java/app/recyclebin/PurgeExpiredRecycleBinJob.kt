/*
 * Finds recycle-bin records past their age cutoff, checks each record's stored and preview paths,
 * and then deletes its database row.
 */
package app.recyclebin

import com.me.mod_notepad.preview.check
import java.nio.file.Paths
import app.recyclebin2.RecycleBinRepository
import app.recyclebin2.queryExpiredRecycleBin

class PurgeExpiredRecycleBinJob {

    suspend operator fun invoke() {
        // Entries older than 15 days
        val outOfDate = System.currentTimeMillis() - 15 * 24 * 60 * 60 * 1000L
        val list = queryExpiredRecycleBin(outOfDate)

        if (list.isEmpty()) {
            return
        }

        // The paths are checked before the row is deleted, and this happens record by record, in
        // list order.
        list.forEach {
            Paths.get(it.nowPosition).check()
            Paths.get(it.previewPosition).check()
            RecycleBinRepository.deleteById(it.recordId)
        }
    }
}
