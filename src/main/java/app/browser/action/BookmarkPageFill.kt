package app.browser.action

import app.bookmark.BookmarkViewModel
import app.file2.HtmlTemplate
import app.persist.ColorResolver
import bookmarks.BookmarkPageFactory
import com.me.mod_browser.R
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Document

/**
 * A bookmark page's fill, kind 14 of the merged ClickAction: puts the bookmarks title and the
 * theme's three colours into the parsed template and one box per entry of [payload], linking to
 * its address with its icon and title. [target] is the BookmarkPageFactory.
 */
class BookmarkPageFill(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val email = value as Document
        val base = target as BookmarkPageFactory
        val uid = payload as List<BookmarkViewModel>
        // Set title
        email.title(base.titleText)

        // Update CSS
        val link = email.head().getElementsByTag("style").first()!!.childNodes().filterIsInstance<DataNode>()
        // The template must have a style element whose first child data node holds the
        // placeholders. first() on an empty list throws NoSuchElementException.
        val sliceChan = link.first()
        var channelName = sliceChan.wholeData
        val colorAttr = R.attr.colorPrimary
        val activity = base.themeHolder.activity
        // Each placeholder must match exactly, spacing included, or it is left in the CSS.
        // The replacement adds the closing semicolon itself.
        channelName = channelName.replace("--body-bg: {COLOR}", "--body-bg: #" + HtmlTemplate.toRotatedHex(ColorResolver.resolveColor(activity, colorAttr)) + ";")
        channelName = channelName.replace("--box-bg: {COLOR}", "--box-bg: #" + HtmlTemplate.toRotatedHex(ColorResolver.resolveColor(activity, R.attr.autoCompleteBackgroundColor)) + ";")
        channelName = channelName.replace("--box-txt: {COLOR}", "--box-txt: #" + HtmlTemplate.toRotatedHex(ColorResolver.resolveColor(activity, R.attr.autoCompleteTitleColor)) + ";")
        sliceChan.wholeData = channelName

        // Update HTML
        val now = email.body()
        // The template row is detached before cloning, so only clones end up in the page.
        // An empty list gives a content element with no rows.
        val v = now.getElementById("repeated")!!.apply { remove() }
        val s0 = now.getElementById("content")!!
        uid.forEach { context ->
            val t = v.clone()
            t.getElementsByTag("a").first()!!.attr("href", context.url)
            t.getElementsByTag("img").first()!!.attr("src", context.iconUrl)
            // appendText keeps any text already in the template's title element. DownloadPageFill
            // and HistoryPageFill (ClickAction's kinds 16 and 17) use text(), which replaces it.
            t.getElementById("title")!!.appendText(context.title)
            // Rows are appended in list order, so the page follows the order of the
            // bookmark list.
            s0.appendChild(t)
        }
    }
}
