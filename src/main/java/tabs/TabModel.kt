/*
 * Wraps one WebView as a browser tab and keeps the mutable fields the toolbar shows for it: title,
 * icon, progress and certificate state. The constructor first wires the clients and a download
 * hook, then applies the settings, and only after that lets the initializer start the first load,
 * so that load already uses this setup. Navigation, find and pause calls go straight to the
 * WebView.
 */
package tabs

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.browser.web.BrowserChromeClient
import app.browser.web.BrowserWebClient
import app.browser.web.WebState
import app.browser.web.WebViewHeaderInjector
import app.ssl.SslState
import preferences.AgentSettings

/**
 * One browser tab: its WebView with the browser's clients, and what the tab shows (address,
 * title, icon, progress, security). An incognito tab keeps no cache, form data or cookies.
 */
@SuppressLint("SetJavaScriptEnabled")
class TabModel(
    val id: Int,
    activity: Activity,
    initializer: WebViewHeaderInjector,
    val isIncognito: Boolean,
    private val listener: TabListener
) {

    val webView: WebView = WebView(activity)

    /**
     * Built while TabModel is still being constructed: properties declared below, such as title
     * and progress, are not yet set when this constructor runs.
     */
    val chromeClient = BrowserChromeClient(this, listener)

    val webClient = BrowserWebClient(activity, this, listener)

    /** The state saved when the tab was put away; null while the tab is live. */
    var savedState: WebState? = null

    var title: String = ""

    var favicon: Bitmap? = null

    /**
     * Starts at 100, so a new tab does not count as loading until a lower progress is reported.
     */
    var progress: Int = 100

    var sslState: SslState = SslState.None

    init {
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.isFocusableInTouchMode = true
        webView.isFocusable = true
        webView.webViewClient = webClient
        webView.webChromeClient = chromeClient
        // WebView may pass null strings; they become "" because TabListener takes only non-null
        // ones.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener.onDownloadRequested(url, userAgent ?: "", contentDisposition ?: "", mimeType ?: "", contentLength)
        }
        initializeSettings()
        // Runs last, so the first load sees the clients and settings above. The map starts empty
        // and is passed to the initializer as the request headers for that load.
        initializer.addHeaders(webView, LinkedHashMap<Any?, Any?>())
    }

    private fun initializeSettings() {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        // An incognito tab gets no DOM storage, no database, no cache and no saved form data.
        settings.domStorageEnabled = !isIncognito
        settings.databaseEnabled = !isIncognito
        settings.cacheMode = if (isIncognito) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
        @Suppress("DEPRECATION")
        settings.saveFormData = !isIncognito
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(false)
        // Choices 2 and 3 use the fixed strings below, and 4 uses the stored custom one, or the
        // WebView default when that is blank; any other value keeps the default.
        when (AgentSettings.userAgentChoice) {
            2 -> settings.userAgentString = DESKTOP_USER_AGENT
            3 -> settings.userAgentString = MOBILE_USER_AGENT
            4 -> settings.userAgentString = AgentSettings.customAgent.ifBlank { settings.userAgentString }
        }
        // CookieManager is one instance for the whole app, so this setting holds for every WebView
        // until the next tab sets it again.
        CookieManager.getInstance().setAcceptCookie(!isIncognito)
    }

    /** The address shown: the WebView's, or "" before the first load. */
    fun url(): String = webView.url ?: ""

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    fun reload() = webView.reload()

    fun stopLoading() = webView.stopLoading()

    fun canGoBack() = webView.canGoBack()

    fun canGoForward() = webView.canGoForward()

    fun goBack() = webView.goBack()

    fun goForward() = webView.goForward()

    /**
     * Derived from progress: any value of 99 or less counts as loading.
     */
    fun isLoading() = progress < 100

    /**
     * Matches are reported asynchronously to the WebView's find listener, and findNext and
     * findPrevious step through them.
     */
    fun find(text: String) = webView.findAllAsync(text)

    fun findNext() = webView.findNext(true)

    fun findPrevious() = webView.findNext(false)

    fun clearFindMatches() = webView.clearMatches()

    /**
     * Pauses this WebView only; JavaScript timers, which WebView.pauseTimers controls for all
     * WebViews, are left running.
     */
    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    companion object {
        const val DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
        const val MOBILE_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"
    }
}
