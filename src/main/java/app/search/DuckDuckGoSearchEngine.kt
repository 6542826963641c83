package app.search

import com.me.mod_browser.R

/**
 * DuckDuckGo's web search.
 */
class DuckDuckGoSearchEngine : SearchEngine(
    R.string.search_engine_duckduckgo,
    "file:///android_asset/duckduckgo.png",
    "https://duckduckgo.com/?q=",
)
