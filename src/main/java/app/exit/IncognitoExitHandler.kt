/*
 * Picks one cleanup path when the app exits: a DefaultBrowserActivity gets the normal exit
 * cleanup, otherwise the enhanced incognito cleanup runs if FULL_INCOGNITO is enabled, and
 * otherwise all WebStorage data is deleted.
 */
package app.exit

import android.app.Activity
import android.webkit.WebStorage
import capability.CapabilityChecker
import com.me.browser.Capabilities
import com.me.browser.DefaultBrowserActivity

class IncognitoExitHandler(
    private val basicCleanup: BasicIncognitoCleanup,
    private val enhancedCleanup: EnhancedIncognitoCleanup,
    private val normalCleanup: NormalExitCleanup,
    private val activity: Activity
) : SavedTabState {

    override fun clearOnExit() {
        // The branches are checked in order, so the activity type wins over the capability flag
        // and only one cleanup runs per call.
        when {
            activity is DefaultBrowserActivity -> {
                normalCleanup.clearOnExit()
            }
            CapabilityChecker.isEnabled(Capabilities.FULL_INCOGNITO) -> {
                enhancedCleanup.clearOnExit()
            }
            else -> {
                WebStorage.getInstance().deleteAllData()
            }
        }
    }

}
