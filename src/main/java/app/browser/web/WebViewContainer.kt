/*
 * Holds the layout that hosts web views together with the scroll coordinator, the long-press menu
 * handler, a list of WebView instances and a tab adapter.
 */
package app.browser.web

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.children
import app.browser.action.TabAdapter
import app.webview.ContextMenuHandler
import app.webview.WebViewScrollCoordinator

class WebViewContainer(val container: FrameLayout,
                       val webViewScrollCoordinator: WebViewScrollCoordinator,
                       val webViewLongPressHandler: ContextMenuHandler){
  val webViews = mutableListOf<WebView>()
  lateinit var tabAdapter: TabAdapter

  /**
   * The children are copied with toList before removal, because removing from a layout while
   * walking its live children would skip some views.
   */
  fun removeWebViews(tabContainer: FrameLayout) =
    tabContainer.children.filterIsInstance<View>().toList().forEach { container.removeView(it) }
}
