// Stands for the host's MediaStore (the device's media provider, authority "media"): the gallery's
// videos and images are the real files under one folder; a test registers it for "media" through
// Robolectric's ProviderController.
package com.android.providers.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

class MediaProvider(private val root: File) : ContentProvider() {

    private val videoTypes = setOf("mp4", "mkv", "3gp", "webm", "avi", "mov")
    private val imageTypes = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

    override fun onCreate() = true

    /** Each file's id by its path: given when a query first sees the file, kept while it stands. */
    private val ids = HashMap<String, Long>()
    private var lastId = 0L

    /** The files of the uri's kind, each with its id (from 1, in path order for the files seen together). */
    private fun files(uri: Uri): List<Pair<Long, File>> {
        val types = if (uri.pathSegments.contains("video")) videoTypes else imageTypes
        val all = root.walkTopDown().filter { it.isFile }.sortedBy { it.path }.toList()
        return synchronized(ids) {
            ids.keys.retainAll(all.map { it.path }.toSet())
            all.map { file -> ids.getOrPut(file.path) { ++lastId } to file }
        }
            .filter { it.second.extension.lowercase() in types }
            .filter { (id, _) -> uri.lastPathSegment?.toLongOrNull()?.let { it == id } ?: true }
            .toList()
    }

    private fun column(name: String, id: Long, file: File): Any? = when (name) {
        MediaStore.MediaColumns._ID -> id
        MediaStore.MediaColumns.DATA -> file.path
        MediaStore.MediaColumns.DISPLAY_NAME -> file.name
        MediaStore.MediaColumns.DATE_ADDED -> file.lastModified() / 1000
        MediaStore.MediaColumns.SIZE -> file.length()
        MediaStore.MediaColumns.DURATION -> 0L
        else -> null
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        val columns = projection ?: arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE
        )
        var rows = files(uri)
        val sortColumn = sortOrder?.substringBefore(' ')
        if (sortColumn != null) {
            rows = rows.sortedWith(compareBy { (id, file) -> column(sortColumn, id, file) as Comparable<Any>? })
            if (sortOrder.endsWith(" DESC", ignoreCase = true)) rows = rows.reversed()
        }
        val cursor = MatrixCursor(columns)
        rows.forEach { (id, file) -> cursor.addRow(columns.map { column(it, id, file) }) }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = files(uri).singleOrNull { it.first == uri.lastPathSegment?.toLongOrNull() }?.second
            ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** The MIME type of the uri's file, from its extension; null when no file answers. */
    override fun getType(uri: Uri): String? =
        files(uri).singleOrNull { it.first == uri.lastPathSegment?.toLongOrNull() }?.second
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension.lowercase()) }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
