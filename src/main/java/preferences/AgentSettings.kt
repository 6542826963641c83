package preferences

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.me.browser.AppTheme
import app.persist.DownloadsDirectory

/**
 * The browser's settings, kept in the shared preferences file "browser_settings". Every read goes
 * to the file, so a value changed on the settings screen holds on the next read elsewhere.
 */
object AgentSettings {

    private val preferences: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("browser_settings", Context.MODE_PRIVATE)

    private fun int(key: String, default: Int) = preferences.getInt(key, default)
    private fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    private fun string(key: String, default: String) = preferences.getString(key, default) ?: default
    private fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
    private fun boolean(key: String, default: Boolean) = preferences.getBoolean(key, default)
    private fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /** The stored theme; LIGHT until one is chosen. */
    fun getTheme(): AppTheme = AppTheme.values().getOrElse(int("theme", 0)) { AppTheme.LIGHT }

    fun setTheme(theme: AppTheme) = putInt("theme", theme.ordinal)

    /** Dark and black themes are the night modes. */
    fun isNightMode(): Boolean = getTheme() != AppTheme.LIGHT

    /** Tabs are listed in the side drawer (true) or in a strip under the toolbar (false). */
    fun isDrawerTab(): Boolean = boolean("drawerTabs", true)

    fun setDrawerTab(drawer: Boolean) = putBoolean("drawerTabs", drawer)

    /** The bookmark drawer opens from the left (true) or from the right (false). */
    fun isLeftBookmark(): Boolean = boolean("leftBookmarks", false)

    fun setLeftBookmark(left: Boolean) = putBoolean("leftBookmarks", left)

    /**
     * Row of the search engine: 0 custom URL, 1 DuckDuckGo, 2 Bing, 3 Google.
     */
    var searchChoice: Int
        get() = int("search", 1)
        set(value) = putInt("search", value)

    /** The query URL of the custom search engine; the search term is appended to it. */
    var customSearch: String
        get() = string("searchUrl", "https://www.google.com/search?q=")
        set(value) = putString("searchUrl", value)

    /** Source of search suggestions: 0 none, 1 Google, 2 DuckDuckGo. */
    var suggestionChoice: Int
        get() = int("suggestionChoice", 2)
        set(value) = putInt("suggestionChoice", value)

    /**
     * Address that replaces the suggestion source's own server (scheme, host and port, e.g.
     * "http://127.0.0.1:8080"); empty for the source's own server.
     */
    var suggestionServer: String
        get() = string("suggestionServer", "")
        set(value) = putString("suggestionServer", value)

    /** User agent, 1-based: 1 default, 2 desktop, 3 mobile, 4 custom. */
    var userAgentChoice: Int
        get() = int("agentchoose", 1)
        set(value) = putInt("agentchoose", value)

    /** The user agent sent when userAgentChoice is 4. */
    var customAgent: String
        get() = string("userAgentString", "")
        set(value) = putString("userAgentString", value)

    /** "about:home", "about:blank", "about:bookmarks" or any address. */
    var homepage: String
        get() = string("home", "about:home")
        set(value) = putString("home", value)

    /** Folder that downloads are saved to. */
    var downloadDirectory: String
        get() = string("downloadLocation", DownloadsDirectory.PATH)
        set(value) = putString("downloadLocation", value)

    var clearHistoryExitEnabled: Boolean
        get() = boolean("clearHistoryExit", false)
        set(value) = putBoolean("clearHistoryExit", value)

    var clearCookiesExitEnabled: Boolean
        get() = boolean("clearCookiesExit", false)
        set(value) = putBoolean("clearCookiesExit", value)
}
