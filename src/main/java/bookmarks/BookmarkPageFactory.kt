package bookmarks

import activity.ThemeHolder
import android.app.Application
import app.accessor.NativeProvider
import app.bookmark.BookmarkViewModel
import app.browser.action.BookmarkPageHtmlMapper
import browser.BookmarkEntry
import browser.UrlItem
import browser.title
import com.me.mod_browser.R
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * The bookmark start page, bookmarks.html in the files folder: a grid of the root bookmarks and
 * folders; each folder links to a page of its own bookmarks.
 */
class BookmarkPageFactory(
    val application: Application,
    private val bookmarkRepository: BookmarkRepository,
    val themeHolder: ThemeHolder
) : NativeProvider {

    val titleText: String = application.getString(R.string.action_bookmarks)

    private fun folderFile(folder: String?): File = File(
        application.filesDir,
        if (folder.isNullOrBlank()) FILENAME else "folder-${folder.hashCode()}-$FILENAME"
    )

    override fun getNative(): Single<String> = bookmarkRepository.getAllBookmarksSorted().map { all ->
        val byFolder = all.groupBy { it.folder.title }
        byFolder.keys.filter { it.isNotBlank() }.forEach { folder ->
            render(folder, byFolder.getValue(folder).map { it.toViewModel() })
        }
        val folders = byFolder.keys.filter { it.isNotBlank() }.sorted().map { folder ->
            BookmarkViewModel(folder, "file://" + folderFile(folder), "")
        }
        render(null, folders + (byFolder[""] ?: emptyList()).map { it.toViewModel() })
        "file://" + folderFile(null)
    }

    private fun BookmarkEntry.toViewModel() = BookmarkViewModel(title, url, "")

    /** Writes the page of [folder] (null for the root) listing [list]. */
    private fun render(folder: String?, list: List<BookmarkViewModel>) {
        val (folderTitle, html) = BookmarkPageHtmlMapper(this).apply(Pair(folder, list))
        folderFile(folderTitle).writeText(html!!)
    }

    companion object {
        const val FILENAME = "bookmarks.html"
    }
}
