/*
 * Shows the browser settings screen: it inflates the root layout, adds a SettingsFragment to the
 * fragment container and styles the title bar for the current theme. ThemableSettingsActivity sets
 * the window theme and currentTheme before this onCreate continues, so applyTheme can read
 * currentTheme. The base onResume calls applyTheme again and recreates the activity if the saved
 * theme has changed.
 */
package com.me.browser.settings.activity

import android.graphics.PorterDuff
import android.os.Bundle
import com.me.browser.AppTheme
import com.me.mod_browser.databinding.SettingsRootBinding
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_notepad.preview.setClickListener
import com.xiaojinzi.component.anno.RouterAnno
import settingsui.SettingsFragment

@RouterAnno(
    host = "mob_browser",
    path = "path_browser_setting/Activity"
)
 class SettingsActivity : ThemableSettingsActivity() {
     /**
      * Null until onCreate inflates the layout; applyTheme uses safe calls, so it changes nothing
      * before then.
      */
     var settingsBinding: SettingsRootBinding? = null

    /**
     * Styles only the title bar; the window background and status bar are set by the base class.
     * Only the light branch tints the back arrow, black with SRC_IN; the dark and black branches
     * set no color filter.
     */
    override fun applyTheme() {
        when (currentTheme) {
            AppTheme.LIGHT -> {
                // Apply light-specific UI changes for settings
                settingsBinding?.apply {
                    settingLayout.title.background = ViewHelper.getColorDrawable(com.me.mod_browser.R.color.white)
                    settingLayout.titleContent.setTextColor(ViewHelper.getColor(com.me.mod_browser.R.color.black))
                    settingLayout.imgBack.setImageResource(com.almevio.framework.R.drawable.ic_back)
                    settingLayout.imgBack.setColorFilter(
                        ViewHelper.getColor(com.almevio.framework.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
            AppTheme.DARK -> {
                // Dark theme - standard dark
                settingsBinding?.apply {
                    settingLayout.title.background = ViewHelper.getColorDrawable(com.me.mod_browser.R.color.black)
                    settingLayout.titleContent.setTextColor(ViewHelper.getColor(com.me.mod_browser.R.color.white))
                    settingLayout.imgBack.setImageResource(com.almevio.framework.R.drawable.ic_back)
                }
            }
            // Black differs from dark only in the title text color: icon_dark_theme instead of
            // white.
            AppTheme.BLACK -> {
                // Black theme - pure black
                settingsBinding?.apply {
                    settingLayout.title.background = ViewHelper.getColorDrawable(com.me.mod_browser.R.color.black)
                    settingLayout.titleContent.setTextColor(ViewHelper.getColor(com.me.mod_browser.R.color.icon_dark_theme))
                    settingLayout.imgBack.setImageResource(com.almevio.framework.R.drawable.ic_back)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsBinding = SettingsRootBinding.inflate(layoutInflater)
        setContentView(settingsBinding?.root)
        // After a recreation the fragment manager restores the fragment it already holds. Adding
        // it only on a fresh start keeps a single SettingsFragment.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // The arguments are, in order, the enter, exit, pop-enter and pop-exit animations.
            setCustomAnimations(
                com.me.mod_browser.R.anim.slide_in_from_right,
                com.me.mod_browser.R.anim.fade_out_scale,
                com.me.mod_browser.R.anim.fade_in_scale,
                com.me.mod_browser.R.anim.slide_out_to_right
            )
            add(com.me.mod_browser.R.id.fragment, SettingsFragment(), null)
            commit()
        }

        settingsBinding?.apply {
            settingLayout.titleContent.text = ViewHelper.getString(com.almevio.framework.R.string.settings)

            applyTheme()

            settingLayout.imgBack.setClickListener { finish() }

        }
    }
}
