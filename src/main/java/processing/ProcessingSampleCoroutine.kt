/*
 * Runs one unhide job inside ProcessFileService. It marks a job as running and reads selectedFiles
 * and taskId under their locks. It reports each value sampleFiles emits as a running count to
 * ProgressEvents, then clears the slots and stops the service.
 */
package processing

import app.media3.sampleFiles
import app.process.ProgressEvents
import com.me.mod_hidevideo.ui.service.ProcessFileService

/**
 * The service's unhide job: puts TaskStatus.selectedFiles back where they came from, reporting
 * progress, then stops the service.
 */
class ProcessingSampleCoroutine(private val service: ProcessFileService) {
    suspend operator fun invoke() {
        synchronized(TaskStatus.runningLock) { TaskStatus.isRunning = true }
        val files = synchronized(TaskStatus.selectedLock) { TaskStatus.selectedFiles }
        val type = synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId }
        try {
            if (files != null && type != null) {
                var done = 0
                // sampleFiles gets a fresh ArrayList copy of the records, and -1 follows the last
                // count even when a slot was null.
                sampleFiles(type, ArrayList(files), "file", 0).collect {
                    ProgressEvents.emitProgress(++done)
                }
            }
            ProgressEvents.emitProgress(-1)
        } finally {
            // Clears the slots even on failure or cancellation, including request, which this job
            // does not read.
            synchronized(TaskStatus.selectedLock) { TaskStatus.selectedFiles = null }
            synchronized(TaskStatus.requestLock) { TaskStatus.request = null }
            synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId = null }
            service.stopSelf()
        }
    }
}
