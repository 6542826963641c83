/*
 * Produces the home page as a URI string. getNative takes a suggestion source from the injected
 * factory, then maps it through HomePageHtmlMapper and HomePageFileMapper, both built with this
 * instance. It writes the result with TextFileWriter on success, then maps it to a URI with
 * FileUriMapper.
 */
package app.file2

import app.browser.action.HomePageHtmlMapper
import android.app.Application
import com.me.mod_browser.R
import app.adapter2.HomePageFileMapper
import app.accessor.NativeProvider
import app.file.FileUriMapper
import app.file.TextFileWriter
import io.reactivex.rxjava3.core.Single
import app.homepage.HomePageReader
import activity.ThemeHolder
import suggest.SuggestionSourceFactory

class HtmlTemplate(
    val application: Application, val searchEngineProvider: SuggestionSourceFactory,
    val homePageReader: HomePageReader, val themeProvider: ThemeHolder
) : NativeProvider {

    val homePageTitle = application.getString(R.string.home)

    override fun getNative(): Single<String> {
        // Single.just calls createSuggestionSource right away, when getNative is called, not when
        // the Single is subscribed.
        val source = Single.just(searchEngineProvider.createSuggestionSource())
        val mapped = source.map(HomePageHtmlMapper(this))
        val mappedAgain = mapped.map(HomePageFileMapper(this))
        val written = mappedAgain.doOnSuccess(TextFileWriter)
        return written.map(FileUriMapper)
    }

    companion object {
        // Moves the leading two hex digits (alpha of an ARGB value) to the end
        @JvmStatic
        fun toRotatedHex(i: Int): String {
            // Example: 0xFF336699 gives "ff336699" and then "336699ff". toHexString drops leading
            // zeros, so an input below 0x10 yields a single digit and substring(2) throws.
            val hexString = Integer.toHexString(i)
            return hexString.substring(2) + hexString.substring(0, 2)
        }
    }

}
