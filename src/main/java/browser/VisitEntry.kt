/*
 * URL-and-title item passed straight to the UrlItem constructor, with equality defined over just
 * those two strings.
 */
package browser

class VisitEntry(val url: String, val title: String) : UrlItem(url, title) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Another UrlItem subclass never equals a VisitEntry, even with matching URL and title.
        if (other !is VisitEntry) return false

        if (url != other.url) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "Entry(url=$url, title=$title)"
    }

}
