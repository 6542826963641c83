package app.persist

import history.HistoryDatabase
import io.reactivex.rxjava3.functions.Action

/**
 * Deletes the history entries of one address, the else branch of the merged BackgroundTask.
 * [target] is the HistoryDatabase, [data] the address.
 */
class HistoryEntryDeletion(val target: Any?, val data: Any?) : Action {

    override fun run() {
        // deletes the history entries of the given URL
        val target = this.target as HistoryDatabase
        val data = this.data as String
        // The URL is passed as a bound argument, so quotes in it cannot change the where
        // clause.
        target.writableDatabase.delete("history", "url = ?", arrayOf(data))
    }
}
