/*
 * Invokes the download option action with DELETE_ALL for kind 0 and DELETE for any other kind.
 */
package app.callbacks

import app.browser.action.DownloadOptionAction
import com.me.browser.browser.BrowserContract.DownloadOptionEvent

class DeleteOptionCallback(
    val onClick: DownloadOptionAction,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onClick.invoke(DownloadOptionEvent.DELETE_ALL)
            else -> onClick.invoke(DownloadOptionEvent.DELETE)
        }
    }
}
