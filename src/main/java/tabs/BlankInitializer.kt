package tabs

import android.webkit.WebView
import app.browser.web.WebViewHeaderInjector

/**
 * A tab that opens at the blank page.
 */
class BlankInitializer : WebViewHeaderInjector {

    override fun addHeaders(webView: WebView, tree: LinkedHashMap<Any?, Any?>) {
        webView.loadUrl("about:blank", tree as LinkedHashMap<String, String>)
    }
}
