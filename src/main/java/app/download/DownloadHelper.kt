/*
 * Keeps a record of handed-over downloads in a small SQLite table and exposes it through RxJava
 * sources. Each source is built with fromCallable or fromAction, so its query runs only when
 * subscribed and on the scheduler the subscriber picks; DownloadHandler subscribes the add on its
 * database scheduler. onUpgrade throws away all stored rows on a version change.
 */
package app.download

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * Downloads handed to the system DownloadManager, in the SQLite table "download" of the database
 * "downloadManager": address, file name and size as reported.
 */
class DownloadHelper(application: Application) :
    SQLiteOpenHelper(application, DATABASE_NAME, null, DATABASE_VERSION), DownloadsRepository {

    /**
     * The id column is an INTEGER PRIMARY KEY, so SQLite assigns it on insert; the other three
     * columns hold text.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_DOWNLOADS ($KEY_ID INTEGER PRIMARY KEY, $KEY_URL TEXT, " +
                "$KEY_TITLE TEXT, $KEY_SIZE TEXT)"
        )
    }

    /**
     * Stored downloads are not migrated: any version change leaves an empty table.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_DOWNLOADS")
        onCreate(db)
    }

    /**
     * writableDatabase opens or creates the file on first use; every query below goes through it.
     */
    fun database(): SQLiteDatabase = writableDatabase

    @Suppress("UNCHECKED_CAST")
    fun findDownloadForUrl(url: String): Maybe<DownloadEntry> =
        Maybe.fromCallable(DownloadQueryTask(this, url, 0) as Callable<DownloadEntry>)

    /** True when the download of this address was in the list. */
    fun removeDownload(url: String): Single<Boolean> =
        Single.fromCallable { DownloadQueryTask(this, url, 1).call() as Boolean }

    /** True when added, false when this address is already in the list. */
    fun addDownloadIfNotExists(entry: DownloadEntry): Single<Boolean> = Single.fromCallable {
        // A limit of 1 is enough because only the existence of a row with this address matters.
        database().query(TABLE_DOWNLOADS, null, "$KEY_URL=?", arrayOf(entry.url), null, null, null, "1")
            .use {
                if (it.moveToFirst()) {
                    return@fromCallable false
                }
            }
        val values = ContentValues(3).apply {
            put(KEY_URL, entry.url)
            put(KEY_TITLE, entry.title)
            put(KEY_SIZE, entry.contentSize)
        }
        // insert returns -1 on failure, so false covers both an address already present and a
        // failed insert.
        database().insert(TABLE_DOWNLOADS, null, values) != -1L
    }

    fun getAllDownloads(): Single<List<DownloadEntry>> = Single.fromCallable {
        // Rows are read newest first by id; an empty table yields an empty list.
        database().query(TABLE_DOWNLOADS, null, null, null, null, null, "$KEY_ID DESC").use {
            val list = ArrayList<DownloadEntry>()
            while (it.moveToNext()) {
                list.add(readEntry(it))
            }
            list
        }
    }

    fun deleteAllDownloads(): Completable = Completable.fromAction {
        // Every row is removed, but the table itself stays.
        database().delete(TABLE_DOWNLOADS, null, null)
    }

    companion object {
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "downloadManager"
        const val TABLE_DOWNLOADS = "download"

        const val KEY_ID = "id"
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_SIZE = "size"

        @JvmStatic
        fun readEntry(cursor: Cursor) = DownloadEntry(
            url = cursor.getString(cursor.getColumnIndexOrThrow(KEY_URL)),
            title = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TITLE)) ?: "",
            contentSize = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SIZE)) ?: ""
        )
    }
}
