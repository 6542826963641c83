/*
 * Runs the build lambda on this document, which changes it in place, and then returns its outer
 * HTML.
 */
package app.html

import org.jsoup.nodes.Document

fun Document.renderHtml(
    build: Document.() -> Unit,
): String =
    this
        .apply(build)
        .outerHtml()
