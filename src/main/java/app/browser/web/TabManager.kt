package app.browser.web

import android.app.Activity
import tabs.TabListener
import tabs.TabModel

/**
 * The open tabs, in order, and the one shown. The shown tab's WebView is the only child of the
 * container of [webViewContainer].
 */
class TabManager(val webViewContainer: WebViewContainer) {

    /** States of the tabs closed in this session. */
    val history = RecentTabHistory()

    private var tabs: List<TabModel> = emptyList()

    private var current: TabModel? = null

    private var nextId = 1

    fun getTabs(): List<TabModel> = tabs

    fun setTabs(tabs: List<TabModel>) {
        this.tabs = tabs
    }

    /** The shown tab, if any tab is open. */
    fun getCurrent(): TabModel? = current

    fun size(): Int = tabs.size

    fun tabForId(id: Int): TabModel? = tabs.firstOrNull { it.id == id }

    /** Opens a tab at the end of the list; it is not shown until [switchToTab]. */
    fun newTab(activity: Activity, initializer: WebViewHeaderInjector, isIncognito: Boolean, listener: TabListener): TabModel {
        val tab = TabModel(nextId++, activity, initializer, isIncognito, listener)
        tab.webView.setOnLongClickListener(webViewContainer.webViewLongPressHandler)
        tabs = tabs + tab
        return tab
    }

    /** Shows the tab: its WebView replaces the previous tab's in the container. */
    fun switchToTab(id: Int): TabModel? {
        val tab = tabForId(id) ?: return null
        if (tab === current && tab.webView.parent === webViewContainer.container) {
            return tab
        }
        current?.onPause()
        webViewContainer.removeWebViews(webViewContainer.container)
        webViewContainer.container.addView(tab.webView)
        tab.onResume()
        tab.webView.requestFocus()
        current = tab
        return tab
    }

    /** Closes the tab and destroys its WebView; closing the shown tab leaves none shown. */
    fun deleteTab(id: Int) {
        if (tabForId(id) == null) {
            return
        }
        WebViewDestroyTask(this, id).run()
        if (current?.id == id) {
            current = null
        }
    }

    /** Closes every tab. */
    fun shutdown() {
        tabs.map { it.id }.forEach { deleteTab(it) }
    }

    companion object {
        @JvmStatic
        fun findHolder(tabId: Int, tabs: List<TabModel>): TabModel = tabs.first { it.id == tabId }
    }
}
