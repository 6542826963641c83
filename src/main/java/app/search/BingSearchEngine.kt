package app.search

import com.me.mod_browser.R

/**
 * Bing's web search.
 */
class BingSearchEngine : SearchEngine(
    R.string.search_engine_bing,
    "file:///android_asset/bing.png",
    "https://www.bing.com/search?q=",
)
