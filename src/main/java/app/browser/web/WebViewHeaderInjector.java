/*
 * Declares a single callback that takes a WebView and a raw, untyped LinkedHashMap.
 */
package app.browser.web;

import android.webkit.WebView;

import java.util.LinkedHashMap;

public interface WebViewHeaderInjector {

    void addHeaders(WebView webView, LinkedHashMap tree);
}
