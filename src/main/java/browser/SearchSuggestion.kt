/*
 * Value type for a suggested URL and title, treated as a history item whose first and second
 * values are those two strings.
 */
package browser

class SearchSuggestion(val url: String, val title: String) : HistoryItem() {
    override fun getFirst() = url
    override fun getSecond() = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestion) return false

        if (url != other.url) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // The hash mixes exactly the fields equals compares, so equal suggestions always hash
        // alike.
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchSuggestion(url=$url, title=$title)"
    }
}
