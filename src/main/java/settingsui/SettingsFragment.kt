/*
 * Builds the settings screen in code: one vertical list inside a scroll view, filled by the row
 * helpers in the order onCreateView calls them. Three controllers, made before any row, supply
 * each row's summary text and do the work when a row is tapped. A plain row hands its tap handler
 * an updater bound to its own summary line, so a dialog can refresh that line after a change. A
 * switch row stores the new state on every toggle.
 */
package settingsui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import app.browser.action.ThemeChoiceAction
import app.persist.ColorResolver
import appstate.LazyHolder
import browser.settings.dialog.SearchSettingsController
import browser.settings.dialog.SettingsDialogs
import browser.settings.dialog.SummaryUpdater
import com.me.browser.AppTheme
import com.me.mod_browser.R
import dialog.InputDialog
import settings.DisplaySettingsController
import settings.PrivacySettingsController

/**
 * The browser's settings, in three groups: general (search engine, suggestions and their server,
 * home page, user agent), display (theme, tab and bookmark placement) and privacy (clearing
 * history, cookies and cache, now or on exit). Every change is stored at once.
 */
class SettingsFragment : Fragment() {

    /**
     * The vertical list that every row is appended to; it is set in onCreateView before any helper
     * below runs, since each helper adds to it.
     */
    private lateinit var content: LinearLayout

    /**
     * All three controllers are made anew on each onCreateView; other code can read them, but only
     * this class sets them.
     */
    lateinit var searchSettings: SearchSettingsController
        private set

    lateinit var displaySettings: DisplaySettingsController
        private set

    lateinit var privacySettings: PrivacySettingsController
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reading value builds the app configuration on first use; it supplies the search
        // provider, the history store and both schedulers.
        val config = LazyHolder.lazyAppConfig.value
        searchSettings = SearchSettingsController(this, config.searchEngineProvider)
        displaySettings = DisplaySettingsController(this)
        privacySettings = PrivacySettingsController(this, config.historyRepository, config.databaseScheduler, config.mainScheduler)

        // Rows appear in call order, so the order of the calls below is the order on screen; the
        // scroll view, with content as its one child, is what this returns.
        content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val scrollView = ScrollView(requireContext())
        scrollView.addView(content)

        header(R.string.settings_general)
        // The last number picks the SettingsDialogs variant. The summary is read once here; later
        // changes reach the row only through its updater.
        dialogRow(R.string.title_search_engine, searchSettings.searchEngineSummary(), 3)
        dialogRow(R.string.search_suggestions, searchSettings.suggestionSummary(), 0)
        // The dialog opens with the stored server. The input is trimmed before it is stored, and
        // the summary is then read again so the row shows the new value.
        row(R.string.title_suggestion_server, searchSettings.suggestionServerSummary()) { summary ->
            InputDialog.show(
                requireActivity(), R.string.title_suggestion_server, R.string.hint_url,
                searchSettings.settings.suggestionServer, R.string.action_ok
            ) { server ->
                searchSettings.settings.suggestionServer = server.trim()
                summary.update(searchSettings.suggestionServerSummary())
            }
        }
        dialogRow(R.string.home, searchSettings.homepageSummary(), 2)
        dialogRow(R.string.title_user_agent, searchSettings.userAgentSummary(), 1)

        header(R.string.settings_display)
        // The checked item is the current theme's ordinal, and a pick maps back through
        // AppTheme.values(), so themeNames must follow the enum's order: picking index 1 applies
        // AppTheme.values()[1].
        row(R.string.title_theme, displaySettings.themeSummary(displaySettings.settings.getTheme())) { summary ->
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.title_theme)
                .setSingleChoiceItems(displaySettings.themeNames, displaySettings.settings.getTheme().ordinal) { dialog, which ->
                    ThemeChoiceAction(displaySettings, summary)(AppTheme.values()[which])
                    // Closes the dialog on the first pick, since a single-choice dialog otherwise
                    // stays open.
                    dialog.dismiss()
                }
                .show()
        }
        // Switch rows write the setting on every toggle, with no confirm step.
        switchRow(R.string.title_drawer_tabs, displaySettings.settings.isDrawerTab()) {
            displaySettings.settings.setDrawerTab(it)
        }
        switchRow(R.string.title_bookmarks_left, displaySettings.settings.isLeftBookmark()) {
            displaySettings.settings.setLeftBookmark(it)
        }

        header(R.string.settings_privacy)
        // The history toast waits for onDone, which arrives on the main scheduler after deletion
        // ends. The cookie and cache toasts below show as soon as their calls return.
        row(R.string.clear_history, null) {
            privacySettings.clearHistory { toast(R.string.message_history_cleared) }
        }
        row(R.string.clear_cookies, null) {
            privacySettings.clearCookies()
            toast(R.string.message_cookies_cleared)
        }
        // clearCache deletes the WebView cache folder on the database scheduler, so this toast can
        // appear before that deletion ends.
        row(R.string.clear_cache, null) {
            privacySettings.clearCache()
            toast(R.string.message_cache_cleared)
        }
        // These two rows only store the flags; nothing in this class clears anything on exit.
        switchRow(R.string.clear_history_exit, privacySettings.settings.clearHistoryExitEnabled) {
            privacySettings.settings.clearHistoryExitEnabled = it
        }
        switchRow(R.string.clear_cookies_exit, privacySettings.settings.clearCookiesExitEnabled) {
            privacySettings.settings.clearCookiesExitEnabled = it
        }
        return scrollView
    }

    private fun toast(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun header(@StringRes title: Int) {
        // 16 dp in pixels: at density 2.0 this is 32, giving 32 px on three sides and 16 below.
        val padding = (16 * resources.displayMetrics.density).toInt()
        content.addView(TextView(requireContext()).apply {
            setText(title)
            setPadding(padding, padding, padding, padding / 2)
            // The colour comes from the current theme's colorAccent attribute, so headers follow
            // the theme.
            setTextColor(ColorResolver.resolveColor(requireContext(), androidx.appcompat.R.attr.colorAccent))
            textSize = 14f
        })
    }

    /**
     * Inflated with attachToRoot false and then added, so the settings_item layout params apply
     * inside content. A null summary hides that line, leaving a title-only row.
     */
    private fun inflateRow(@StringRes title: Int, summary: String?): View {
        val view = layoutInflater.inflate(R.layout.settings_item, content, false)
        view.findViewById<TextView>(R.id.setting_title).setText(title)
        val summaryView = view.findViewById<TextView>(R.id.setting_summary)
        summaryView.text = summary
        summaryView.visibility = if (summary == null) View.GONE else View.VISIBLE
        view.tag = title
        content.addView(view)
        return view
    }

    /** A row whose tap runs [onClick] with the updater of its summary line. */
    private fun row(@StringRes title: Int, summary: String?, onClick: (SummaryUpdater) -> Unit) {
        val view = inflateRow(title, summary)
        // One updater is built per row and reused on every tap, so each dialog from this row
        // writes into the same summary view.
        val updater = SummaryUpdater(view.findViewById(R.id.setting_summary))
        view.setOnClickListener { onClick(updater) }
    }

    /** A row whose tap shows the settings dialog [variant] of SettingsDialogs. */
    private fun dialogRow(@StringRes title: Int, summary: String, variant: Int) {
        // Each tap makes a fresh AlertDialog.Builder, which SettingsDialogs fills in before it is
        // shown.
        row(title, summary) { updater ->
            val builder = AlertDialog.Builder(requireActivity())
            SettingsDialogs(searchSettings, updater, variant).invoke(builder, requireActivity())
            builder.show()
        }
    }

    /**
     * The switch in settings_item is hidden on other rows; here it is made visible and set to the
     * stored state.
     */
    private fun switchRow(@StringRes title: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
        val view = inflateRow(title, null)
        val switch = view.findViewById<SwitchCompat>(R.id.setting_switch)
        switch.visibility = View.VISIBLE
        switch.isChecked = checked
        // A tap anywhere on the row flips the switch and passes on the new state, so onChange gets
        // true after a tap on an unchecked row.
        view.setOnClickListener {
            switch.isChecked = !switch.isChecked
            onChange(switch.isChecked)
        }
    }
}
