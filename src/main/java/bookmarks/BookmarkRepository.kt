package bookmarks

import browser.BookmarkEntry
import browser.BookmarkItem
import browser.UrlItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The bookmark store. Every call does its work when subscribed, on the subscriber's scheduler.
 */
interface BookmarkRepository {

    /** The bookmark saved for this address, if any. */
    fun findBookmarkForUrl(url: String): Maybe<BookmarkEntry>

    fun isBookmark(url: String): Single<Boolean>

    /** True when the bookmark was added, false when its address was already a bookmark. */
    fun addBookmarkIfNotExists(entry: BookmarkEntry): Single<Boolean>

    fun addBookmarkList(bookmarkItems: List<BookmarkEntry>): Completable

    /** True when a bookmark was removed. */
    fun deleteBookmark(entry: BookmarkEntry): Single<Boolean>

    /** Moves the bookmarks of a folder into another; an empty new title moves them to the root. */
    fun renameFolder(oldName: String, newName: String): Completable

    fun editBookmark(oldBookmark: BookmarkEntry, newBookmark: BookmarkEntry): Completable

    fun deleteAllBookmarks(): Completable

    fun getAllBookmarksSorted(): Single<List<BookmarkEntry>>

    /**
     * The bookmarks of a folder (null or blank for the root), and for the root also the folders,
     * folders first.
     */
    fun getBookmarksFromFolderSorted(folder: String?): Single<List<BookmarkItem>>

    fun getFoldersSorted(): Single<List<UrlItem>>

    fun getFolderNames(): Single<List<String>>

    fun count(): Single<Long>
}
