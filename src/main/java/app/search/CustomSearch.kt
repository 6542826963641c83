/*
 * A search engine with the custom name, an asset icon and the given query URL.
 */
package app.search

import com.me.mod_browser.R

class CustomSearch(queryUrl: String) : SearchEngine(
    R.string.search_engine_custom,
    "file:///android_asset/google.png",
    queryUrl,
)
