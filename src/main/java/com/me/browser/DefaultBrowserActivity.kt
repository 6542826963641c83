package com.me.browser

import app.exit.BasicIncognitoCleanup
import app.exit.EnhancedIncognitoCleanup
import app.exit.IncognitoExitHandler
import app.exit.NormalExitCleanup
import com.me.browser.browser.BrowserActivity

/**
 * The normal private browser, opened from the browser tile of the vault's home screen.
 */
class DefaultBrowserActivity : BrowserActivity() {

    override fun isIncognito(): Boolean = false

    override fun onExit() {
        IncognitoExitHandler(
            BasicIncognitoCleanup(this), EnhancedIncognitoCleanup(this), NormalExitCleanup(this), this
        ).clearOnExit()
    }
}
