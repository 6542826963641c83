package settings

import androidx.fragment.app.Fragment
import com.me.browser.AppTheme
import com.me.mod_browser.R
import preferences.AgentSettings

/**
 * The display settings of the settings screen: theme, and where tabs and bookmarks are shown.
 */
class DisplaySettingsController(private val fragment: Fragment) {

    val settings = AgentSettings

    fun themeSummary(theme: AppTheme): String = fragment.getString(
        when (theme) {
            AppTheme.LIGHT -> R.string.theme_light
            AppTheme.DARK -> R.string.theme_dark
            AppTheme.BLACK -> R.string.theme_black
        }
    )

    val themeNames: Array<String>
        get() = AppTheme.values().map { themeSummary(it) }.toTypedArray()
}
