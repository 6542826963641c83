package app.file2

import app.browser.action.TaggedDispatcher
import android.app.Application
import com.me.mod_browser.R
import app.adapter2.AdCallback
import app.accessor.NativeProvider
import app.reactive.ResolvedHandle
import io.reactivex.rxjava3.internal.operators.flowable.c_2
import app.operators.MapOperator
import app.homepage.HomePageReader
import activity.ThemeHolder
import suggest.SuggestionSourceFactory

class HtmlTemplate(
    val application: Application, val searchEngineProvider: SuggestionSourceFactory,
    val homePageReader: HomePageReader, val themeProvider: ThemeHolder
) : NativeProvider {

    val homePageTitle = application.getString(R.string.home)

    override fun getNative(): ResolvedHandle {
        val source = ResolvedHandle.from(searchEngineProvider.createSuggestionSource())
        val mapped = MapOperator(source, TaggedDispatcher(this, 29), 1)
        val mappedAgain = MapOperator(mapped, AdCallback(this, 28), 1)
        val written = c_2(5, mappedAgain, FileTextWriter)
        return MapOperator(written, FileUriMapper, 1)
    }

    companion object {
        // Moves the leading two hex digits (alpha of an ARGB value) to the end
        @JvmStatic
        fun toRotatedHex(i: Int): String {
            // Assumes eight hex digits, e.g. 0xFF112233 gives "ff112233" then "112233ff"; fewer
            // than two digits makes substring throw.
            val hexString = Integer.toHexString(i)
            return hexString.substring(2) + hexString.substring(0, 2)
        }
    }

}
