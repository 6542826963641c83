/*
 * One-shot layout listener that finishes setting up a scrolling WebView. On its first layout
 * change it unregisters itself and pushes the WebView down by the coordinator's view height. It
 * then registers the coordinator's utils as the "scroll" listener and installs one new
 * ScrollHandler in three coordinator slots.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;

import reflect.ReflectBridgeUtil;
import scroll.ScrollHandler;

public final class WebViewScrollListener implements View.OnLayoutChangeListener {
	public final WebViewScrollCoordinator state;
	public final WebView webView;
	
	public WebViewScrollListener(WebView webView, WebViewScrollCoordinator state) {
		this.webView = webView;
		this.state = state;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Removing itself first means the setup runs once, even though later layout passes would
		// call it again.
		v.removeOnLayoutChangeListener(this);
		float h = state.view.getHeight();
		webView.setTranslationY(h);
		ReflectBridgeUtil.addListener(webView, "scroll", state.utils);
		// One handler instance is shared by utils, scroll state and broadcaster, so they all act
		// on the same scroll handling.
		ScrollHandler handler = new ScrollHandler(18, state.view, webView, false);
		state.utils.scrollHandler = handler;
		state.scrollState.state = handler;
		state.broadcaster = handler;
	}
}
