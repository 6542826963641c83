package app.suggest

import app.resolve.Marker
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Builds the HTTP requests of the network suggestion sources; answers may be reused from the
 * cache for a day.
 */
class RequestFactory : Marker {

    fun createSuggestionsRequest(httpUrl: HttpUrl, encoding: String): Request =
        Request.Builder().url(httpUrl)
            .header("Accept-Charset", encoding)
            .cacheControl(CacheControl.Builder().maxStale(1, TimeUnit.DAYS).build())
            .build()
}
