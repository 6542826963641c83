package app.browser.action

import android.webkit.WebView

/**
 * Loads a page's address in a tab's WebView with the tab's request headers, kind 21 of the merged
 * ClickAction. [target] is the WebView, [payload] the header map.
 */
class UrlLoadAction(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val url = value as String
        val headers = target as WebView
        val addAction = payload as LinkedHashMap<String, String>
        // The header map is sent with this request only and is reused as given.
        headers.loadUrl(url, addAction)
    }
}
