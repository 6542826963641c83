/*
 * Builds the HTML for one bookmark folder. It takes a pair of folder and entries, parses a fresh
 * copy of the box-grid template, and lets BookmarkPageFill rewrite that document through
 * renderHtml. It then returns the folder unchanged beside the resulting string, so each page stays
 * matched to the folder it was built from.
 */
package app.browser.action

import app.bookmark.BookmarkViewModel
import app.html.renderHtml
import bookmarks.BookmarkPageFactory
import io.reactivex.rxjava3.functions.Function
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * A bookmark page's HTML, the bookmark branch (count 24) of the merged TaggedDispatcher: parses
 * the page template and has BookmarkPageFill put in the title, the theme's colours and one box
 * per entry. The input pairs a folder (null for the root) with its entries; the result pairs the
 * same folder with the page. [data] is the BookmarkPageFactory the page is built for.
 */
class BookmarkPageHtmlMapper(val data: Any?) : Function<Any, Pair<String?, String?>> {

    /**
     * A data of any other type throws ClassCastException before any parsing is done.
     */
    override fun apply(t: Any): Pair<String?, String?> {
        val value = this.data as BookmarkPageFactory

        // Only the Pair type is checked at run time. The list's elements are first read as
        // BookmarkViewModel inside the fill, which is where a wrong element would fail.
        @Suppress("UNCHECKED_CAST")
        val item = t as Pair<String?, List<BookmarkViewModel>>
        // database is the folder, null for the root; it is not read here, only passed through to
        // the result.
        val (database, list) = item
        // The three :root lines must read exactly "--body-bg: {COLOR}", "--box-bg: {COLOR}" and
        // "--box-txt: {COLOR}" for the fill's replace calls to hit them. The p with id title
        // already holds the img, and the fill adds the title with appendText, so the icon stays
        // before the text; text() would drop the img. ${TITLE} in the title element is replaced by
        // document.title, and ${URL} and ${IMAGE} are overwritten per entry. An empty list leaves
        // the div with id content empty.
        val document: Document = Jsoup.parse("<!DOCTYPE html>\n" + "<html xmlns=http://www.w3.org/1999/xhtml>\n" + "\n" + "<head>\n" + "    <meta content=en-us http-equiv=Content-Language>\n" + "    <meta content='text/html; charset=utf-8' http-equiv=Content-Type>\n" + "    <meta name=viewport\n" + "          content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>\n" + "    <title>\n" + "        \${TITLE}\n" + "    </title>\n" + "</head>\n" + "<style>\n" + "    :root {\n" + "        --body-bg: {COLOR}\n" + "        --box-bg: {COLOR}\n" + "        --box-txt: {COLOR}\n" + "    }\n" + "\n" + "    body {\n" + "        background: var(--body-bg);\n" + "        padding-top: 5px;\n" + "        max-width: 100%;\n" + "        min-height: 100%\n" + "    }\n" + "\n" + "    #content {\n" + "        width: 100%;\n" + "        max-width: 800px;\n" + "        margin: 0 auto;\n" + "        text-align: center\n" + "    }\n" + "    \n" + "    .box {\n" + "        vertical-align: middle;\n" + "        text-align: center;\n" + "        position: relative;\n" + "        display: inline-block;\n" + "        height: 45px;\n" + "        width: 145px;\n" + "        margin: 6px;\n" + "        padding: 4px;\n" + "        background-color: var(--box-bg);\n" + "        font-family: Arial;\n" + "        color: var(--box-txt);\n" + "        font-size: 12px;\n" + "        -moz-border-radius: 3px;\n" + "        -webkit-border-radius: 3px;\n" + "        border-radius: 3px\n" + "    }\n" + "    \n" + "    .box-content {\n" + "        height: 25px;\n" + "        width: 100%;\n" + "        vertical-align: middle;\n" + "        text-align: center;\n" + "        display: table-cell\n" + "    }\n" + "    \n" + "    p.ellipses {\n" + "        width: 130px;\n" + "        font-size: small;\n" + "        font-family: Arial, Helvetica, 'sans-serif';\n" + "        white-space: nowrap;\n" + "        overflow: hidden;\n" + "        text-align: left;\n" + "        vertical-align: middle;\n" + "        margin: auto;\n" + "        text-overflow: ellipsis;\n" + "        -o-text-overflow: ellipsis;\n" + "        -ms-text-overflow: ellipsis\n" + "    }\n" + "    \n" + "    .box a {\n" + "        width: 100%;\n" + "        height: 100%;\n" + "        position: absolute;\n" + "        left: 0;\n" + "        top: 0\n" + "    }\n" + "    \n" + "    img {\n" + "        vertical-align: middle;\n" + "        margin-right: 10px;\n" + "        width: 20px;\n" + "        height: 20px;\n" + "    }\n" + "    \n" + "    .margin {\n" + "        margin: 10px\n" + "    }\n" + "\n" + "\n" + "</style>\n" + "\n" + "<body>\n" + "<div id=content>\n" + "\n" + "    <div id=repeated class=box>\n" + "        <a href='\${URL}'></a>\n" + "        <div class=margin>\n" + "            <div class=box-content>\n" + "                <p class=ellipses id=title>\n" + "                    <img src='\${IMAGE}'/>\n" + "                </p>\n" + "            </div>\n" + "        </div>\n" + "    </div>\n" + "\n" + "</div>\n" + "</body>\n" + "\n" + "</html>\n")
        // The fill expects this Document; str is the rendered page, typed nullable to fit the
        // result pair.
        val str: String? = document.renderHtml(BookmarkPageFill(value, list))
        // For example, the input ("Work", entries) yields ("Work", the HTML of Work's boxes), and
        // (null, entries) yields the root's page paired with null.
        return Pair(database, str)
    }
}
