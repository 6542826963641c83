package utils

import android.util.Patterns
import android.webkit.URLUtil
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

/**
 * What the search box's text means, and which addresses are the browser's own pages.
 */
object UrlUtils {

    const val FILE = "file://"
    const val ABOUT = "about:"

    /** File names of the pages the browser writes into its files folder and shows in tabs. */
    const val HISTORY_PAGE = "history.html"
    const val DOWNLOADS_PAGE = "downloads.html"
    const val BOOKMARKS_PAGE = "bookmarks.html"
    const val HOME_PAGE = "homepage.html"

    private val ACCEPTED_URI_SCHEMA: Pattern = Pattern.compile(
        "(?i)((?:http|https|file)://|(?:inline|data|about|javascript|content|intent):|(?:.*:.*@))(.*)"
    )

    private val HOST_WITH_PORT: Pattern = Pattern.compile(
        "(?i)^(localhost|\\d{1,3}(\\.\\d{1,3}){3}|[a-z0-9-]+(\\.[a-z0-9-]+)+)(:\\d{1,5})?(/\\S*)?$"
    )

    /**
     * The address to load for what was typed. A full address (with a known scheme) is taken as
     * it is; a host name, an IP address or "localhost", with an optional port and path, gets
     * "http://"; anything else (words, text with spaces) is a search: the encoded text is appended
     * to [searchUrl]. With [canBeSearch] false, text that is no address is returned unchanged.
     */
    @JvmStatic
    fun smartUrlFilter(url: String, canBeSearch: Boolean, searchUrl: String): String {
        var inUrl = url.trim()
        val hasSpace = inUrl.contains(' ')
        val matcher = ACCEPTED_URI_SCHEMA.matcher(inUrl)
        if (!hasSpace && matcher.matches()) {
            val scheme = matcher.group(1) ?: ""
            val lowerScheme = scheme.lowercase(Locale.ROOT)
            if (lowerScheme != scheme) {
                inUrl = lowerScheme + matcher.group(2)
            }
            return inUrl
        }
        if (!hasSpace && (HOST_WITH_PORT.matcher(inUrl).matches() || Patterns.WEB_URL.matcher(inUrl).matches())) {
            // guessUrl makes a host without a dot "www.host.com", which is not meant for localhost.
            return if (inUrl.startsWith("localhost", ignoreCase = true)) "http://$inUrl" else URLUtil.guessUrl(inUrl)
        }
        return if (canBeSearch) {
            searchUrl + URLEncoder.encode(inUrl, "UTF-8")
        } else {
            inUrl
        }
    }

    /** An address is "special" when it is one of the browser's own pages or an about: page. */
    @JvmStatic
    fun isSpecialUrl(url: String?): Boolean =
        url != null && (url.startsWith(ABOUT) || (url.startsWith(FILE) &&
            (url.endsWith(HISTORY_PAGE) || url.endsWith(DOWNLOADS_PAGE) ||
                url.endsWith(HOME_PAGE) || url.contains(BOOKMARKS_PAGE))))

    @JvmStatic
    fun isHistoryUrl(url: String?): Boolean = url != null && url.startsWith(FILE) && url.endsWith(HISTORY_PAGE)

    @JvmStatic
    fun isDownloadsUrl(url: String?): Boolean = url != null && url.startsWith(FILE) && url.endsWith(DOWNLOADS_PAGE)

    @JvmStatic
    fun isBookmarkUrl(url: String?): Boolean = url != null && url.startsWith(FILE) && url.contains(BOOKMARKS_PAGE)

    @JvmStatic
    fun isStartPageUrl(url: String?): Boolean = url != null && url.startsWith(FILE) && url.endsWith(HOME_PAGE)
}
