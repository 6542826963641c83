package browser.settings.dialog

import android.app.Activity
import android.content.res.Resources
import androidx.fragment.app.Fragment
import app.search.CustomSearch
import com.me.mod_browser.R
import preferences.AgentSettings
import suggest.SuggestionSourceFactory

/**
 * The general settings of the settings screen [fragment]: search engine, search suggestions and
 * their server, home page and user agent; the dialogs that change them, and their summaries.
 */
class SearchSettingsController(
    private val fragment: Fragment,
    val searchEngineProvider: SuggestionSourceFactory
) {

    val settings = AgentSettings

    val resources: Resources
        get() = fragment.resources

    val activity: Activity
        get() = fragment.requireActivity()

    fun getString(id: Int): String = fragment.getString(id)

    /** The chosen engine's name; for the custom engine, its address. */
    fun searchEngineSummary(): String {
        val engine = searchEngineProvider.createSuggestionSource()
        return if (engine is CustomSearch) buildSummary(engine) else getString(engine.nameResId)
    }

    fun buildSummary(search: CustomSearch): String = search.queryUrl

    fun suggestionSummary(): String = when (settings.suggestionChoice) {
        0 -> getString(R.string.suggestion_none)
        1 -> getString(R.string.suggestion_google)
        else -> getString(R.string.suggestion_duck)
    }

    fun suggestionServerSummary(): String =
        settings.suggestionServer.ifBlank { getString(R.string.suggestion_server_default) }

    fun homepageSummary(): String = when (val homepage = settings.homepage) {
        "about:home" -> getString(R.string.home)
        "about:blank" -> getString(R.string.home_page_blank)
        "about:bookmarks" -> getString(R.string.action_bookmarks)
        else -> homepage
    }

    fun userAgentSummary(): String =
        resources.getStringArray(R.array.user_agent).getOrElse(settings.userAgentChoice - 1) { getString(R.string.agent_default) }
}
