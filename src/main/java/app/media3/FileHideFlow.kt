/*
 * Moves one hidden file back out of app storage and reports the outcome to the collecting flow.
 * The destination is the record's old path, except when that old path contains the
 * PROCESS_SAVE_MEDIA folder name; such files go to a folder chosen by kind under the shared unhide
 * folder on external storage. After a successful move the media store is rescanned and the DAO row
 * for the record's id is removed. A count of -1 from the DAO emits null instead of a
 * DeleteFileTwo.
 */
package app.media3

import android.os.Environment
import app.filedata.DeleteFile
import app.filedata.DeleteFileTwo
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.util.PlaceholderUtil
import com.bumptech.glide.MediaStoreRescan
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.publicstring.folder.FolderName
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/**
 * 单个文件的取消隐藏流程：移回原位置（或公共取消隐藏目录），
 * 成功后删除记录并发射结果；移动失败则重新隐藏原文件并发射 null。
 */
object FileHideFlow {
    suspend fun FlowCollector<DeleteFileTwo?>.hide(
        file: DeleteFile,
        kind: Int,
        fileName: String
    ) {
        val from = Paths.get(file.nowPosition)
        var to = if (file.oldPosition_path?.contains(FolderName.PROCESS_SAVE_MEDIA.mName) == true) {
            val base = when (kind) {
                1 -> FolderName.HIDE_VIDEO_FOLDER.mName
                2 -> FolderName.HIDE_PHOTO_FOLDER.mName
                else -> FolderName.HIDE_OTHER_OTHER.mName
            }
            val toPath =
                File(Environment.getExternalStorageDirectory(), FolderName.UN_HIDE_ALL_FOLDER.mName + "/" + base).path
            Paths.get(toPath, "${file.name}")
        } else {
            Paths.get(file.oldPosition_path)
        }
        to.toString()
        // A file the user has at that place keeps it: this one comes back under the next free name.
        while (Files.exists(to)) to = to.resolveSibling(PlaceholderUtil.nextFileName(to.fileName.toString()))
        // The boolean from moveFile alone chooses between the record cleanup branch and the
        // re-hide branch.
        val canChange = ViewHelper.moveFile(from, to)
        if (canChange) {
            MediaStoreRescan.rescan(to, kind)
            when (kind) {
                1 -> {
                    val count = HideVideoDao.deleteById(file.id)
                    if (count != -1)
                        emit(DeleteFileTwo(file.id, file.time, file.preViewPosition))
                    else emit(null)
                }

                2 -> {
                    val count = HidePhotoDao.deleteById(file.id)
                    if (count != -1)
                        emit(DeleteFileTwo(file.id, file.time, file.preViewPosition))
                    else emit(null)
                }
            }
        } else {
            // The file is still at its hidden path, so it is hidden again, using the caller's
            // fileName and the record's enhanced flag, before null is emitted.
            FileHideUtils.processFile(
                from,
                HideRequest(HideOrUnHide.HIDE, fileName, enhanced = file.enhanced)
            )
            emit(null)
        }
    }
}
