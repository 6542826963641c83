/*
 * Holds a download's url, title and size text as plain values.
 */
package app.download

data class DownloadEntry(
    val url: String,
    val title: String,
    val contentSize: String,
)
