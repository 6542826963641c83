package app.browser.web

import android.os.Bundle

/**
 * A WebView's saved back-forward state.
 */
class WebState(val bundle: Bundle)
