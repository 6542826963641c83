package app.browser.action

import app.download.DownloadEntry
import app.persist.ColorResolver
import app.reader.PageLoader
import com.me.mod_browser.R
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Document

/**
 * The downloads page's fill, kind 16 of the merged ClickAction: puts the downloads title and the
 * theme's four colours into the parsed template and one row per entry of [payload], linking to
 * the file in the download folder, with its size in brackets when known. [target] is the
 * PageLoader.
 */
class DownloadPageFill(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val email = value as Document
        val base = target as PageLoader
        val uid = payload as List<DownloadEntry>
        email.title(base.application.getString(R.string.action_downloads))

        val link = email.head().getElementsByTag("style").first()!!.childNodes().filterIsInstance<DataNode>()
        val sliceChan = link.first()
        var channelName = sliceChan.wholeData
        val colorAttr = R.attr.colorPrimary
        val activity = base.themeProvider.activity
        channelName = channelName.replace("--body-bg: {COLOR}", "--body-bg: #" + PageLoader.toRgbaHex(ColorResolver.resolveColor(activity, colorAttr)) + ";")
        channelName = channelName.replace("--divider-color: {COLOR}", "--divider-color: #" + PageLoader.toRgbaHex(ColorResolver.resolveColor(activity, R.attr.autoCompleteBackgroundColor)) + ";")
        channelName = channelName.replace("--title-color: {COLOR}", "--title-color: #" + PageLoader.toRgbaHex(ColorResolver.resolveColor(activity, R.attr.autoCompleteTitleColor)) + ";")
        channelName = channelName.replace("--subtitle-color: {COLOR}", "--subtitle-color: #" + PageLoader.toRgbaHex(ColorResolver.resolveColor(activity, R.attr.autoCompleteUrlColor)) + ";")
        sliceChan.wholeData = channelName

        val now = email.body()
        val v = now.getElementById("repeated")!!.apply { remove() }
        val s0 = now.getElementById("content")!!
        uid.forEach { context ->
            val r = v.clone()
            val a = r.getElementsByTag("a").first()
            a!!.attr("href", "file://" + base.userPreferences.downloadDirectory + "/" + context.title)
            val url = r.getElementById("title")!!
            // The size shows in brackets only when present: "a.pdf [2 MB]". A blank size
            // leaves "a.pdf " with a trailing space.
            val displaySize = if (context.contentSize.isNotBlank()) "[" + context.contentSize + "]" else ""
            url.text(context.title + " " + displaySize)
            r.getElementById("url")!!.text(context.url)

            s0.appendChild(r)
        }
    }
}
