package app.browser.callback

/**
 * A callback of the browser's WebView; app.browser.web.WebViewCallbackHolder keeps one.
 */
interface WebCallback
