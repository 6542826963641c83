/*
 * Builds paths in the app's private save-media folder and turns a picked content Uri into a
 * SelectionVideoResult. buildSelectionResult reads the display name and size from the content
 * resolver, keeps the name only if its save path stays directly in that folder, probes duration
 * for videos, and picks a kind and folder by mediaType (1 video, 2 photo, else file). getSavePath
 * and isInSaveFolder build the same base folder, so a path from one can be checked by the other.
 */
package app.media3

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import app.analytics.AppSettings
import app.callbacks.RecycleBinNoticeCallback
import app.recyclebin.ui.GroupTableToggleHandler
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.ContextUtils
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.publicstring.folder.FolderName
import dialog.RecycleBinOption
import app.folder.AllFolderNameProvider
import app.hidefile.HideRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaFiles {

    val lock = Any()
    var storagePath: String? = null

    /**
     * Falls back to Utils.getApp() when ContextUtils.appContext is null; name is appended as
     * given, so callers strip directory parts first.
     */
    fun getSavePath(name: String): String {
        val p = ContextUtils.appContext ?: Utils.getApp()
        return "${File(p.filesDir, FolderName.PROCESS_SAVE_MEDIA.mName)}/$name"
    }

    /**
     * Canonical forms resolve ".." and symlinks before comparing; only a file directly in the
     * folder passes, not one in a subfolder.
     */
    private fun isInSaveFolder(path: String): Boolean {
        val p = ContextUtils.appContext ?: Utils.getApp()
        val base = File(p.filesDir, FolderName.PROCESS_SAVE_MEDIA.mName).canonicalFile
        return File(path).canonicalFile.parentFile == base
    }

    suspend fun requestPermissionAndShow(
        activity: FragmentActivity,
        application: Context,
        mediaType: Int
    ) {
        withContext(Dispatchers.IO) {
        }
        // Built even when the dialog is skipped, and only handed on through
        // RecycleBinNoticeCallback.
        val callback = GroupTableToggleHandler(mediaType, 2, application)

        if (!AppSettings.isRecycleBinDialogShowing()) {
            val alert = RecycleBinOption(activity, 2)
            alert.callback = RecycleBinNoticeCallback(callback)
            alert.show()
        }
    }

    suspend fun prefetchItems(photos: List<Uri>, request: HideRequest, mediaType: Int) {
        val totalCount = photos.size
        // Example: mediaType 1 with 5 Uris gives min(5, 3) = 3; an empty list gives 0, raised to
        // 1, and take(1) on it yields nothing.
        val targetSize = when (mediaType) {
            1 -> 3
            2 -> 2
            else -> 1
        }

        // Capped per media type, never below one
        val prefetchCount = minOf(totalCount, targetSize).coerceAtLeast(1)
        withContext(Dispatchers.IO) {
            photos.take(prefetchCount).forEach { uri ->

            }
        }
    }

    fun buildSelectionResult(
        context: Application,
        uri: Uri,
        mediaType: Int
    ): SelectionVideoResult? {

        // A null cursor gives null, as does an empty one below.
        val cursor = context.contentResolver.query(uri, null, null, null) ?: return null

        return cursor.use {
            if (!it.moveToFirst()) return@use null

            val name = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            val size = it.getLong(it.getColumnIndex(OpenableColumns.SIZE))
            val kind = when (mediaType) {
                1 -> "video"
                2 -> "photo"
                else -> "file"
            }
            // File(name).name drops any directory part; a name such as ".." still resolves outside
            // the folder, so isInSaveFolder rejects it and null is returned.
            val savePath = getSavePath(File(name).name)
            if (!isInSaveFolder(savePath)) return@use null
            // The time the result is built, not the media's own date.
            val date = System.currentTimeMillis()

            // Only type 1 is probed; missing or non-numeric duration metadata becomes 0.
            val duration = if (mediaType == 1) {
                val r = MediaMetadataRetriever()
                val d = try {
                    r.setDataSource(context, uri)
                    r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                } finally {
                    // Frees the native retriever once the single value has been read, or on failure.
                    r.release()
                }
                d ?: 0L
            } else 0L

            val folder = when (mediaType) {
                1 -> AllFolderNameProvider.getVideoFolderName()
                2 -> AllFolderNameProvider.getPhotoFolderName()
                else -> ViewHelper.getString(R.string.my_files)
            }

            SelectionVideoResult(
                uri,
                name,
                savePath,
                kind,
                date,
                size,
                duration,
                folder
            )
        }
    }


}
