/*
 * Copies a selected file into app-private storage and emits its hide record through a cold flow.
 * The copy is attempted only when both the selection result and its uri are present. If the
 * resulting private path is null or empty, for whatever reason, the preview file is deleted and
 * null is emitted.
 */
package app.media3

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.lib_room.entity.HideVideoInfo
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.publicstring.folder.FolderName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.nio.file.Paths

/**
 * 隐藏文件信息组装流程：复制源文件到私有目录 → 构建 [HideVideoInfo] 发射。
 */
object VideoHideInfoFlow {

    /**
     * 构造隐藏文件信息 Flow。
     *
     * @param request 本次隐藏操作的参数对象，含文件选择结果、隐藏参数与预览路径。
     * @param type 隐藏类型，1 为视频、2 为图片；其他归入 HIDE_OTHER_OTHER。
     * @return Flow<[HideVideoInfo]?>，复制成功时发射非空对象，复制失败时删除预览文件并发射 null。
     */
    fun build(
        request: Transfer,
        type: Int,
    ): Flow<HideVideoInfo?> = flow {
        val result = request.fileSelectResult
        var privatePath: String? = null
        val uri = result?.uri
        if (result != null && uri != null) {
            val pathT = when (type) {
                1 -> FolderName.HIDE_VIDEO_FOLDER
                2 -> FolderName.HIDE_PHOTO_FOLDER
                else -> FolderName.HIDE_OTHER_OTHER
            }
            privatePath = ViewHelper.copyUriToPrivate(
                uri, result.name, pathT, (AppHolder.application ?: Utils.getApp()).contentResolver
            )
        }
        // isNullOrEmpty covers both a skipped copy and an empty path returned by copyUriToPrivate.
        if (!privatePath.isNullOrEmpty()) {
            val enhancePassword = request.hideFileParameter?.enhanced
            val rawFolderName = result?.folderName
            // An empty folder name and the literal text "null" both fall back to ".".
            val folderName = rawFolderName?.takeIf {
                it.isNotEmpty() && it != "null"
            } ?: "."
            // The uri is stored in its string form, and the enhanced value taken from
            // hideFileParameter may be null.
            val item2 = HideVideoInfo(
                result?.name, result?.paths, "${result?.uri}", privatePath, result?.fileType,
                result?.time, request.preViewPath, enhancePassword, folderName, result?.fileSize,
                result?.videoTime
            )
            emit(item2)
        } else {
            // 复制失败时删除预览文件。
            ViewHelper.deleteFileAt(Paths.get(request.preViewPath))
            emit(null)
        }
    }
}
