package downloads

import activity.ThemeHolder
import android.app.Application
import app.accessor.NativeProvider
import app.bridge2.DownloadPageHtmlMapper
import app.browser.action.DownloadPageFileMapper
import app.download.DownloadHelper
import app.file.FileUriMapper
import app.file.TextFileWriter
import io.reactivex.rxjava3.core.Single
import pages.ListPageReader

/**
 * The downloads page, downloads.html in the files folder: one row per download, linking to the
 * file in the download folder, with its size in brackets when known.
 */
class DownloadPageFactory(
    val application: Application,
    private val manager: DownloadHelper,
    private val listPageReader: ListPageReader,
    val themeProvider: ThemeHolder
) : NativeProvider {

    override fun getNative(): Single<String> = manager.getAllDownloads()
        .map(DownloadPageHtmlMapper(this))
        .map(DownloadPageFileMapper(this))
        .doOnSuccess(TextFileWriter)
        .map(FileUriMapper)
}
