/*
 * Builds Google's suggestion address with the device language as hl and walks the XML answer with
 * a pull parser; NetworkSuggestionSource sends the request and keeps the first five terms.
 */
package app.suggest

import android.util.Xml
import io.reactivex.rxjava3.core.Single
import logging.Logger
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParser

/**
 * Google's suggestions: GET /complete/search?output=toolbar&hl=language&q=query answers XML whose
 * suggestion elements carry the term in their data attribute.
 */
class GoogleSuggestionsModel(
    okHttpClient: Single<OkHttpClient>,
    requestFactory: RequestFactory,
    logger: Logger
) : NetworkSuggestionSource(okHttpClient, requestFactory, "ISO-8859-1", logger) {

    override fun createQueryUrl(query: String, language: String): HttpUrl = HttpUrl.Builder()
        .scheme("https")
        .host("suggestqueries.google.com")
        .encodedPath("/complete/search")
        .addQueryParameter("output", "toolbar")
        .addQueryParameter("hl", language)
        .addQueryParameter("q", query)
        .build()

    override fun parseResults(responseBody: ResponseBody): List<String> {
        val parser = Xml.newPullParser()
        parser.setInput(responseBody.byteStream(), "UTF-8")
        val results = ArrayList<String>()
        var eventType = parser.eventType
        // Every event up to END_DOCUMENT is visited, so suggestion elements at any depth count, in
        // document order; a malformed answer throws, which resolve turns into an empty list.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && parser.name == "suggestion") {
                // A suggestion without a data attribute adds nothing.
                parser.getAttributeValue(null, "data")?.let { results.add(it) }
            }
            eventType = parser.next()
        }
        return results
    }
}
