/*
 * Stores visited pages in one SQLite table and serves them as the history store. Each read and
 * write is wrapped in an Rx Single or Completable, so it runs only when subscribed and opens the
 * database through the database property. Query results pass through the cursor helpers, which
 * turn rows into HistoryEntry lists and close the cursor.
 */
package history

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.persist.HistoryEntryDeletion
import browser.HistoryEntry
import historydata.HistoryRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Visited pages in the SQLite table "history" of the database "historyManager", one row per
 * address.
 */
class HistoryDatabase(application: Application) :
    SQLiteOpenHelper(application, DATABASE_NAME, null, DATABASE_VERSION), HistoryRepository {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_HISTORY ($KEY_ID INTEGER PRIMARY KEY, $KEY_URL TEXT, " +
                "$KEY_TITLE TEXT, $KEY_TIME_VISITED INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrading drops the table and every stored visit, then rebuilds an empty schema.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_HISTORY")
        onCreate(db)
    }

    /**
     * SQLiteOpenHelper keeps the opened database, so repeated reads of this property reuse one
     * connection.
     */
    private val database: SQLiteDatabase
        get() = writableDatabase

    /**
     * A null title becomes an empty string.
     */
    private fun Cursor.bindToHistoryEntry() = HistoryEntry(
        url = getString(getColumnIndexOrThrow(KEY_URL)),
        title = getString(getColumnIndexOrThrow(KEY_TITLE)) ?: "",
        lastVisited = getLong(getColumnIndexOrThrow(KEY_TIME_VISITED))
    )

    /**
     * use closes the cursor even if binding a row throws; an empty cursor yields an empty list.
     */
    private fun Cursor.bindToHistoryEntryList(): List<HistoryEntry> = use {
        val list = ArrayList<HistoryEntry>()
        while (moveToNext()) {
            list.add(bindToHistoryEntry())
        }
        list
    }

    override val list: Single<List<HistoryEntry>>
        get() = Single.fromCallable {
            // Newest visits come first, capped at 100 rows by the limit argument.
            database.query(
                TABLE_HISTORY, null, null, null, null, null, "$KEY_TIME_VISITED DESC", "100"
            ).bindToHistoryEntryList()
        }

    /** The update and the insert are one transaction, so writes of one address on two threads make one row. */
    override fun addHistory(entry: HistoryEntry): Completable = Completable.fromAction {
        val values = ContentValues(3).apply {
            put(KEY_TITLE, entry.title)
            put(KEY_TIME_VISITED, entry.lastVisited)
        }
        // Held in a local so that begin, update, insert and end all act on the same instance.
        val database = database
        database.beginTransaction()
        try {
            val updated = database.update(TABLE_HISTORY, values, "$KEY_URL=?", arrayOf(entry.url))
            // Zero rows updated means the address is new, so the url is added to the values and a
            // row is inserted; otherwise the existing row keeps its id and gets the new title and
            // time.
            if (updated == 0) {
                values.put(KEY_URL, entry.url)
                database.insert(TABLE_HISTORY, null, values)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteHistory(): Completable = Completable.fromAction {
        database.delete(TABLE_HISTORY, null, null)
    }

    override fun deleteHistoryEntry(url: String): Completable = Completable.fromAction(HistoryEntryDeletion(this, url))

    override fun findHistoryEntriesContaining(query: String): Single<List<HistoryEntry>> =
        Single.fromCallable {
            // For a query of news the pattern is %news%, which matches it anywhere in the title or
            // address.
            val search = "%$query%"
            database.query(
                TABLE_HISTORY, null, "$KEY_TITLE LIKE ? OR $KEY_URL LIKE ?", arrayOf(search, search),
                null, null, "$KEY_TIME_VISITED DESC", "5"
            ).bindToHistoryEntryList()
        }

    companion object {
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "historyManager"
        const val TABLE_HISTORY = "history"

        const val KEY_ID = "id"
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_TIME_VISITED = "time"
    }
}
