/*
 * Immutable value for one bookmark: its URL, title, position and containing folder, with URL and
 * title serving as the item's first and second values.
 */
package browser

class BookmarkEntry(
    val url: String,
    val title: String,
    val position: Int,
    val folder: UrlItem
) : BookmarkItem() {
    override fun getFirst() = url
    override fun getSecond() = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkEntry) return false

        if (url != other.url) return false
        if (title != other.title) return false
        if (position != other.position) return false
        // Folder comparison uses UrlItem's own equals, so entries with identical URL, title and
        // position still differ when their folders differ.
        if (folder != other.folder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + folder.hashCode()
        return result
    }

    override fun toString(): String {
        return "Entry(url=$url, title=$title, position=$position, folder=$folder)"
    }
}
