/*
 * Turns a list of downloads into the downloads page's HTML string. Each call parses a new copy of
 * the fixed list template, so nothing carries over between calls. It then passes the document to
 * DownloadPageFill through renderHtml and returns the string that comes back.
 */
package app.bridge2

import app.browser.action.DownloadPageFill
import app.html.renderHtml
import app.reader.PageLoader
import io.reactivex.rxjava3.functions.Function
import org.jsoup.Jsoup

/**
 * The downloads page's HTML, kind 25 of the merged ListenerAdapter: parses the list page template
 * and has DownloadPageFill put in the title, the theme's colours and one row per download. [obj]
 * is the PageLoader the page is built for.
 */
class DownloadPageHtmlMapper(val obj: Any?) : Function<Any, String> {

    /**
     * Both casts throw ClassCastException on a wrong type. The list's elements are not checked
     * here; they are first read as DownloadEntry inside the fill.
     */
    override fun apply(o: Any): String {
        val list = o as List<*>
        val factory = obj as PageLoader
        // The template must match the fill's lookups. The one element with id repeated is removed
        // and cloned per download into the div with id content, so an empty list gives an empty
        // body. Each :root line must read exactly "--name: {COLOR}" for its replace to hit, and
        // the replacement supplies the missing semicolon. ${URL} and ${TITLE} are overwritten in
        // every row.
        val document = Jsoup.parse("<!DOCTYPE html>\n<html xmlns=http://www.w3.org/1999/xhtml>\n\n<head>\n    <meta content=en-us http-equiv=Content-Language/>\n    <meta content='text/html; charset=utf-8' http-equiv=Content-Type/>\n    <meta name=viewport\n          content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>\n    <title>\n\n    </title>\n</head>\n<style>\n    :root {\n        --body-bg: {COLOR}\n        --divider-color: {COLOR}\n        --title-color: {COLOR}\n        --subtitle-color: {COLOR}\n    }\n\n    body,\n    html {\n        margin: 0px;\n        padding: 0px;\n        background-color: var(--body-bg);\n    }\n    \n    .box {\n        vertical-align: middle;\n        position: relative;\n        display: block;\n        margin: 0px;\n        padding-left: 14px;\n        padding-right: 14px;\n        padding-top: 9px;\n        padding-bottom: 9px;\n        border-bottom: 1px solid var(--divider-color);\n        font-family: Arial;\n        color: #444;\n        font-size: 12px;\n    }\n    \n    .box a {\n        width: 100%;\n        height: 100%;\n        position: absolute;\n        left: 0;\n        top: 0;\n    }\n    \n    .black {\n        color: var(--title-color);\n        font-size: 15px;\n        font-family: Arial;\n        white-space: nowrap;\n        overflow: hidden;\n        margin: auto;\n        text-overflow: ellipsis;\n        -o-text-overflow: ellipsis;\n        -ms-text-overflow: ellipsis;\n    }\n    \n    .font {\n        color: var(--subtitle-color);\n        font-size: 10px;\n        font-family: Arial;\n        white-space: nowrap;\n        overflow: hidden;\n        margin: auto;\n        text-overflow: ellipsis;\n        -o-text-overflow: ellipsis;\n        -ms-text-overflow: ellipsis;\n    }\n</style>\n\n<body>\n<div id=\"content\">\n\n    <div id=repeated class=box>\n        <a href='\${URL}'></a>\n        <p id='title' class='black'>\${TITLE}</p>\n        <p id='url' class='font'>\${URL}</p>\n    </div>\n\n</div>\n</body>\n\n</html>\n")
        // The fill expects this parsed Document as its argument, and the String that renderHtml
        // returns is the whole result.
        return document.renderHtml(DownloadPageFill(factory, list))
    }
}
