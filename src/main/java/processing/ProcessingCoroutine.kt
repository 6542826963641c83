/*
 * Runs one hide job inside ProcessFileService. It marks a job as running and reads the
 * pendingFiles, request and taskId slots of TaskStatus, each under its own lock. It feeds
 * FileProcessor's results to ProgressEvents as a running count, then clears the slots and stops
 * the service.
 */
package processing

import app.process.ProgressEvents
import com.me.mod_hidevideo.ui.service.ProcessFileService
import fileprocess.FileProcessor

/** The service's hide job: hides TaskStatus.pendingFiles, reporting progress, then stops the service. */
class ProcessingCoroutine(private val service: ProcessFileService) {
    suspend operator fun invoke() {
        synchronized(TaskStatus.runningLock) { TaskStatus.isRunning = true }
        val files = synchronized(TaskStatus.fileListLock) { TaskStatus.pendingFiles }
        val request = synchronized(TaskStatus.requestLock) { TaskStatus.request }
        val type = synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId }
        try {
            // If any slot is null, nothing is processed, but -1 is still sent as the end mark.
            if (files != null && request != null && type != null) {
                var done = 0
                // Each value the flow emits raises the count by one, so three emissions report 1,
                // 2, 3 and then -1.
                FileProcessor.processFiles(files, request, type).collect {
                    ProgressEvents.emitProgress(++done)
                }
            }
            ProgressEvents.emitProgress(-1)
        } finally {
            // Runs even when processing throws or is cancelled, so the next job finds empty slots
            // and the service stops.
            synchronized(TaskStatus.fileListLock) { TaskStatus.pendingFiles = null }
            synchronized(TaskStatus.requestLock) { TaskStatus.request = null }
            synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId = null }
            service.stopSelf()
        }
    }
}
