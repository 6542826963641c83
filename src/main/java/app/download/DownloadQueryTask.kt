/*
 * Runs a single lookup or delete on the "download" table, keyed by url, using DownloadHelper's
 * database.
 */
package app.download

import java.util.concurrent.Callable

// kind 0 looks up the entry stored for the url, any other kind deletes it
class DownloadQueryTask(private val helper: DownloadHelper, private val url: String, private val kind: Int) :
    Callable<Any?> {
        /**
         * The result depends on kind: a row read by DownloadHelper.readEntry or null, or a
         * Boolean.
         */
        override fun call(): Any? = when (kind) {
            0 -> {
                val db = helper.database()
                val selection = "url=?"
                val selectionArgs = arrayOf(url)
                val limit = "1"
                // With duplicate urls only the first row comes back, and use closes the cursor.
                db.query("download", null, selection, selectionArgs, null, null, limit)
                    .use { cursor ->
                        if (cursor.moveToFirst()) {
                            DownloadHelper.readEntry(cursor)
                        } else {
                            null
                        }
                    }
            }
            else -> {
                val db = helper.database()
                val whereClause = "url=?"
                val whereArgs = arrayOf(url)
                // Removes every row with this url and returns true if any was deleted.
                db.delete("download", whereClause, whereArgs) > 0
            }
        }
    }
