package app.media3

import app.recyclebin2.HideVideoDao
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.almevio.framework.publicstring.folder.FolderName
import java.io.File
import java.nio.file.Paths

// Deletes preview files of hidden videos that have no matching database record
suspend fun HiddenFileManager.syncVideoPreviews() {
    // Falls back to the application context when AppHolder.application is null.
    val context = AppHolder.application ?: Utils.getApp()

    val previewFolder = File(context.filesDir, FolderName.PREVIEW_VIDEO_FOLDER.mName)
    val fileCount = File(previewFolder.path)
        .listFiles()
        ?.count { it.isFile }
        ?.toLong() ?: 0L
    val dbCount = HideVideoDao.getDao().countVideo("video")
    // Equal counts are taken as in sync and nothing is deleted.
    if (fileCount == dbCount) return

    val fileNameSet = ArrayList<String>()
    val folder = File(previewFolder.path)
    if (folder.exists() && folder.isDirectory) {
        folder.listFiles()?.forEach { file ->
            if (file.isFile) {
                fileNameSet.add(file.name)
            }
        }
    }
    val previewPaths = HideVideoDao.getDao().allPreviewPath("video")
    // With no database paths, nothing is deleted.
    if (previewPaths.isEmpty()) return
    val dbPreviewFileNames = previewPaths.map { previewPath ->
        Paths.get(previewPath).fileName.toString()
    }

    val filesToDelete = when (fileCount > 500) {
        false -> {
            // Picks only file names that have no database record.
            fileNameSet.toSet().subtract(dbPreviewFileNames.toSet())
        }

        true -> {
            // Count each name up for a file and down for a database record; what is left over differs
            val counts = HashMap<String, Int>()
            fileNameSet.forEach { fileName ->
                counts[fileName] = counts.getOrDefault(fileName, 0) + 1
            }
            dbPreviewFileNames.forEach { dbFile ->
                counts[dbFile] = counts.getOrDefault(dbFile, 0) - 1
            }
            // Files {a, b} and records {b, c} give a=1, b=0, c=-1, so only a is selected.
            val extraFiles = counts.filter { it.value > 0 }.keys.toList()

            extraFiles
        }
    }

    filesToDelete.forEach { fileName ->
        deletePreview(fileName)
    }
}
