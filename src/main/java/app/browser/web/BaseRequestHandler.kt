package app.browser.web

import android.webkit.WebView
import app.accessor.NativeProvider
import io.reactivex.rxjava3.core.Scheduler
import tabs.TabInitializer

/**
 * A tab that opens at one of the browser's own pages: the page is built and written on
 * [diskScheduler], then its file is loaded on [foregroundScheduler].
 */
open class BaseRequestHandler(
    private val provider: NativeProvider,
    private val diskScheduler: Scheduler,
    private val foregroundScheduler: Scheduler
) : TabInitializer {

    override fun initialize(webView: WebView, headers: Map<String, String>) {
        provider.getNative()
            .subscribeOn(diskScheduler)
            .observeOn(foregroundScheduler)
            .subscribe({ webView.loadUrl(it, headers) }, { })
    }
}
