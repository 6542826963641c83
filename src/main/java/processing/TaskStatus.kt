package processing

import app.hidefile.HideRequest
import app.recyclebin.RecycleBinRecord
import com.almevio.framework.dataclass.SelectionVideoResult

/**
 * The one hide or unhide job handed to ProcessFileService: the screens fill these slots (each under
 * its own lock) and start the service, which reads them back. Only one job runs at a time.
 */
object TaskStatus {
    @JvmField
    val requestLock = Any()

    /** Hide or unhide, and how (header or whole file). */
    @JvmField
    var request: HideRequest? = null

    @JvmField
    val fileListLock = Any()

    /** The files picked from the gallery to hide. */
    @JvmField
    var pendingFiles: List<SelectionVideoResult>? = null

    @JvmField
    val selectedLock = Any()

    /** The hidden files to put back. */
    @JvmField
    var selectedFiles: List<RecycleBinRecord>? = null

    @JvmField
    val taskIdLock = Any()

    /** The kind of files of the job: 1 videos, 2 photos. */
    @JvmField
    var taskId: Int? = null

    @JvmField
    val runningLock = Any()

    /** True from the start of a job until the service is destroyed. */
    @JvmField
    var isRunning = false

    /** No job is running, so a new one may be started. */
    @JvmStatic
    fun isIdle(): Boolean = synchronized(runningLock) { !isRunning }
}
