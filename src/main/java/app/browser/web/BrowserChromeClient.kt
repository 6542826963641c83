/*
 * Copies a tab's WebView events into its TabModel, then reports them to the TabListener. It keeps
 * at most one pending upload request at a time.
 */
package app.browser.web

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import tabs.TabListener
import tabs.TabModel

/**
 * Reports a tab's progress, title and icon, and asks for files for upload fields.
 */
class BrowserChromeClient(private val tab: TabModel, private val listener: TabListener) : WebChromeClient() {

    /** The page's pending file request; answered once, then cleared. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        tab.progress = newProgress
        listener.onProgressChanged(tab, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        // Null or empty titles are ignored, so the tab keeps its previous title.
        if (!title.isNullOrEmpty()) {
            tab.title = title
            listener.onTitleChanged(tab, title)
        }
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        tab.favicon = icon
        listener.onIconChanged(tab)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Any earlier request still waiting is answered with null (no files) before the new one is
        // stored. This way the earlier page is not left waiting.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        return listener.onShowFileChooser(tab, filePathCallback, fileChooserParams)
    }
}
