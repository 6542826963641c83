package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import app.browser.action.DownloadProbe
import app.browser.action.DownloadTask
import download.DownloadStatus
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Hands the downloads a page starts to the system DownloadManager, with the page's cookies and
 * user agent, and records each one handed over in the download list.
 */
class DownloadHandler(
    private val context: Context,
    private val downloadHelper: DownloadHelper,
    private val networkScheduler: Scheduler,
    private val databaseScheduler: Scheduler
) {

    /**
     * Builds the request and enqueues it (after a probe of the address on [networkScheduler]);
     * a download handed over is added to the list. Emits how it went.
     */
    fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
        isIncognito: Boolean
    ): Single<DownloadStatus> {
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val request = DownloadManager.Request(Uri.parse(url))
        val type = mimeType?.takeIf { it.isNotBlank() }
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        if (type != null) {
            request.setMimeType(type)
        }
        val cookie = CookieManager.getInstance().getCookie(url)
        if (!cookie.isNullOrEmpty()) {
            request.addRequestHeader("Cookie", cookie)
        }
        if (!userAgent.isNullOrEmpty()) {
            request.addRequestHeader("User-Agent", userAgent)
        }
        request.setTitle(fileName)
        request.setDescription(Uri.parse(url).host)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val task = DownloadTask(manager, request, url, cookie, userAgent)
        val size = if (contentLength > 0) Formatter.formatShortFileSize(context, contentLength) else ""

        return Single.create(DownloadProbe(task)::enqueueDownload)
            .subscribeOn(networkScheduler)
            .flatMap { status ->
                if (status == DownloadStatus.SUCCESS && !isIncognito) {
                    downloadHelper.addDownloadIfNotExists(DownloadEntry(url, task.fileName ?: fileName, size))
                        .subscribeOn(databaseScheduler)
                        .map { status }
                } else {
                    Single.just(status)
                }
            }
    }
}
