package app.history

/**
 * Records the pages a tab visits.
 */
interface HistoryApi {

    fun addHistory(title: String, url: String)
}
