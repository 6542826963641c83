package app.browser.action

import app.download.DownloadEntry
import com.me.browser.browser.BrowserActivity
import com.me.browser.browser.BrowserContract.DownloadOptionEvent
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * A download's option chosen, kind 2 of the merged ClickAction: DELETE_ALL clears the list of
 * downloads, DELETE removes the download of [payload]; the presenter then says so and builds the
 * downloads pages again. [target] is the BrowserActivity, [payload] the DownloadEntry.
 */
class DownloadOptionAction(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val action = value as DownloadOptionEvent
        val activity = target as BrowserActivity
        val download = payload as DownloadEntry
        with (activity.presenter()) {
            when (action.ordinal) {
                0 -> {
                    val database = downloadRepository
                    // Ordinal 0 passes only the database, not the selected entry. Ordinal
                    // 1 below is the one that uses the entry's url.
                    compositeDisposable += database.deleteAllDownloads()
                        .subscribeOn(databaseScheduler)
                        .observeOn(mainScheduler)
                        .subscribeBy(onComplete = ::onDownloadDeleted)
                }
                1 -> {
                    val url = download.url
                    val database = downloadRepository
                    compositeDisposable += database.removeDownload(url)
                        .subscribeOn(databaseScheduler)
                        .observeOn(mainScheduler)
                        .subscribeBy(onSuccess = { onDownloadDeleted() })
                }
            }
        }
    }
}
