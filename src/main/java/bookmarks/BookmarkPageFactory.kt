package bookmarks

import activity.ThemeHolder
import android.app.Application
import app.accessor.NativeProvider
import app.bookmark.BookmarkViewModel
import app.file.HistoryExporter
import app.persist.ColorResolver
import browser.BookmarkEntry
import browser.UrlItem
import browser.title
import com.me.mod_browser.R
import io.reactivex.rxjava3.core.Single
import org.jsoup.Jsoup
import org.jsoup.nodes.DataNode
import java.io.File

/**
 * The bookmark start page, bookmarks.html in the files folder: a grid of the root bookmarks and
 * folders; each folder links to a page of its own bookmarks.
 */
class BookmarkPageFactory(
    val application: Application,
    private val bookmarkRepository: BookmarkRepository,
    val themeHolder: ThemeHolder
) : NativeProvider {

    val titleText: String = application.getString(R.string.action_bookmarks)

    private fun folderFile(folder: String?): File = File(
        application.filesDir,
        if (folder.isNullOrBlank()) FILENAME else "folder-${folder.hashCode()}-$FILENAME"
    )

    override fun getNative(): Single<String> = bookmarkRepository.getAllBookmarksSorted().map { all ->
        val byFolder = all.groupBy { it.folder.title }
        byFolder.keys.filter { it.isNotBlank() }.forEach { folder ->
            folderFile(folder).writeText(render(byFolder.getValue(folder).map { it.toViewModel() }))
        }
        val folders = byFolder.keys.filter { it.isNotBlank() }.sorted().map { folder ->
            BookmarkViewModel(folder, "file://" + folderFile(folder), "")
        }
        val root = folderFile(null)
        root.writeText(render(folders + (byFolder[""] ?: emptyList()).map { it.toViewModel() }))
        "file://$root"
    }

    private fun BookmarkEntry.toViewModel() = BookmarkViewModel(title, url, "")

    private fun render(list: List<BookmarkViewModel>): String {
        val document = Jsoup.parse(TEMPLATE)
        document.title(titleText)
        val dataNode = document.head().getElementsByTag("style").first()!!
            .childNodes().filterIsInstance<DataNode>().first()
        val activity = themeHolder.activity
        dataNode.setWholeData(
            dataNode.wholeData
                .replace("--body-bg: {COLOR}", "--body-bg: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.colorPrimary)) + ";")
                .replace("--box-bg: {COLOR}", "--box-bg: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteBackgroundColor)) + ";")
                .replace("--box-txt: {COLOR}", "--box-txt: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteTitleColor)) + ";")
        )
        val body = document.body()
        val repeated = body.getElementById("repeated")!!.apply { remove() }
        val content = body.getElementById("content")!!
        list.forEach { item ->
            val row = repeated.clone()
            row.getElementsByTag("a").first()!!.attr("href", item.url)
            row.getElementsByTag("img").first()!!.attr("src", item.iconUrl)
            row.getElementById("title")!!.appendText(item.title)
            content.appendChild(row)
        }
        return document.outerHtml()
    }

    companion object {
        const val FILENAME = "bookmarks.html"

        private const val D = "$"

        private val TEMPLATE = """<!DOCTYPE html>
<html xmlns=http://www.w3.org/1999/xhtml>

<head>
    <meta content=en-us http-equiv=Content-Language>
    <meta content='text/html; charset=utf-8' http-equiv=Content-Type>
    <meta name=viewport
          content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>
    <title>
        $D{TITLE}
    </title>
</head>
<style>
    :root {
        --body-bg: {COLOR}
        --box-bg: {COLOR}
        --box-txt: {COLOR}
    }

    body {
        background: var(--body-bg);
        padding-top: 5px;
        max-width: 100%;
        min-height: 100%
    }

    #content {
        width: 100%;
        max-width: 800px;
        margin: 0 auto;
        text-align: center
    }

    .box {
        vertical-align: middle;
        text-align: center;
        position: relative;
        display: inline-block;
        height: 45px;
        width: 145px;
        margin: 6px;
        padding: 4px;
        background-color: var(--box-bg);
        font-family: Arial;
        color: var(--box-txt);
        font-size: 12px;
        -moz-border-radius: 3px;
        -webkit-border-radius: 3px;
        border-radius: 3px
    }

    .box-content {
        height: 25px;
        width: 100%;
        vertical-align: middle;
        text-align: center;
        display: table-cell
    }

    p.ellipses {
        width: 130px;
        font-size: small;
        font-family: Arial, Helvetica, 'sans-serif';
        white-space: nowrap;
        overflow: hidden;
        text-align: left;
        vertical-align: middle;
        margin: auto;
        text-overflow: ellipsis;
        -o-text-overflow: ellipsis;
        -ms-text-overflow: ellipsis
    }

    .box a {
        width: 100%;
        height: 100%;
        position: absolute;
        left: 0;
        top: 0
    }

    img {
        vertical-align: middle;
        margin-right: 10px;
        width: 20px;
        height: 20px;
    }

    .margin {
        margin: 10px
    }


</style>

<body>
<div id=content>

    <div id=repeated class=box>
        <a href='$D{URL}'></a>
        <div class=margin>
            <div class=box-content>
                <p class=ellipses id=title>
                    <img src='$D{IMAGE}'/>
                </p>
            </div>
        </div>
    </div>

</div>
</body>

</html>
"""
    }
}
