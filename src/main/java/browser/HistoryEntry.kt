/*
 * Immutable record of a visited page (URL, title and last-visit timestamp), with URL and title as
 * the item's first and second values.
 */
package browser

class HistoryEntry(val url: String, val title: String, val lastVisited: Long) : HistoryItem() {
    override fun getFirst() = url
    override fun getSecond() = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryEntry) return false

        if (url != other.url) return false
        if (title != other.title) return false
        // The timestamp takes part in both equality and hashing, so one page seen at two times
        // gives two unequal entries.
        if (lastVisited != other.lastVisited) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + lastVisited.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryEntry(url=$url, title=$title, lastTimeVisited=$lastVisited)"
    }
}
