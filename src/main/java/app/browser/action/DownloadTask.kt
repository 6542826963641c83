package app.browser.action

import android.app.DownloadManager
import android.os.Environment
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import download.DownloadStatus
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * A download on its way to the system DownloadManager: the address, the page's cookies and user
 * agent, and the request built for it.
 */
class DownloadTask(
    val downloadManager: DownloadManager,
    val request: DownloadManager.Request,
    val url: String,
    val cookie: String?,
    val userAgent: String?
) {

    /** The file name used once enqueued. */
    var fileName: String? = null

    // Probes the URL for its content type and file name, then enqueues the download
    fun enqueueDownload(emitter: SingleEmitter<DownloadStatus>) {
        var mimetype: String? = null
        var contentDisposition: String? = null
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            // Cookie and User-Agent are sent together, only when cookies are present.
            if (cookie != null && cookie.isNotEmpty()) {
                connection.addRequestProperty("Cookie", cookie)
                connection.setRequestProperty("User-Agent", userAgent)
            }
            connection.connect()
            // Header fields are read only on HTTP 200.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                mimetype = connection.getHeaderField("Content-Type")
                if (mimetype != null) {
                    // "text/plain; charset=utf-8" becomes "text/plain".
                    val index = mimetype.indexOf(';')
                    if (index != -1) {
                        mimetype = mimetype.substring(0, index)
                    }
                }
                contentDisposition = connection.getHeaderField("Content-Disposition")
            }
        } catch (e: IllegalArgumentException) {
            // the probe failed: enqueue with what is known so far
        } catch (e: IOException) {
            // the probe failed: enqueue with what is known so far
        } finally {
            connection?.disconnect()
        }

        if (mimetype != null) {
            // These two types are often sent for files of any kind, so the extension of the
            // address is tried as a more specific type.
            if (mimetype.equals("text/plain", ignoreCase = true) ||
                mimetype.equals("application/octet-stream", ignoreCase = true)
            ) {
                val extIndex = url.lastIndexOf('.') + 1
                val ext = if (extIndex > 0 && url.length > extIndex) url.substring(extIndex) else null
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                if (type != null) {
                    request.setMimeType(type)
                }
            }
            val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
            fileName = filename
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        }
        try {
            downloadManager.enqueue(request)
            emitter.onSuccess(DownloadStatus.SUCCESS)
        } catch (ex: IllegalArgumentException) {
            emitter.onSuccess(DownloadStatus.FAILURE_ENQUEUE)
        } catch (ex: SecurityException) {
            emitter.onSuccess(DownloadStatus.FAILURE_LOCATION)
        }
    }
}
