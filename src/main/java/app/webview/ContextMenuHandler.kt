package app.webview

import android.view.View
import android.webkit.WebView
import app.longpress.LongPressInfo
import com.me.browser.browser.view.targetUrl.LongPress

/**
 * Long presses on a page: what the press hit (a link, an image, or something else) is reported
 * to [onLongPress]; a press on nothing with an address is left to the WebView.
 */
class ContextMenuHandler(private val onLongPress: (LongPressInfo) -> Unit) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val result = (view as WebView).hitTestResult
        val url = result.extra ?: return false
        // Any hit type not listed, such as plain text or an edit field, is reported as a link.
        val category = when (result.type) {
            WebView.HitTestResult.IMAGE_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> LongPress.Category.IMAGE
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> LongPress.Category.LINK
            WebView.HitTestResult.UNKNOWN_TYPE -> LongPress.Category.UNKNOWN
            else -> LongPress.Category.LINK
        }
        onLongPress(LongPressInfo(url, result.extra, category))
        return true
    }
}
