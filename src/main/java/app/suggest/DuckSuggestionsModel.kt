/*
 * Builds DuckDuckGo's suggestion address and reads the JSON array it answers;
 * NetworkSuggestionSource sends the request and keeps the first five terms that parseResults
 * returns.
 */
package app.suggest

import io.reactivex.rxjava3.core.Single
import logging.Logger
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * DuckDuckGo's suggestions: GET /ac/?q=query answers a JSON array of {"phrase": term}.
 */
class DuckSuggestionsModel(
    okHttpClient: Single<OkHttpClient>,
    requestFactory: RequestFactory,
    logger: Logger
) : NetworkSuggestionSource(okHttpClient, requestFactory, "UTF-8", logger) {

    override fun createQueryUrl(query: String, language: String): HttpUrl = HttpUrl.Builder()
        .scheme("https")
        .host("duckduckgo.com")
        .encodedPath("/ac/")
        .addQueryParameter("q", query)
        .build()

    override fun parseResults(responseBody: ResponseBody): List<String> {
        // Array elements that are not objects are skipped; an object without "phrase" throws, and
        // resolve turns that into an empty list.
        val array = JSONArray(responseBody.string())
        return (0 until array.length())
            .map { array.get(it) }
            .filterIsInstance<JSONObject>()
            .map { it.getString("phrase") }
    }
}
