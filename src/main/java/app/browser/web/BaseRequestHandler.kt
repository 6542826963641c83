package app.browser.web

import android.webkit.WebView
import app.accessor.NativeProvider
import io.reactivex.rxjava3.core.Scheduler
import app.browser.action.UrlLoadAction

/**
 * A tab that opens at one of the browser's own pages: the page is built and written on
 * [diskScheduler], then its file is loaded on [foregroundScheduler].
 */
open class BaseRequestHandler(
    private val provider: NativeProvider,
    private val diskScheduler: Scheduler,
    private val foregroundScheduler: Scheduler
) : WebViewHeaderInjector {

    override fun addHeaders(webView: WebView, tree: LinkedHashMap<Any?, Any?>) {
        provider.getNative()
            .subscribeOn(diskScheduler)
            .observeOn(foregroundScheduler)
            .subscribe(UrlLoadAction(webView, tree)::invoke) { }
    }
}
