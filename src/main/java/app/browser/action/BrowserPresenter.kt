/*
 * Keeps the browser screen in step with its tabs and its bookmark and history stores. Actions on
 * the view call into the presenter, which changes TabManager or a repository. Repository work is
 * subscribed on databaseScheduler, results are observed on mainScheduler and drawn through view,
 * and every subscription goes into compositeDisposable. The tabs report back through the
 * TabListener callbacks. Some of these, such as address, progress and SSL, redraw only for the
 * current tab, while tab-list redraws happen for any tab. The drawer's open folder lives in
 * folderCache and is read again after each bookmark change. onViewDetached ends the presenter's
 * use: it cancels pending work, shuts down the tabs and drops view.
 */
package app.browser.action

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.accessor.NativeProvider
import app.browser.web.TabManager
import app.browser.web.TabViewState
import app.download.DownloadHandler
import app.download.DownloadHelper
import app.history.HistoryApi
import app.longpress.LongPressInfo
import bookmarks.BookmarkRepository
import browser.BookmarkEntry
import browser.BookmarkItem
import browser.UrlItem
import browser.title
import com.me.browser.browser.BrowserContract
import com.me.browser.browser.BrowserContract.BookmarkOptionEvent
import com.me.browser.browser.BrowserContract.CloseTabEvent
import com.me.browser.browser.BrowserContract.FolderOptionEvent
import com.me.browser.browser.BrowserContract.ImageLongPressEvent
import com.me.browser.browser.BrowserContract.LinkLongPressEvent
import com.me.browser.browser.BrowserNavigator
import com.me.mod_browser.R
import download.DownloadStatus
import folders.Folders
import historydata.HistoryRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import preferences.AgentSettings
import suggest.SuggestionSourceFactory
import tabs.BlankInitializer
import app.browser.web.BaseRequestHandler
import app.browser.web.WebViewHeaderInjector
import tabs.TabListener
import tabs.TabModel
import tabs.UrlInitializer
import utils.UrlUtils

/**
 * The browser's logic behind its screen [view]: the tabs, what the search box loads, bookmarks,
 * history, downloads and the browser's own pages. In incognito ([isIncognito]) no visit is
 * recorded and no download is listed.
 */
class BrowserPresenter(
    var view: BrowserContract.View?,
    val isIncognito: Boolean,
    val tabManager: TabManager,
    val bookmarkRepository: BookmarkRepository,
    val historyRepository: HistoryRepository,
    val downloadRepository: DownloadHelper,
    val searchEngineProvider: SuggestionSourceFactory,
    val navigator: BrowserNavigator,
    private val historyRecorder: HistoryApi,
    private val downloadHandler: DownloadHandler,
    private val homePageFactory: NativeProvider,
    private val historyPageFactory: NativeProvider,
    private val downloadPageFactory: NativeProvider,
    private val bookmarkPageFactory: NativeProvider,
    val databaseScheduler: Scheduler,
    val mainScheduler: Scheduler
) : TabListener {

    /**
     * Holds every subscription made here; clear() in onViewDetached cancels those still running,
     * so no late result reaches the screen.
     */
    val compositeDisposable = CompositeDisposable()

    /** The rows of the tab list, in tab order. */
    var tabs: List<TabViewState> = emptyList()
        /**
         * Replaced only by syncUITabs, so it always equals the list last sent to the view.
         */
        private set

    /** The folder the bookmark drawer shows; null for the root. */
    var folderCache: String? = null
        /**
         * Changed by openFolder and by renaming the open folder; a blank name is kept as null, so
         * the root has a single value.
         */
        private set

    /**
     * Opens the first tab: at [url] when the browser was started with one, else at the home page.
     */
    fun setupTabs(url: String?) {
        // With no tabs, the start URL opens, or else the home page. With tabs already open, only a
        // given URL adds a tab; a call without one changes no tab.
        if (tabManager.size() == 0) {
            newTab(if (url != null) UrlInitializer(url) else homePageInitializer(), true)
        } else if (url != null) {
            newTab(UrlInitializer(url), true)
        }
        // The drawer is drawn for the current folder even when no tab was added.
        refreshBookmarks()
    }

    /** What the home page setting opens. */
    fun homePageInitializer(): WebViewHeaderInjector = when (val homepage = AgentSettings.homepage) {
        "about:home" -> BaseRequestHandler(homePageFactory, databaseScheduler, mainScheduler)
        "about:blank" -> BlankInitializer()
        "about:bookmarks" -> BaseRequestHandler(bookmarkPageFactory, databaseScheduler, mainScheduler)
        else -> UrlInitializer(homepage)
    }

    /** Opens a tab; [show] makes it the shown tab, else it opens in the background. */
    fun newTab(initializer: WebViewHeaderInjector, show: Boolean, afterCurrent: Boolean = false): TabModel {
        // Needs an attached view: after onViewDetached view is null and view!! throws.
        val activity = view!!.activity
        val tab = tabManager.newTab(activity, initializer, isIncognito, this)
        // A background tab still becomes current when no tab is current yet, e.g. the first tab
        // opened with show false.
        if (show || tabManager.getCurrent() == null) {
            switchToTab(tab.id)
        } else {
            // Otherwise only the tab list is redrawn; the address bar keeps showing the current
            // tab.
            syncUITabs(view, tabManager.getTabs().map { it.toViewState() })
        }
        return tab
    }

    fun switchToTab(id: Int) {
        // A null result from TabManager, for an id it does not switch to, leaves the screen
        // unchanged.
        val tab = tabManager.switchToTab(id) ?: return
        view?.showTab(tab)
        // The address, progress, SSL state and bookmark star are drawn for the new tab before the
        // list, which marks it selected through toViewState.
        renderCurrent(tab)
        syncUITabs(view, tabManager.getTabs().map { it.toViewState() })
    }

    private fun renderCurrent(tab: TabModel) {
        // Addresses for which isSpecialUrl is true show as an empty bar; see displayedUrl.
        view?.renderUrl(displayedUrl(tab.url()))
        view?.renderProgress(tab.progress)
        view?.renderSslState(tab.sslState)
        updateBookmarkState(tab.url())
    }

    /** Closes a tab; the next tab (or the previous when it was the last) is shown. */
    fun deleteTab(id: Int) {
        val tabs = tabManager.getTabs()
        // The index is taken before the deletion so that the tab to show next can be chosen by
        // position in the list that is left.
        val index = tabs.indexOfFirst { it.id == id }
        if (index < 0) {
            return
        }
        // Read before deleteTab, while the closed tab may still be the current one.
        val wasCurrent = tabManager.getCurrent()?.id == id
        tabManager.deleteTab(id)
        val remaining = tabManager.getTabs()
        // Closing the last tab draws an empty list and closes the whole browser.
        if (remaining.isEmpty()) {
            syncUITabs(view, emptyList())
            view?.closeBrowser()
            return
        }
        if (wasCurrent) {
            // Example: closing the current tab at index 2 of 4 leaves 3 tabs and shows the one now
            // at index 2, which was the next tab. Closing index 3 of 4 clamps to index 2, the
            // previous tab.
            switchToTab(remaining[minOf(index, remaining.size - 1)].id)
        } else {
            // Closing a background tab keeps the shown tab and only redraws the list.
            syncUITabs(view, remaining.map { it.toViewState() })
        }
    }

    fun onCloseTabEvent(event: CloseTabEvent, id: Int) {
        when (event) {
            CloseTabEvent.CLOSE_CURRENT -> deleteTab(id)
            // The ids are collected first; each deleteTab then looks its tab up by id in the list
            // as it is at that moment, so the shrinking list does not throw the loop off.
            CloseTabEvent.CLOSE_OTHERS -> tabManager.getTabs().filter { it.id != id }.forEach { deleteTab(it.id) }
            // After every tab is gone, the last deleteTab finds the list empty and closes the
            // browser.
            CloseTabEvent.CLOSE_ALL -> tabManager.getTabs().map { it.id }.forEach { deleteTab(it) }
        }
    }

    /** Shows the tab list as [tabs] on the screen. */
    fun syncUITabs(view: BrowserContract.View?, tabs: List<TabViewState>) {
        // Stored before drawing, so tabs is current even when view is null.
        this.tabs = tabs
        view?.renderTabs(tabs)
        view?.renderTabCount(tabs.size)
    }

    /**
     * The label falls back from title to address to the untitled string, and to an empty string
     * when no activity is reachable. The selected flag compares the tab with the current tab at
     * the moment of the call.
     */
    private fun TabModel.toViewState() = TabViewState(
        id, favicon, title.ifBlank { url().ifBlank { view?.activity?.getString(R.string.untitled) ?: "" } },
        tabManager.getCurrent()?.id == id
    )

    /**
     * Loads what was typed in the search box in the shown tab: an address as it is, anything
     * else as a search with the chosen search engine.
     */
    fun onSearch(query: String) {
        // Blank input loads nothing.
        if (query.isBlank()) {
            return
        }
        // The search engine is read on each search, so a changed engine applies from the next
        // query.
        val searchUrl = searchEngineProvider.createSuggestionSource().queryUrl
        loadUrlInCurrentTab(UrlUtils.smartUrlFilter(query.trim(), true, searchUrl))
    }

    fun loadUrlInCurrentTab(url: String) {
        val tab = tabManager.getCurrent()
        // With no current tab, the address opens in a new tab that is shown.
        if (tab == null) {
            newTab(UrlInitializer(url), true)
        } else {
            tab.loadUrl(url)
            // The bar is set at once; onPageStarted sets it again when the page starts loading.
            view?.renderUrl(displayedUrl(url))
        }
    }

    fun onRefreshOrStop() {
        val tab = tabManager.getCurrent() ?: return
        // One button for both: it stops a page that is loading and reloads one that has loaded.
        if (tab.isLoading()) tab.stopLoading() else tab.reload()
    }

    fun onBack() {
        // Does nothing with no tab or at the start of the tab's history; onForward does the same
        // at the end.
        tabManager.getCurrent()?.takeIf { it.canGoBack() }?.goBack()
    }

    fun onForward() {
        tabManager.getCurrent()?.takeIf { it.canGoForward() }?.goForward()
    }

    fun onHome() {
        val tab = tabManager.getCurrent() ?: return
        // The home page is loaded into the current tab's WebView rather than a new tab, with an
        // empty header map.
        homePageInitializer().addHeaders(tab.webView, LinkedHashMap<Any?, Any?>())
    }

    private fun displayedUrl(url: String): String = if (UrlUtils.isSpecialUrl(url)) "" else url

    // Bookmarks

    /** Adds the shown page to the bookmarks, or opens its bookmark for editing when it has one. */
    fun onAddBookmark() {
        val tab = tabManager.getCurrent() ?: return
        val url = tab.url()
        // Blank addresses and addresses for which isSpecialUrl is true are never bookmarked.
        if (url.isBlank() || UrlUtils.isSpecialUrl(url)) {
            return
        }
        // findBookmarkForUrl is subscribed with onSuccess and onComplete. A bookmark that is found
        // opens the edit dialog. An empty result adds a new bookmark titled with the page title,
        // or with the address when the title is blank.
        compositeDisposable += bookmarkRepository.findBookmarkForUrl(url)
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onSuccess = { showEditBookmark(it) },
                onComplete = { addBookmark(url, tab.title.ifBlank { url }) }
            )
    }

    fun addBookmark(url: String, title: String) {
        // The new bookmark goes into the folder open in the drawer, or the root when folderCache
        // is null.
        val entry = BookmarkEntry(url, title, 0, Folders.fromName(folderCache))
        compositeDisposable += bookmarkRepository.addBookmarkIfNotExists(entry)
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe { added ->
                if (added) {
                    // The message shows only when the repository reports an addition, but the
                    // drawer is read again either way.
                    view?.showMessage(R.string.message_bookmark_added)
                }
                refreshBookmarks()
            }
    }

    fun onBookmarkClick(item: BookmarkItem) {
        when (item) {
            is BookmarkEntry -> {
                // A bookmark opens in the current tab and closes the drawer; a folder item opens
                // the folder by its title.
                loadUrlInCurrentTab(item.url)
                view?.closeDrawers()
            }
            is UrlItem -> openFolder(item.title)
        }
    }

    fun onBookmarkLongClick(item: BookmarkItem) {
        when (item) {
            is BookmarkEntry -> view?.showBookmarkOptions(item)
            is UrlItem -> view?.showFolderOptions(item)
        }
    }

    /** Shows the folder's bookmarks in the drawer; null or blank shows the root. */
    fun openFolder(folder: String?) {
        folderCache = folder?.takeIf { it.isNotBlank() }
        refreshBookmarks()
    }

    fun onBookmarkBackClick() {
        // At the root, back does nothing, so the drawer is not reloaded.
        if (folderCache != null) {
            openFolder(null)
        }
    }

    fun refreshBookmarks() {
        // The folder is captured now so the rows are drawn under the folder they were read for,
        // even if folderCache changes before the read returns.
        val folder = folderCache
        compositeDisposable += loadFolders(folder, bookmarkRepository)
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe { items -> view?.renderBookmarks(items, folder) }
        // The current tab's bookmark star is checked again too, since the change may have added or
        // removed its address.
        tabManager.getCurrent()?.let { updateBookmarkState(it.url()) }
    }

    private fun updateBookmarkState(url: String) {
        // A blank address is never a bookmark, so no query is made.
        if (url.isBlank()) {
            view?.renderBookmarkState(false)
            return
        }
        compositeDisposable += bookmarkRepository.isBookmark(url)
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe { isBookmark -> view?.renderBookmarkState(isBookmark) }
    }

    fun onBookmarkOptionClick(event: BookmarkOptionEvent, entry: BookmarkEntry) {
        when (event) {
            BookmarkOptionEvent.NEW_TAB -> newTab(UrlInitializer(entry.url), true)
            BookmarkOptionEvent.BACKGROUND_TAB -> newTab(UrlInitializer(entry.url), false)
            BookmarkOptionEvent.INCOGNITO_TAB -> navigator.openIncognito(entry.url)
            BookmarkOptionEvent.SHARE -> navigator.shareLink(entry.url, entry.title)
            BookmarkOptionEvent.COPY_LINK -> {
                navigator.copyLink(entry.url)
                view?.showMessage(R.string.message_link_copied)
            }
            // As with adding, the message depends on the repository's result, and the drawer is
            // read again either way.
            BookmarkOptionEvent.REMOVE -> compositeDisposable += bookmarkRepository.deleteBookmark(entry)
                .subscribeOn(databaseScheduler)
                .observeOn(mainScheduler)
                .subscribe { removed ->
                    if (removed) {
                        view?.showMessage(R.string.message_bookmark_removed)
                    }
                    refreshBookmarks()
                }
            BookmarkOptionEvent.EDIT -> showEditBookmark(entry)
        }
    }

    private fun showEditBookmark(entry: BookmarkEntry) {
        // The edit dialog opens only after the folder names are read, so the bookmark can be moved
        // to any folder.
        compositeDisposable += bookmarkRepository.getFolderNames()
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe { folders -> view?.showEditBookmarkDialog(entry, folders) }
    }

    /**
     * Saves the edited bookmark: title, address and folder; a new folder name makes the folder.
     */
    fun onBookmarkEditConfirmed(oldBookmark: BookmarkEntry, newBookmark: BookmarkEntry) {
        // The drawer is read again once the edit is saved.
        compositeDisposable += bookmarkRepository.editBookmark(oldBookmark, newBookmark)
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe { refreshBookmarks() }
    }

    fun onFolderOptionClick(event: FolderOptionEvent, folder: UrlItem) {
        when (event) {
            FolderOptionEvent.RENAME -> Unit
            // A folder is removed by renaming it to an empty name: its bookmarks move to the root.
            FolderOptionEvent.REMOVE -> onBookmarkFolderRenameConfirmed(folder.title, "")
        }
    }

    fun onBookmarkFolderRenameConfirmed(oldTitle: String, newTitle: String) {
        compositeDisposable += bookmarkRepository.renameFolder(oldTitle, newTitle)
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe {
                // When the open folder is renamed, the drawer follows it to the new name; a blank
                // new name, as REMOVE passes, sends it back to the root.
                if (folderCache == oldTitle) {
                    folderCache = newTitle.takeIf { it.isNotBlank() }
                }
                refreshBookmarks()
            }
    }

    // History

    /** Shows the history page in a new tab. */
    fun openHistory() {
        newTab(BaseRequestHandler(historyPageFactory, databaseScheduler, mainScheduler), true)
    }

    /** Clears the whole history; history pages open in tabs are built again, empty. */
    fun clearHistory() {
        compositeDisposable += historyRepository.deleteHistory()
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe {
                view?.showMessage(R.string.message_history_cleared)
                reloadHistoryPages()
            }
    }

    /** History pages open in tabs are built again. */
    fun reloadHistoryPages() {
        // Tabs are picked by address; each gets a new handler that rebuilds the page in the tab's
        // existing WebView.
        tabManager.getTabs().filter { UrlUtils.isHistoryUrl(it.url()) }.forEach {
            BaseRequestHandler(historyPageFactory, databaseScheduler, mainScheduler).addHeaders(it.webView, LinkedHashMap<Any?, Any?>())
        }
    }

    // Downloads

    /** Shows the downloads page in a new tab. */
    fun openDownloads() {
        newTab(BaseRequestHandler(downloadPageFactory, databaseScheduler, mainScheduler), true)
    }

    /** A download (or the whole list) removed: says so; downloads pages open in tabs are built again. */
    fun onDownloadDeleted() {
        view?.showMessage(R.string.download_deleted)
        // Same as reloadHistoryPages, for tabs showing the downloads page.
        tabManager.getTabs().filter { UrlUtils.isDownloadsUrl(it.url()) }.forEach {
            BaseRequestHandler(downloadPageFactory, databaseScheduler, mainScheduler).addHeaders(it.webView, LinkedHashMap<Any?, Any?>())
        }
    }

    override fun onDownloadRequested(url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {
        // No subscribeOn here: downloadHandler chooses where its work runs, and only the result is
        // moved to mainScheduler.
        compositeDisposable += downloadHandler.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength, isIncognito)
            .observeOn(mainScheduler)
            .subscribe { status ->
                view?.showMessage(
                    when (status) {
                        // SUCCESS means the download was queued, so the message says pending; any
                        // status other than the two named here shows the location failure.
                        DownloadStatus.SUCCESS -> R.string.download_pending
                        DownloadStatus.FAILURE_ENQUEUE -> R.string.download_failed
                        else -> R.string.download_location_failed
                    }
                )
            }
    }

    // Long presses on pages

    /**
     * A long press on an entry of the history page shows the entry's options, on one of the
     * downloads page (a link to its file) the download's; elsewhere the link or image options.
     */
    override fun onLongPress(tab: TabModel, info: LongPressInfo) {
        // The link's target address is used first, then the hit address; with neither, the general
        // options show.
        val url = info.targetUrl ?: info.hitUrl
        if (url != null && UrlUtils.isHistoryUrl(tab.url())) {
            // The history query matches by containment, so the results are narrowed to exact
            // address matches before HistoryEntryLookup gets them.
            compositeDisposable += historyRepository.findHistoryEntriesContaining(url)
                .map { entries -> entries.filter { it.url == url } }
                .subscribeOn(databaseScheduler)
                .observeOn(mainScheduler)
                .subscribeBy(onSuccess = HistoryEntryLookup(this, url))
        } else if (url != null && UrlUtils.isDownloadsUrl(tab.url())) {
            compositeDisposable += downloadRepository.getAllDownloads()
                .subscribeOn(databaseScheduler)
                .observeOn(mainScheduler)
                .subscribe { downloads ->
                    val entry = downloads.firstOrNull { "file://" + AgentSettings.downloadDirectory + "/" + it.title == url }
                    if (entry != null) view?.showDownloadOptions(entry) else view?.showLongPressOptions(info)
                }
        } else {
            view?.showLongPressOptions(info)
        }
    }

    fun onLinkLongPressEvent(event: LinkLongPressEvent, url: String) {
        when (event) {
            LinkLongPressEvent.NEW_TAB -> newTab(UrlInitializer(url), true)
            LinkLongPressEvent.BACKGROUND_TAB -> newTab(UrlInitializer(url), false)
            LinkLongPressEvent.INCOGNITO_TAB -> navigator.openIncognito(url)
            LinkLongPressEvent.SHARE -> navigator.shareLink(url, null)
            LinkLongPressEvent.COPY_LINK -> navigator.copyLink(url)
        }
    }

    fun onImageLongPressEvent(event: ImageLongPressEvent, url: String) {
        when (event) {
            ImageLongPressEvent.NEW_TAB -> newTab(UrlInitializer(url), true)
            ImageLongPressEvent.BACKGROUND_TAB -> newTab(UrlInitializer(url), false)
            ImageLongPressEvent.INCOGNITO_TAB -> navigator.openIncognito(url)
            ImageLongPressEvent.SHARE -> navigator.shareLink(url, null)
            ImageLongPressEvent.COPY_LINK -> navigator.copyLink(url)
            // The image is downloaded with the current tab's user agent (empty when there is
            // none), an attachment disposition, an empty MIME type and length 0.
            ImageLongPressEvent.DOWNLOAD -> onDownloadRequested(url, tabManager.getCurrent()?.webView?.settings?.userAgentString ?: "", "attachment", "", 0)
        }
    }

    // What the tabs report

    override fun onPageStarted(tab: TabModel, url: String) {
        // A tab in the background changes neither the address bar nor the bookmark star.
        if (tab === tabManager.getCurrent()) {
            view?.renderUrl(displayedUrl(url))
            updateBookmarkState(url)
        }
    }

    /**
     * A page finished loading: outside incognito it is recorded in the history, unless it is one
     * of the browser's own pages.
     */
    override fun onPageFinished(tab: TabModel, url: String) {
        if (!isIncognito && url.isNotBlank() && !UrlUtils.isSpecialUrl(url)) {
            // The title falls back to the address when the page has none yet; onTitleChanged may
            // record it again with the real title.
            historyRecorder.addHistory(tab.title.ifBlank { url }, url)
        }
        // Redrawn for any tab, since the list shows every tab's title.
        syncUITabs(view, tabManager.getTabs().map { it.toViewState() })
    }

    override fun onProgressChanged(tab: TabModel, progress: Int) {
        if (tab === tabManager.getCurrent()) {
            view?.renderProgress(progress)
        }
    }

    /** A title that arrives after the page finished replaces the address recorded as its title. */
    override fun onTitleChanged(tab: TabModel, title: String) {
        val url = tab.url()
        // Titles that arrive while loading are skipped, since onPageFinished records the title the
        // page has by then.
        if (!isIncognito && !tab.isLoading() && url.isNotBlank() && !UrlUtils.isSpecialUrl(url)) {
            historyRecorder.addHistory(title, url)
        }
        syncUITabs(view, tabManager.getTabs().map { it.toViewState() })
    }

    override fun onIconChanged(tab: TabModel) {
        syncUITabs(view, tabManager.getTabs().map { it.toViewState() })
    }

    override fun onSslStateChanged(tab: TabModel) {
        if (tab === tabManager.getCurrent()) {
            view?.renderSslState(tab.sslState)
        }
    }

    override fun onShowFileChooser(
        tab: TabModel,
        filePathCallback: ValueCallback<Array<Uri>>,
        params: WebChromeClient.FileChooserParams
    ): Boolean {
        // The picker opens only for the current tab and only when the view reports it shown.
        // Otherwise the tab's pending callback is dropped, and false tells WebView the chooser was
        // not shown.
        val shown = tab === tabManager.getCurrent() && view?.showFileChooser(params.createIntent()) == true
        if (!shown) {
            tab.chromeClient.filePathCallback = null
        }
        return shown
    }

    fun onViewDetached() {
        // Subscriptions are cancelled before the tabs shut down, so no result is drawn during
        // shutdown; view is dropped last.
        compositeDisposable.clear()
        tabManager.shutdown()
        view = null
    }

    /**
     * Static, so loading a folder's items needs only a repository; the order and how null is
     * handled come from getBookmarksFromFolderSorted.
     */
    companion object {
        /** The items of the bookmark folder (null or blank for the root, folders first). */
        @JvmStatic
        fun loadFolders(folderCache: String?, repository: BookmarkRepository): Single<List<BookmarkItem>> =
            repository.getBookmarksFromFolderSorted(folderCache)
    }
}
