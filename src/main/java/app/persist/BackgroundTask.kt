/*
 * Runs one of four persistence jobs chosen by kind: saving a tabs bundle to a file, inserting
 * bookmarks, exporting bookmarks as text lines, or deleting history. It reads target and data
 * through casts whose expected types differ per kind. Each job runs synchronously inside run, so
 * the calling thread does the I/O.
 */
package app.persist

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import bookmarks.BookmarkInsertCallable
import bookmarks.BookmarkRepository
import browser.BookmarkEntry
import callbacks.DefaultCallbacks
import io.reactivex.rxjava3.internal.operators.observable.while__2
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import org.json.JSONException
import org.json.JSONObject
import reactive.ResolvedHandle
import tasks.TaskRunnable
import util.closeQuietly

class BackgroundTask(val kind: Int, val target: Any?, val data: Any?) : TaskRunnable
{
    // IOException can escape only from kind 2, because kind 0 catches its own; JSONException can
    // come from the put calls.
    @Throws(IOException::class, JSONException::class)
    override fun run()
    {
        when (kind)
        {
            0 ->
            {   // writes the saved tabs bundle to a parcel file
                val data = this.data as Bundle?
                val target = this.target as Application
                // Opening the stream truncates the file, so it holds only the latest bundle.
                val file = File(target.filesDir, "SAVED_TABS.parcel")
                var outputStream: FileOutputStream? = null
                try
                {
                    // outputStream is declared outside the try so the outer finally can close it,
                    // even when opening fails and it stays null.
                    outputStream = FileOutputStream(file)
                    val parcel = Parcel.obtain()
                    try
                    {
                        parcel.writeBundle(data)
                        outputStream.write(parcel.marshall())
                        outputStream.flush()
                    }
                    finally
                    {
                        // Recycle sits in finally, so it also runs when the write throws.
                        parcel.recycle()
                    }
                }
                catch (ex: IOException)
                {
                    // Fail silently.
                }
                finally
                {
                    closeQuietly(outputStream)
                }
            }
            1 ->
            {   // inserts every bookmark inside one transaction
                val target = this.target as BookmarkRepository
                @Suppress("UNCHECKED_CAST")
                val data = this.data as List<BookmarkEntry>
                val db = target.writableDatabase
                // setTransactionSuccessful is reached only after every insert has been subscribed;
                // an empty list commits an empty transaction.
                db.beginTransaction()
                for (bookmark in data)
                {
                    val insert: ResolvedHandle = while__2(BookmarkInsertCallable(target, bookmark, 1), 3)
                    insert.subscribe(DefaultCallbacks.EMPTY, DefaultCallbacks.ON_ERROR)
                }
                db.setTransactionSuccessful()
                db.endTransaction()
            }
            2 ->
            {   // writes each bookmark as one JSON line
                // Here the roles swap: data is the output stream and target is the bookmark list.
                val data = this.data as OutputStream
                @Suppress("UNCHECKED_CAST")
                val obj = this.target as List<BookmarkEntry>?
                if (obj == null) throw RuntimeException("Object must not be null")
                // Closing the BufferedWriter also closes data, so the caller's stream can't be
                // used afterwards.
                fun write()
                {
                    var writer: BufferedWriter? = null
                    try
                    {
                        writer = BufferedWriter(OutputStreamWriter(data))
                        // One JSONObject is reused, and each put replaces that key's previous
                        // value, so every line carries just the current bookmark's four fields.
                        val item = JSONObject()
                        for (i in obj)
                        {
                            item.put("title", i.title)
                            item.put("url", i.url)
                            item.put("folder", i.folder.id)
                            item.put("order", i.position)
                            writer.write(item.toString())
                            writer.newLine()
                        }
                    }
                    finally
                    {
                        closeQuietly(writer)
                    }
                }
                write()
            }
            else ->
            {   // deletes the history entries of the given URL
                HistoryEntryDeletion(target, data).run()
            }
        }
    }
}
