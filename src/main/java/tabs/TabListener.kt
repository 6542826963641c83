/*
 * Callbacks a tab sends to its owner about loading, page details, downloads, long presses and file
 * choosing; TabModel passes the listener to both of its WebView clients.
 */
package tabs

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.longpress.LongPressInfo

/**
 * What a tab reports while it loads and is used.
 */
interface TabListener {

    fun onPageStarted(tab: TabModel, url: String)

    fun onPageFinished(tab: TabModel, url: String)

    fun onProgressChanged(tab: TabModel, progress: Int)

    fun onTitleChanged(tab: TabModel, title: String)

    fun onIconChanged(tab: TabModel)

    fun onSslStateChanged(tab: TabModel)

    /**
     * Carries no tab. TabModel replaces null strings from WebView with "".
     */
    fun onDownloadRequested(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long)

    fun onLongPress(tab: TabModel, info: LongPressInfo)

    /**
     * Returns whether the chooser was taken over, as WebChromeClient.onShowFileChooser does. When
     * it returns true, filePathCallback must later get a result.
     */
    fun onShowFileChooser(tab: TabModel, filePathCallback: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams): Boolean
}
