package tabs

import android.webkit.WebView

/**
 * What a new tab loads first.
 */
fun interface TabInitializer {

    fun initialize(webView: WebView, headers: Map<String, String>)
}
