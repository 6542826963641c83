package com.me.browser

import android.os.Build

/**
 * Features that depend on the platform version.
 */
enum class Capabilities {
    /**
     * Incognito tabs run in their own process with their own WebView data directory
     * (WebView.setDataDirectorySuffix, API 28), so nothing they store reaches the normal browser.
     */
    FULL_INCOGNITO;

    val isSupported: Boolean
        get() = when (this) {
            FULL_INCOGNITO -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        }
}
