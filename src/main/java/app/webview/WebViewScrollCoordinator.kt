package app.webview

import android.view.View

/**
 * Ties the web pages' scrolling to the toolbar [view] above them.
 */
class WebViewScrollCoordinator(val view: View)
