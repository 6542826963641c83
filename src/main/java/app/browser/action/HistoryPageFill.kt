/*
 * Edits a parsed history page in place and returns nothing, so the caller's Document carries the
 * result. It sets the title, rewrites the colour slots in the head's first style block, then
 * clones a detached row template once per entry into the content element.
 */
package app.browser.action

import app.file.HistoryExporter
import app.persist.ColorResolver
import browser.HistoryEntry
import com.me.mod_browser.R
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Document

/**
 * The history page's fill, kind 17 of the merged ClickAction: puts the history title and the
 * theme's four colours into the parsed template and one row per entry of [payload], linking to
 * its address with its title and address. [target] is the HistoryExporter.
 */
class HistoryPageFill(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val email = value as Document
        val now = target as HistoryExporter
        val data = payload as List<HistoryEntry>
        email.title(now.historyTitle)

        // A head without a style element fails on !!, and a style element with no data node fails
        // on first().
        val link = email.head().getElementsByTag("style").first()!!.childNodes().filterIsInstance<DataNode>()
        val sliceChannel = link.first()
        var channelName = sliceChannel.wholeData
        val colorAttr = R.attr.colorPrimary
        val activity = now.themeProvider.activity
        // Each slot becomes its name, a '#', the hexRotate result for the resolved theme colour
        // and a closing ';', because the template's slots end without one.
        channelName = channelName.replace("--body-bg: {COLOR}", "--body-bg: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, colorAttr)) + ";")
        channelName = channelName.replace("--divider-color: {COLOR}", "--divider-color: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteBackgroundColor)) + ";")
        channelName = channelName.replace("--title-color: {COLOR}", "--title-color: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteTitleColor)) + ";")
        channelName = channelName.replace("--subtitle-color: {COLOR}", "--subtitle-color: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteUrlColor)) + ";")
        sliceChannel.wholeData = channelName

        val content = email.body()
        // The template row is removed before cloning so it never shows itself; an empty list
        // leaves the content element with no rows.
        val fragmentView = content.getElementById("repeated")!!.apply { remove() }
        val s0 = content.getElementById("content")!!
        data.forEach { context ->
            val r = fragmentView.clone()
            val a = r.getElementsByTag("a").first()
            a!!.attr("href", context.url)
            val url = r.getElementById("title")!!
            url.text(context.title)
            r.getElementById("url")!!.text(context.url)

            s0.appendChild(r)
        }
    }
}
