package com.me.mod_hidevideo.ui

import app.file2.HtmlTemplate
import app.persist.ColorResolver
import com.me.mod_browser.R.attr
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

/**
 * The start page's fill, branch 3 of the merged SwitchLambda: puts the home title, the theme's
 * three colours, the search engine's logo and its query address into the parsed template.
 * [outerThis] is the HtmlTemplate, [capturedFirst] the logo's address, [capturedThird] the query
 * address the typed text is appended to.
 */
class HomePageFill(
    val outerThis: Any?,
    val capturedFirst: Any?,
    val capturedThird: Any?
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        val doc = p0 as Document
        val ht = outerThis as HtmlTemplate
        val faviconUrl = capturedFirst as String
        val baseUrl = capturedThird as String
        doc.title(ht.homePageTitle)
        // The template must hold a style element in head whose first child data node
        // carries the CSS. Otherwise the !! or the first() call throws and the document is
        // left half-filled.
        val styleNode: Node = doc.head().getElementsByTag("style").first()!!
        val dataNode = styleNode.childNodes().filterIsInstance<DataNode>().first()
        // Each placeholder is matched together with its "--name: " prefix, so only a line
        // written exactly as "--body-bg: {COLOR}" is rewritten. Any other spacing leaves
        // the template value in place.
        val cssData = dataNode.getWholeData().replace("--body-bg: {COLOR}", "--body-bg: #" + HtmlTemplate.toRotatedHex(ColorResolver.resolveColor(ht.themeProvider.activity, attr.colorPrimary)) + ";")
            .replace("--box-bg: {COLOR}", "--box-bg: #" + HtmlTemplate.toRotatedHex(ColorResolver.resolveColor(ht.themeProvider.activity, attr.autoCompleteBackgroundColor)) + ";")
            .replace("--box-txt: {COLOR}", "--box-txt: #" + HtmlTemplate.toRotatedHex(ColorResolver.resolveColor(ht.themeProvider.activity, attr.autoCompleteTitleColor)) + ";")
        dataNode.setWholeData(cssData)
        doc.outputSettings().charset("UTF-8")
        val body: Element = doc.body()
        // An "image_url" element and a script element must exist in body. A missing one
        // throws here.
        body.getElementById("image_url")!!.attr("src", faviconUrl)
        val script = body.getElementsByTag("script").first()!!
        script.html(script.html().replace("\${BASE_URL}", baseUrl).replace("&", "\\u0026"))
    }
}
