package com.me.browser

import android.os.Bundle
import android.webkit.WebView
import app.exit.BasicIncognitoCleanup
import app.exit.EnhancedIncognitoCleanup
import app.exit.IncognitoExitHandler
import app.exit.NormalExitCleanup
import com.me.browser.browser.BrowserActivity

/**
 * The incognito browser. It runs in the process ":incognito"; where the platform allows
 * (Capabilities.FULL_INCOGNITO), its WebViews keep their data in a folder of their own, which is
 * deleted on exit. Nothing it visits is recorded.
 */
class IncognitoBrowserActivity : BrowserActivity() {

    override fun isIncognito(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Capabilities.FULL_INCOGNITO.isSupported && !dataDirectorySet) {
            try {
                WebView.setDataDirectorySuffix(EnhancedIncognitoCleanup.SUFFIX)
                dataDirectorySet = true
            } catch (exception: IllegalStateException) {
                // A WebView of this process already runs on the shared folder.
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onExit() {
        IncognitoExitHandler(
            BasicIncognitoCleanup(this), EnhancedIncognitoCleanup(this), NormalExitCleanup(this), this
        ).clearOnExit()
    }

    companion object {
        private var dataDirectorySet = false
    }
}
