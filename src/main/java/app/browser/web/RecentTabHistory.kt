package app.browser.web

import android.os.Bundle

/**
 * The saved states of the tabs closed in this session, oldest first.
 */
class RecentTabHistory {
    val savedStates = mutableListOf<Bundle>()
}
