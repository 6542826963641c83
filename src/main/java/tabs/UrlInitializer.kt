/*
 * Starts a new tab's WebView at the fixed address, sending the given map as request headers.
 */
package tabs

import android.webkit.WebView
import app.browser.web.WebViewHeaderInjector

/**
 * A tab that opens at [url].
 */
class UrlInitializer(private val url: String) : WebViewHeaderInjector {

    override fun addHeaders(webView: WebView, tree: LinkedHashMap<Any?, Any?>) {
        webView.loadUrl(url, tree as LinkedHashMap<String, String>)
    }
}
