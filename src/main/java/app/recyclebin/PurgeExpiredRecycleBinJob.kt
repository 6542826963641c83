package app.recyclebin

import com.me.mod_notepad.preview.check
import java.nio.file.Paths
import app.recyclebin2.RecycleBinRepository

class PurgeExpiredRecycleBinJob {

    suspend fun run() {
        // Entries older than 15 days
        val outOfDate = System.currentTimeMillis() - 15 * 24 * 60 * 60 * 1000L
        val list = RecycleBinRepository.findExpiredItems(outOfDate)

        if (list.isEmpty()) {
            return
        }

        // The stored paths are passed to check() before the row is deleted.
        list.forEach {
            Paths.get(it.nowPosition).check()
            Paths.get(it.previewPosition).check()
            RecycleBinRepository.deleteById(it.recordId)
        }
    }
}
