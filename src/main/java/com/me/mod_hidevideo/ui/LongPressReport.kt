package com.me.mod_hidevideo.ui

import android.webkit.WebView
import app.longpress.LongPressInfo
import app.webview.ContextMenuHandler
import com.me.browser.browser.view.targetUrl.LongPress

/**
 * A long press on a page, branch 6 of the merged SwitchLambda: reports what the press hit (a link,
 * an image, or something else) with its address. [outerThis] is the WebView, [capturedFirst] the
 * long-press listener, [capturedThird] the function told of the press.
 */
class LongPressReport(
    val outerThis: Any?,
    val capturedFirst: Any?,
    val capturedThird: Any?
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        val url = p0 as String?
        val wv = outerThis as WebView
        val listener = capturedFirst as ContextMenuHandler
        val callback = capturedThird as (LongPressInfo) -> Unit

        val result = wv.hitTestResult
        // An explicit url wins. Otherwise the hit test's extra is used, and that can
        // itself be null.
        val finalUrl = url ?: result.extra

        // Any hit type not listed, such as plain text or an edit field, is reported as a
        // link.
        val category = when (result.type) {
            WebView.HitTestResult.IMAGE_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> LongPress.Category.IMAGE
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> LongPress.Category.LINK
            WebView.HitTestResult.UNKNOWN_TYPE -> LongPress.Category.UNKNOWN
            else -> LongPress.Category.LINK
        }
        callback.invoke(LongPressInfo(finalUrl, result.extra, category))
    }
}
