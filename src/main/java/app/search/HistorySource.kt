package app.search

import com.me.mod_browser.R

/**
 * The fourth engine of the search engine list (row 3): Google's web search.
 */
class HistorySource : SearchEngine(
    R.string.search_engine_google,
    "file:///android_asset/google.png",
    "https://www.google.com/search?q=",
)
