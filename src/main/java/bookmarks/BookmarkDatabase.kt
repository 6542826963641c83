/*
 * Stores bookmarks through SQLiteOpenHelper and exposes them as Rx sources built with fromCallable
 * or fromAction, so the SQL runs only on subscription, on the subscriber's thread. Address
 * lookups, the existence check and deletion treat an address with and without one trailing slash
 * as the same bookmark. Folders have no table of their own. They are derived from the distinct
 * non-blank values of the folder column, so a folder exists only while some bookmark names it.
 */
package bookmarks

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import browser.BookmarkEntry
import browser.BookmarkItem
import browser.UrlItem
import browser.id
import folders.Folders
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Bookmarks in the SQLite table "bookmark" of the database "bookmarkManager". A folder is only a
 * name in the folder column; the root folder is the empty name.
 */
class BookmarkDatabase(application: Application) :
    SQLiteOpenHelper(application, DATABASE_NAME, null, DATABASE_VERSION), BookmarkRepository {

    /**
     * id is INTEGER PRIMARY KEY, so SQLite assigns it on insert. No column is unique, so duplicate
     * addresses are kept out only by addBookmarkIfNotExists.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_BOOKMARK ($KEY_ID INTEGER PRIMARY KEY, $KEY_URL TEXT NOT NULL, " +
                "$KEY_TITLE TEXT, $KEY_FOLDER TEXT, $KEY_POSITION INTEGER)"
        )
    }

    /**
     * Any version change drops the table and creates it empty, so every bookmark is lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_BOOKMARK")
        onCreate(db)
    }

    /**
     * SQLiteOpenHelper keeps the opened database, so later reads return the same instance. The
     * first read may run onCreate or onUpgrade.
     */
    private val database: SQLiteDatabase
        get() = writableDatabase

    /**
     * Reads the cursor's current row, so the caller must already have moved onto one. A null title
     * becomes "", while a null folder is passed to Folders.fromName unchanged.
     */
    private fun Cursor.bindToBookmarkEntry() = BookmarkEntry(
        url = getString(getColumnIndexOrThrow(KEY_URL)),
        title = getString(getColumnIndexOrThrow(KEY_TITLE)) ?: "",
        position = getInt(getColumnIndexOrThrow(KEY_POSITION)),
        folder = Folders.fromName(getString(getColumnIndexOrThrow(KEY_FOLDER)))
    )

    /**
     * use closes the cursor even if mapping throws. Entries come back in the query's order.
     */
    private fun Cursor.bindToBookmarkList(): List<BookmarkEntry> = use {
        val list = ArrayList<BookmarkEntry>()
        while (moveToNext()) {
            list.add(bindToBookmarkEntry())
        }
        list
    }

    private fun BookmarkEntry.toContentValues() = ContentValues(4).apply {
        put(KEY_TITLE, title.ifBlank { url })
        put(KEY_URL, url)
        put(KEY_FOLDER, folder.id)
        put(KEY_POSITION, position)
    }

    private fun queryWithOptionalEndSlash(url: String): Cursor {
        val alternateUrl = if (url.endsWith("/")) url.dropLast(1) else "$url/"
        return database.query(
            TABLE_BOOKMARK, null, "$KEY_URL=? OR $KEY_URL=?", arrayOf(url, alternateUrl),
            null, null, null, "1"
        )
    }

    /**
     * When no row is found the callable returns null, and the Maybe completes empty.
     */
    override fun findBookmarkForUrl(url: String): Maybe<BookmarkEntry> = Maybe.fromCallable {
        queryWithOptionalEndSlash(url).use { if (it.moveToFirst()) it.bindToBookmarkEntry() else null }
    }

    override fun isBookmark(url: String): Single<Boolean> = Single.fromCallable {
        queryWithOptionalEndSlash(url).use { it.moveToFirst() }
    }

    override fun addBookmarkIfNotExists(entry: BookmarkEntry): Single<Boolean> = Single.fromCallable {
        queryWithOptionalEndSlash(entry.url).use {
            if (it.moveToFirst()) {
                // Returns from the fromCallable lambda, and use still closes the cursor.
                return@fromCallable false
            }
        }
        // insert returns -1 on failure, which becomes false, the same answer as an existing
        // bookmark.
        database.insert(TABLE_BOOKMARK, null, entry.toContentValues()) != -1L
    }

    /**
     * Every insert runs in one transaction that commits only if the loop finishes. An exception
     * skips setTransactionSuccessful, so endTransaction rolls back. No duplicate check is made.
     */
    override fun addBookmarkList(bookmarkItems: List<BookmarkEntry>): Completable = Completable.fromAction {
        val db = database
        db.beginTransaction()
        try {
            for (item in bookmarkItems) {
                db.insert(TABLE_BOOKMARK, null, item.toContentValues())
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteBookmark(entry: BookmarkEntry): Single<Boolean> = Single.fromCallable {
        // Tries the exact address first and tries the slash variant only when nothing matched.
        // Every row with the matched address is removed.
        var rows = database.delete(TABLE_BOOKMARK, "$KEY_URL=?", arrayOf(entry.url))
        if (rows == 0) {
            val alternateUrl = if (entry.url.endsWith("/")) entry.url.dropLast(1) else entry.url + "/"
            rows = database.delete(TABLE_BOOKMARK, "$KEY_URL=?", arrayOf(alternateUrl))
        }
        rows > 0
    }

    /**
     * Updates every row in oldName. If newName already has bookmarks, the two folders merge.
     */
    override fun renameFolder(oldName: String, newName: String): Completable = Completable.fromAction {
        val contentValues = ContentValues(1).apply { put(KEY_FOLDER, newName) }
        database.update(TABLE_BOOKMARK, contentValues, "$KEY_FOLDER=?", arrayOf(oldName))
    }

    /**
     * Rows are matched by the old address only, with no slash variant, so every row with that
     * address receives the new values.
     */
    override fun editBookmark(oldBookmark: BookmarkEntry, newBookmark: BookmarkEntry): Completable =
        Completable.fromAction {
            database.update(
                TABLE_BOOKMARK, newBookmark.toContentValues(), "$KEY_URL=?", arrayOf(oldBookmark.url)
            )
        }

    override fun deleteAllBookmarks(): Completable = Completable.fromAction {
        database.delete(TABLE_BOOKMARK, null, null)
    }

    /**
     * Ascending folder order puts the root's "" ahead of named folders. Position, then
     * case-insensitive title, then address break ties.
     */
    override fun getAllBookmarksSorted(): Single<List<BookmarkEntry>> = Single.fromCallable {
        database.query(
            TABLE_BOOKMARK, null, null, null, null, null,
            "$KEY_FOLDER, $KEY_POSITION ASC, $KEY_TITLE COLLATE NOCASE ASC, $KEY_URL ASC"
        ).bindToBookmarkList()
    }

    override fun getBookmarksFromFolderSorted(folder: String?): Single<List<BookmarkItem>> =
        Single.fromCallable {
            val folderName = folder ?: ""
            val bookmarks = database.query(
                TABLE_BOOKMARK, null, "$KEY_FOLDER=?", arrayOf(folderName), null, null,
                "$KEY_POSITION ASC, $KEY_TITLE COLLATE NOCASE ASC, $KEY_URL ASC"
            ).bindToBookmarkList()
            // Only the root listing gets the folder items, placed ahead of its own bookmarks.
            if (folderName.isBlank()) {
                folders() + bookmarks
            } else {
                bookmarks
            }
        }

    /**
     * distinct is true, and sorting uses SQLite's default case-sensitive collation, so "Z" comes
     * before "a".
     */
    private fun folderNames(): List<String> = database.query(
        true, TABLE_BOOKMARK, arrayOf(KEY_FOLDER), null, null, null, null,
        "$KEY_FOLDER ASC", null
    ).use {
        val names = ArrayList<String>()
        while (it.moveToNext()) {
            val name = it.getString(0)
            // Null and blank names are dropped, so the root never appears as a folder.
            if (!name.isNullOrBlank()) {
                names.add(name)
            }
        }
        names
    }

    private fun folders(): List<UrlItem> = folderNames().map { Folders.fromName(it) }

    override fun getFoldersSorted(): Single<List<UrlItem>> = Single.fromCallable { folders() }

    override fun getFolderNames(): Single<List<String>> = Single.fromCallable { folderNames() }

    /**
     * Counts bookmark rows only, since folders are not rows.
     */
    override fun count(): Single<Long> = Single.fromCallable {
        DatabaseUtils.queryNumEntries(database, TABLE_BOOKMARK)
    }

    companion object {
        /**
         * Raising this runs onUpgrade, which erases all stored bookmarks.
         */
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "bookmarkManager"
        const val TABLE_BOOKMARK = "bookmark"

        const val KEY_ID = "id"
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_FOLDER = "folder"
        const val KEY_POSITION = "position"
    }
}
