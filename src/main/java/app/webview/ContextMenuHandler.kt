package app.webview

import android.view.View
import android.webkit.WebView
import app.longpress.LongPressInfo
import com.me.mod_hidevideo.ui.LongPressReport

/**
 * Long presses on a page: what the press hit is reported to [onLongPress] by LongPressReport; a
 * press on nothing with an address is left to the WebView.
 */
class ContextMenuHandler(private val onLongPress: (LongPressInfo) -> Unit) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val result = (view as WebView).hitTestResult
        val url = result.extra ?: return false
        LongPressReport(view, this, onLongPress)(url)
        return true
    }
}
