package com.me.browser.browser

import android.app.Activity
import app.browser.web.TabViewState
import app.download.DownloadEntry
import app.longpress.LongPressInfo
import app.ssl.SslState
import browser.BookmarkEntry
import browser.BookmarkItem
import browser.HistoryEntry
import browser.UrlItem
import tabs.TabModel

/**
 * The browser screen and its presenter: what the screen shows, and the choices of its option
 * dialogs.
 */
interface BrowserContract {

    /**
     * The browser screen.
     */
    interface View {

        val activity: Activity

        /** Puts the tab's page on screen. */
        fun showTab(tab: TabModel)

        /** The rows of the tab list. */
        fun renderTabs(tabs: List<TabViewState>)

        fun renderTabCount(count: Int)

        /** The address of the shown page in the search box (blank for the browser's own pages). */
        fun renderUrl(url: String)

        fun renderProgress(progress: Int)

        fun renderSslState(sslState: SslState)

        fun renderBookmarkState(isBookmark: Boolean)

        /** The rows of the bookmark drawer: the folder [folder] (null for the root). */
        fun renderBookmarks(items: List<BookmarkItem>, folder: String?)

        fun showBookmarkOptions(entry: BookmarkEntry)

        fun showFolderOptions(folder: UrlItem)

        fun showEditBookmarkDialog(entry: BookmarkEntry, folders: List<String>)

        fun showLongPressOptions(info: LongPressInfo)

        /** The options of an entry of the history page. */
        fun showHistoryEntry(entry: HistoryEntry)

        /** The options of a download of the downloads page. */
        fun showDownloadOptions(entry: DownloadEntry)

        /** Lets the user pick files for a page's upload field; false when nothing can. */
        fun showFileChooser(intent: android.content.Intent): Boolean

        fun showMessage(message: Int)

        fun closeDrawers()

        /** Ends the browser screen. */
        fun closeBrowser()
    }

    enum class BookmarkOptionEvent {
        NEW_TAB,
        BACKGROUND_TAB,
        INCOGNITO_TAB,
        SHARE,
        COPY_LINK,
        REMOVE,
        EDIT
    }

    enum class FolderOptionEvent {
        RENAME,
        REMOVE
    }

    /** DELETE_ALL clears the list, DELETE removes one download. */
    enum class DownloadOptionEvent {
        DELETE_ALL,
        DELETE
    }

    enum class HistoryOptionEvent {
        NEW_TAB,
        BACKGROUND_TAB,
        INCOGNITO_TAB,
        SHARE,
        COPY_LINK,
        REMOVE
    }

    enum class CloseTabEvent {
        CLOSE_CURRENT,
        CLOSE_OTHERS,
        CLOSE_ALL
    }

    enum class LinkLongPressEvent {
        NEW_TAB,
        BACKGROUND_TAB,
        INCOGNITO_TAB,
        SHARE,
        COPY_LINK
    }

    enum class ImageLongPressEvent {
        NEW_TAB,
        BACKGROUND_TAB,
        INCOGNITO_TAB,
        SHARE,
        COPY_LINK,
        DOWNLOAD
    }
}
