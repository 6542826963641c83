/*
 * Keeps the app's private hidden-video and hidden-photo folders in line with their DAO records,
 * and handles one deferred hide by a stored id. The two check methods list the names in their
 * folder, skip names ending in _H or _C, and run a HIDE request on each name the DAO finds by old
 * name. unhideById reads the id stored under "idkey" and hides the file at that record's current
 * path. It then saves the new path from an IO coroutine through PositionUpdateRequest, with a
 * RetryCallback holding a counter set to 5. deletePreview removes one file from the preview video
 * folder.
 */
package app.media3

import app.analytics.MmkvHolderC
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.recyclebin2.PositionUpdateRequest
import app.ui.DebugLog
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import com.almevio.framework.publicstring.folder.FolderName
import java.io.File
import java.nio.file.Paths
import kotlin.jvm.internal.Ref

/**
 * 隐藏文件扫描与管理工具 ([checkHiddenVideoFiles], [checkHiddenPhotoFiles], [unhideById], [deletePreview])
 */
object HiddenFileManager {

    /**
     * @param path 待扫描目录绝对路径。
     * @return 不以 _H / _C 结尾的文件名列表；目录不可读时返回空列表。
     */
    private fun listVisibleFiles(path: String): ArrayList<String> {
        // File.list() returns null when the path is missing or is not a directory; that becomes an
        // empty list, which both callers treat as nothing to do.
        val raw = File(path).list() ?: emptyArray()
        return ArrayList<String>().apply {
            // Example: "a.mp4" is kept, while "a.mp4_H" and "a.mp4_C" are dropped.
            raw.forEach { name ->
                if (!name.endsWith("_H") && !name.endsWith("_C")) add(name)
            }
        }
    }

    /**
     * 扫描隐藏视频目录, 对数据库中有记录的未处理文件重新执行隐藏。
     */
    fun checkHiddenVideoFiles() {
        // Uses Utils.getApp() whenever AppHolder.application is null.
        val root =
            File((AppHolder.application ?: Utils.getApp()).filesDir, FolderName.HIDE_VIDEO_FOLDER.mName)
        val displayNmaes = listVisibleFiles(root.path)
        displayNmaes.toString()
        if (displayNmaes.isEmpty()) return
        // One exception from the DAO or from processFile ends the whole loop, so later names are
        // not checked on this call; the error is only logged.
        try {
            // Only names that have a record by old name are hidden again; names without a record
            // stay in the folder untouched.
            displayNmaes.forEach { displayName ->
                HideVideoDao.findByOldName(displayName).also { info ->
                    info.toString()
                }?.takeIf { !it.equals(null) }?.let {
                    val file = File(root, displayName)
                    // processFile always gets the fixed name "file" and enhanced false here,
                    // whatever options the file was first hidden with.
                    FileHideUtils.processFile(
                        file.toPath(), HideRequest(HideOrUnHide.HIDE, "file", false)
                    ).toString()
                }
            }
        } catch (e: Exception) {
            DebugLog.logSecondary(
                "checkInFileNameByVideo ${e.message}", DebugLog.defaultContentType
            )
            e.message
        }
    }

    /**
     * 扫描隐藏图片目录, 对数据库中有记录的未处理文件重新执行隐藏。
     */
    fun checkHiddenPhotoFiles() {
        // Uses Utils.getApp() whenever AppHolder.application is null.
        val root =
            File((AppHolder.application ?: Utils.getApp()).filesDir, FolderName.HIDE_PHOTO_FOLDER.mName)
        val displayNmaes = listVisibleFiles(root.path)
        displayNmaes.toString()
        if (displayNmaes.isEmpty()) return
        try {
            // Same matching as the video scan, but the lookup goes through
            // HidePhotoDao.getPhotoByOldName.
            displayNmaes.forEach { displayName ->
                HidePhotoDao.getPhotoByOldName(displayName).also { info ->
                    info.toString()
                }?.let {
                    val file = File(root, displayName)
                    FileHideUtils.processFile(
                        file.toPath(), HideRequest(HideOrUnHide.HIDE, "file", false)
                    ).toString()
                }
            }
        } catch (e: Exception) {
            DebugLog.logSecondary(
                "checkInFileNameByVideo ${e.message}", DebugLog.defaultContentType
            )
            e.message
        }
    }

    /**
     * 读取保存的文件 ID, 查出记录后对其当前路径执行隐藏处理;
     * 处理成功后在 IO 协程中更新新路径, 回调为 [RetryCallback]。
     */
    fun unhideById() {
        // -1 is the default when no id has been stored, and it ends the method before any lookup.
        val unHideFileId = MmkvHolderC.store.decodeLong("idkey", -1L)
        if (unHideFileId == -1L) return
        // The id is looked up only in the video DAO; if there is no record, nothing happens.
        val info = HideVideoDao.findById(unHideFileId)
        info.toString()
        if (info == null || info.equals(null)) return
        val path =
            Paths.get("${info.nowPosition}")
        // A null enhanced flag in the record counts as false.
        val enhanced: Boolean = info.enhanced == true
        val result = FileHideUtils.processFile(
            path,
            HideRequest(HideOrUnHide.HIDE, "file", enhanced = enhanced)
        )
        result.toString()
        // The path update starts only on RESULT_OK; result.content is turned into text and becomes
        // the record's new position.
        if (result.type == ResultType.RESULT_OK) {
            val newPosition = "${result.content}"
            // The IntRef is passed by reference to RetryCallback, so the callback holds the same
            // mutable counter, which starts at 5.
            val reTry = Ref.IntRef()
            reTry.element = 5
            val delayedStrategy = RetryCallback(this, unHideFileId, newPosition, reTry)
            // The update runs on the IO dispatcher, and unhideById returns without waiting for it
            // to finish.
            CoroutineLauncher.launch(
                CoroutineLauncher.scope(), IoDispatchers.io,
                block = { PositionUpdateRequest(unHideFileId, newPosition, delayedStrategy)() }
            )
        }
    }

    /**
     * 删除预览文件: 拼接预览目录 + 文件名后调 [ViewHelper.deleteFileAt], 异常只记录日志。
     */
    suspend fun deletePreview(str: String) {
        try {
            val dir = java.io.File(
                (AppHolder.application ?: Utils.getApp()).filesDir, FolderName.PREVIEW_VIDEO_FOLDER.mName
            )
            // The name is appended as a path segment; for example "clip.jpg" gives
            // <filesDir>/PREVIEW_VIDEO_FOLDER/clip.jpg.
            val path = java.nio.file.Paths.get("${dir.path}/${str}")
            ViewHelper.deleteFileAt(path)
        } catch (e: Exception) {
            // A failure is logged without the exception message and never reaches the caller.
            DebugLog.logSecondary(
                "check play encode deletePreview fail", DebugLog.defaultContentType
            )
        }
    }
}
