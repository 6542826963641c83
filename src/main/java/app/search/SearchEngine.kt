/*
 * Base class that holds a search engine's name resource, icon URL and query URL.
 */
package app.search

abstract class SearchEngine(
    val nameResId: Int,
    val iconUrl: String,
    val queryUrl: String,
)
