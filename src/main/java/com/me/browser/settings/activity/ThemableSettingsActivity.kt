package com.me.browser.settings.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import appstate.LazyHolder
import app.persist.ColorResolver
import com.me.browser.AppTheme
import com.me.mod_browser.R
import config.AppConfig
import preferences.AgentSettings

/**
 * Base class for settings activities that support theming.
 * Handles theme application and preference changes.
 */
abstract class ThemableSettingsActivity : AppCompatActivity() {
    var currentTheme: AppTheme = AppTheme.LIGHT
    /**
     * The stored theme is read here in onCreate and again in onResume to detect a change.
     */
    val themePreferences = AgentSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        // Make sure the app config is loaded before the theme is read
        val appConfig: AppConfig = LazyHolder.lazyAppConfig.value
        // Apply theme before calling super.onCreate
        currentTheme = themePreferences.getTheme()
        // setTheme must come before super.onCreate, because views inflated afterwards take the
        // theme that is active then.
        when (currentTheme) {
            AppTheme.LIGHT -> {
                setTheme(R.style.Theme_SettingsTheme)
                window.setBackgroundDrawable(
                    ColorDrawable(ColorResolver.resolveColor(this, com.me.mod_browser.R.attr.colorPrimary))
                )
            }
            AppTheme.DARK -> {
                setTheme(R.style.Theme_SettingsTheme_Dark)
                window.setBackgroundDrawable(
                    ColorDrawable(ColorResolver.resolveColor(this, com.me.mod_browser.R.attr.colorPrimaryDark))
                )
            }
            AppTheme.BLACK -> {
                setTheme(R.style.Theme_SettingsTheme_Black)
                // The black theme uses the same window background as dark; only the style differs.
                window.setBackgroundDrawable(
                    ColorDrawable(ColorResolver.resolveColor(this, com.me.mod_browser.R.attr.colorPrimaryDark))
                )
            }
        }

        super.onCreate(savedInstanceState)

        // Apply status bar color based on night mode
        if (themePreferences.isNightMode()) {
            window.statusBarColor = Color.BLACK
        } else {
            window.statusBarColor = ColorResolver.resolveColor(this, android.R.attr.statusBarColor)
        }
    }

    /**
     * Apply theme-specific UI changes to the activity
     */
    abstract fun applyTheme()


    /**
     * Final so subclasses cannot skip the status bar update or the theme-change check.
     */
    final override fun onResume() {
        super.onResume()

        // Apply status bar color based on night mode
        if (themePreferences.isNightMode()) {
            window.statusBarColor = Color.BLACK
        } else {
            window.statusBarColor = ColorResolver.resolveColor(this, android.R.attr.statusBarColor)
        }
        // Re-apply theme changes if needed
        applyTheme()

        // Recreate activity if theme has changed since onCreate
        if (themePreferences.getTheme() != currentTheme) {
            recreate()
        }
    }
}
