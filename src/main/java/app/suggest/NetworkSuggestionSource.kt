package app.suggest

import browser.SearchSuggestion
import io.reactivex.rxjava3.core.Single
import logging.Logger
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import preferences.AgentSettings
import java.util.Locale

/**
 * A suggestion source that asks a search engine's suggestion server over HTTP. When the setting
 * AgentSettings.suggestionServer holds an address, the request goes to that server instead, with
 * the same path and query.
 */
abstract class NetworkSuggestionSource(
    private val okHttpClient: Single<OkHttpClient>,
    private val requestFactory: RequestFactory,
    private val encoding: String,
    private val logger: Logger
) : SuggestionSource {

    private val language: String = Locale.getDefault().language.ifEmpty { "en" }

    /** The address that answers the query, on the engine's own server. */
    abstract fun createQueryUrl(query: String, language: String): HttpUrl

    /** The suggested search terms in the answer. */
    abstract fun parseResults(responseBody: ResponseBody): List<String>

    private fun queryUrl(query: String): HttpUrl {
        val url = createQueryUrl(query, language)
        val server = AgentSettings.suggestionServer
        if (server.isBlank()) {
            return url
        }
        val replacement = server.toHttpUrl()
        return url.newBuilder()
            .scheme(replacement.scheme)
            .host(replacement.host)
            .port(replacement.port)
            .build()
    }

    override fun resolve(rawQuery: String): Single<List<SearchSuggestion>> =
        okHttpClient.map { client ->
            val request = requestFactory.createSuggestionsRequest(queryUrl(rawQuery), encoding)
            try {
                client.newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        emptyList()
                    } else {
                        parseResults(body).take(MAX_RESULTS).map { SearchSuggestion(it, it) }
                    }
                }
            } catch (exception: Exception) {
                logger.log(TAG, "Unable to get suggestions", exception)
                emptyList()
            }
        }

    companion object {
        private const val TAG = "NetworkSuggestionSource"
        private const val MAX_RESULTS = 5
    }
}
