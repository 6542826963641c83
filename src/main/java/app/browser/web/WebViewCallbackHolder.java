/*
 * Holds a single WebCallback in a final public field that only the constructor assigns.
 */
package app.browser.web;

import app.browser.callback.WebCallback;

public final class WebViewCallbackHolder {

    public final WebCallback callback;

    public WebViewCallbackHolder(WebCallback webCallback) {
        this.callback = webCallback;
    }
}
