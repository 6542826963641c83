package app.browser.action

import android.app.DownloadManager

/**
 * A download on its way to the system DownloadManager: the address, the page's cookies and user
 * agent, and the request built for it; DownloadProbe enqueues it.
 */
class DownloadTask(
    val downloadManager: DownloadManager,
    val request: DownloadManager.Request,
    val url: String,
    val cookie: String?,
    val userAgent: String?
) {

    /** The file name DownloadProbe gave the download once it read the address. */
    var fileName: String? = null
}
