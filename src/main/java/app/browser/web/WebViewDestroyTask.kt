/*
 * Destroys one tab's WebView, first clearing the container if that tab is current. The tab's
 * stored state, or a fresh capture, is appended to history before destruction, and the tab is then
 * dropped from the manager's list.
 */
package app.browser.web

import android.os.Bundle
import task.TaskRunnable

class WebViewDestroyTask(val owner: TabManager, val tabId: Int) : TaskRunnable {
  
  override fun run() {
    owner.getCurrent()?.let {
      if (it.id == tabId ) {
        owner.webViewContainer.removeWebViews(owner.webViewContainer.container)
      }
      }
    
    val tab = TabManager.findHolder(tabId, owner.getTabs())
    val webView = tab.webView
    // Reuse the stored state, otherwise capture it from the WebView before it is destroyed
    val bundle = tab.savedState?.bundle ?: Bundle(ClassLoader.getSystemClassLoader()).also { webView.saveState(it) }
    
    owner.history.savedStates += bundle
    webView.stopLoading()
    webView.onPause()
    webView.clearHistory()
    webView.removeAllViews()
    webView.destroy()
    
    // List minus removes only the first element equal to tab and returns a new list for setTabs.
    val newTabs = owner.getTabs() - tab
    owner.setTabs(newTabs)
  }
}
