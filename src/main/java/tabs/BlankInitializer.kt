package tabs

import android.webkit.WebView

/**
 * A tab that opens at the blank page.
 */
class BlankInitializer : TabInitializer {

    override fun initialize(webView: WebView, headers: Map<String, String>) {
        webView.loadUrl("about:blank", headers)
    }
}
