/*
 * Picks a new suggestion engine on each call from the search choice stored in AgentSettings, so a
 * changed setting applies from the next call.
 */
package suggest

import android.app.Application

import io.reactivex.rxjava3.core.Single

import okhttp3.OkHttpClient

import logging.Logger

import preferences.AgentSettings

import app.search.BingSearchEngine
import app.search.CustomSearch
import app.search.DuckDuckGoSearchEngine
import app.search.HistorySource
import app.search.SearchEngine

import app.resolve.Marker

class SuggestionSourceFactory(
    val okHttpClient: Single<OkHttpClient>,
    val requestFactory: Marker,
    val application: Application,
    val logger: Logger
) {


    val settings = AgentSettings

    fun createSuggestionSource(): SearchEngine {
        // Choice 0 passes the saved custom search setting; any value outside 0 to 3 falls back to
        // DuckDuckGo.
        when (settings.searchChoice) {
            0 -> return CustomSearch(settings.customSearch)
            1 -> return DuckDuckGoSearchEngine()
            2 -> return BingSearchEngine()
            3 -> return HistorySource()
            else -> return DuckDuckGoSearchEngine()
        }
    }
}
