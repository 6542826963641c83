/*
 * Holds the title, url and icon url shown for one bookmark.
 */
package app.bookmark

data class BookmarkViewModel(
    val title: String,
    val url: String,
    val iconUrl: String,
)
