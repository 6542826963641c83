package com.me.browser.browser

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.me.browser.IncognitoBrowserActivity
import com.me.browser.settings.activity.SettingsActivity
import com.me.mod_browser.R

/**
 * Leaves the browser screen for other screens and apps: the incognito browser, the settings,
 * sharing and the clipboard.
 */
class BrowserNavigator(private val activity: Activity) {

    /** Opens [url] (or the start page for null) in the incognito browser, in its own process. */
    fun openIncognito(url: String?) {
        val intent = Intent(activity, IncognitoBrowserActivity::class.java)
        if (url != null) {
            intent.data = Uri.parse(url)
        }
        activity.startActivity(intent)
    }

    fun openSettings() {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }

    fun shareLink(url: String, title: String?) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)))
    }

    fun copyLink(url: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", url))
    }
}
