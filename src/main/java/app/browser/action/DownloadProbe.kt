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
 * A download's probe and enqueue, MultiCallback's enqueueDownload: reads the address's content
 * type and file name, then hands the request to the DownloadManager and emits how it went.
 * [target] is the DownloadTask.
 */
class DownloadProbe(val target: Any?) {

    // Probes the URL for its content type and file name, then enqueues the download
    fun enqueueDownload(emitter: SingleEmitter<DownloadStatus>) {
        val task = this.target as DownloadTask
        val url = task.url as String?
        val cookies = task.cookie as String?
        var mimetype: String? = null
        var contentDisposition: String? = null
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            // Cookie and User-Agent are sent together, only when cookies are present; without
            // cookies the request goes out with default headers.
            if (cookies != null && cookies.isNotEmpty()) {
                connection.addRequestProperty("Cookie", cookies)
                connection.setRequestProperty("User-Agent", task.userAgent as String?)
            }
            connection.connect()
            // Header fields are read only on HTTP 200; any other status leaves mimetype and
            // contentDisposition null, so the request keeps its own type and destination.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                mimetype = connection.getHeaderField("Content-Type")
                if (mimetype != null) {
                    // Parameters after ';' are dropped, so "text/plain; charset=utf-8" becomes
                    // "text/plain" for the comparisons below.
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
            // The connection is only a probe, so it is closed on every path before the enqueue.
            connection?.disconnect()
        }

        val request = task.request as DownloadManager.Request
        if (mimetype != null) {
            // These two types are often sent for files of any kind, so the URL's extension is
            // tried as a more specific type; when no type maps from it, the server's type is left
            // unchanged.
            if (mimetype.equals("text/plain", ignoreCase = true)
                || mimetype.equals("application/octet-stream", ignoreCase = true)) {
                val guessedExtension = MimeTypeMap.getSingleton()
                // lastIndexOf returns -1 when there is no dot, giving extIndex 0, which the check
                // below rejects; a trailing dot gives extIndex equal to the length, also rejected.
                // For ".../a.mp4", ext is "mp4".
                val extIndex = url!!.lastIndexOf('.') + 1
                val ext = if (extIndex > 0 && url.length > extIndex)
                    url.substring(extIndex)
                else
                    null
                var type = guessedExtension.getMimeTypeFromExtension(ext)
                if (type != null) {
                    request.setMimeType(type)
                }
            }
            // The file name uses the unstripped server type even when a guessed type was set on
            // the request above.
            val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
            task.fileName = filename
            // The destination is only set when a type was read; without one the request is
            // enqueued with whatever destination it already carried.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        }
        // Each enqueue failure maps to its own status so the emitter can tell a rejected request
        // from a location the app may not write to.
        try {
            (task.downloadManager as DownloadManager).enqueue(request)
            emitter.onSuccess(DownloadStatus.SUCCESS)
        } catch (ex: IllegalArgumentException) {
            emitter.onSuccess(DownloadStatus.FAILURE_ENQUEUE)
        } catch (ex: SecurityException) {
            emitter.onSuccess(DownloadStatus.FAILURE_LOCATION)
        }
    }
}
