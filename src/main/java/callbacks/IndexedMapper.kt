package callbacks

import app.file.HistoryExporter
import app.persist.ColorResolver
import browser.HistoryEntry
import com.me.mod_browser.R
import io.reactivex.rxjava3.functions.Function
import org.jsoup.Jsoup
import org.jsoup.nodes.DataNode

/**
 * Page-building step; kind 27 turns the history list into the HTML of the history page of the
 * HistoryExporter [owner]: the template's row is copied once per entry, newest first, and the
 * colours come from the activity's theme.
 */
class IndexedMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        val exporter = owner as HistoryExporter
        val data = t as List<HistoryEntry>
        val document = Jsoup.parse(exporter.listPageReader.provideHtml())
        document.title(exporter.historyTitle)

        val style = document.head().getElementsByTag("style").first()!!
        val dataNode = style.childNodes().filterIsInstance<DataNode>().first()
        val activity = exporter.themeProvider.activity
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
        data.forEach { entry ->
            val row = repeated.clone()
            row.getElementsByTag("a").first()!!.attr("href", entry.url)
            row.getElementById("title")!!.text(entry.title)
            row.getElementById("url")!!.text(entry.url)
            content.appendChild(row)
        }
        return document.outerHtml()
    }
}
