/*
 * Queries MediaStore for external images ordered by DATE_ADDED ascending and turns each row into a
 * FileInfo whose URI is built from the row _ID. The list is then reversed so the newest image
 * comes first. The list is handed to repository.loadFolders, after which runCatch and
 * runInBackground run and selectedIndex is reset to -1. postValue is used because this runs on a
 * background thread. If the query returns a null cursor, nothing is loaded, and any exception
 * thrown inside runCatching is only logged.
 */
package app.photo

import android.content.ContentUris
import android.provider.MediaStore
import app.ui.DebugLog
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder

class MediaStoreQuery(private val repository: FolderViewModel) {
    suspend fun run() {
        runCatching {
            val list = ArrayList<FileInfo>()
            val projection = arrayOf(
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID,
                MediaStore.Images.Media.SIZE
            )
            (AppHolder.application ?: Utils.getApp()).contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED
            )
                ?.use { cursor ->
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    // _ID and SIZE indexes are resolved once before the loop, while the other
                    // columns are looked up again on every row.
                    val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(columnIndex)
                        // The content URI is EXTERNAL_CONTENT_URI with the row id appended, so id
                        // 42 gives .../images/media/42.
                        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        val data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                        val name =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                        // DATE_ADDED holds seconds since the epoch, not milliseconds.
                        val dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                        val size  = cursor.getLong(sizeIndex)
                        list.add(
                            FileInfo(
                                data, name, uri, dateTaken, size
                            )
                        )
                    }
                    // newest first
                    list.reverse()
                    repository.loadFolders(list)
                    repository.runCatch()
                    repository.runInBackground()
                    repository.selectedIndex.postValue(-1)
                }
        }.onFailure {
            DebugLog.log("getMedia query by Dispatchers.Main error", "photo")
        }
    }
}
