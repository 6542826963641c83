package downloads

import activity.ThemeHolder
import android.app.Application
import app.accessor.NativeProvider
import app.download.DownloadEntry
import app.download.DownloadHelper
import app.file.FileUriMapper
import app.file.HistoryExporter
import app.file.TextFileWriter
import app.persist.ColorResolver
import com.me.mod_browser.R
import io.reactivex.rxjava3.core.Single
import org.jsoup.Jsoup
import org.jsoup.nodes.DataNode
import pages.ListPageReader
import preferences.AgentSettings
import java.io.File

/**
 * The downloads page, downloads.html in the files folder: one row per download, linking to the
 * file in the download folder, with its size in brackets when known.
 */
class DownloadPageFactory(
    val application: Application,
    private val manager: DownloadHelper,
    private val listPageReader: ListPageReader,
    private val themeProvider: ThemeHolder
) : NativeProvider {

    override fun getNative(): Single<String> = manager.getAllDownloads()
        .map { render(it) }
        .map { Pair(File(application.filesDir, "downloads.html"), it) }
        .doOnSuccess(TextFileWriter)
        .map(FileUriMapper)

    private fun render(list: List<DownloadEntry>): String {
        val document = Jsoup.parse(listPageReader.provideHtml())
        document.title(application.getString(R.string.action_downloads))

        val dataNode = document.head().getElementsByTag("style").first()!!
            .childNodes().filterIsInstance<DataNode>().first()
        val activity = themeProvider.activity
        dataNode.setWholeData(
            dataNode.wholeData
                .replace("--body-bg: {COLOR}", "--body-bg: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.colorPrimary)) + ";")
                .replace("--divider-color: {COLOR}", "--divider-color: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteBackgroundColor)) + ";")
                .replace("--title-color: {COLOR}", "--title-color: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteTitleColor)) + ";")
                .replace("--subtitle-color: {COLOR}", "--subtitle-color: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteUrlColor)) + ";")
        )

        val body = document.body()
        val repeated = body.getElementById("repeated")!!.apply { remove() }
        val content = body.getElementById("content")!!
        list.forEach { entry ->
            val row = repeated.clone()
            row.getElementsByTag("a").first()!!
                .attr("href", "file://" + AgentSettings.downloadDirectory + "/" + entry.title)
            val displaySize = if (entry.contentSize.isNotBlank()) "[" + entry.contentSize + "]" else ""
            row.getElementById("title")!!.text(entry.title + " " + displaySize)
            row.getElementById("url")!!.text(entry.url)
            content.appendChild(row)
        }
        return document.outerHtml()
    }
}
