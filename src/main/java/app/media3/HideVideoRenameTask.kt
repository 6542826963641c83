/*
 * Renames a hidden file back to its old name inside its current folder and stores a record of it
 * through the video or photo DAO chosen by mode. It then awaits ViewHelper.ensurePreview on the
 * resulting path. It emits -1 when the rename or the insert fails, -2 when ensurePreview returns
 * false and oldName is set, and 0 after a media rescan when ensurePreview returns true. State 1
 * waits on ensurePreview; states 2, 3 and 4 follow a final emit, so a resume there just returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media3

import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import com.bumptech.glide.MediaStoreRescan
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.mod_notepad.preview.ViewHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.io.File
import java.nio.file.Paths

/**
 * 按原名重命名隐藏文件并写入记录；mode=1 写入隐藏视频，mode=2 写入隐藏照片。
 * 发出 -1 表示写入失败。
 */
internal class HideVideoRenameTask(
    @JvmField val info: HideVideoInfo,
    @JvmField val mode: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var state = 0
    @JvmField
    var collector: FlowCollector<Any?>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        HideVideoRenameTask(info, mode, completion as Continuation<Any?>).also { it.collector = value as FlowCollector<Any?> }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as HideVideoRenameTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val f = COROUTINE_SUSPENDED
        val a: FlowCollector<Any?>
        val b: Any?
        when (state) {
            0 -> {
                result.getOrThrow()
                a = collector!!
                val path = info.oldPositionPath
                val name = info.oldName
                // With no path or no old name, nothing is renamed and the record gets a null
                // newPath.
                val newPath: String? = if (path != null && name != null) {
                    val file = File(path)
                    val dir = file.parent
                    val target = File(dir, name)
                    if (!file.renameTo(target)) {
                        state = 4
                        if (suspend { a.emit(-1) }.startCoroutineUninterceptedOrReturn(this) === f) return f
                        return Unit
                    }
                    target.absolutePath
                } else null
                // Copies the fields of info with newPath in the third slot; this object is
                // inserted only when mode is 1.
                val renamed = HideVideoInfo(
                    info.recordId, info.oldName, newPath,
                    info.oldPositionUri, info.nowPosition, info.fileType, info.time,
                    info.previewPosition, info.enhanced, info.folderName, info.fileSize,
                    info.videoTime, info.isMark
                )
                val ok = when (mode) {
                    1 -> HideVideoDao.insertHideVideo(renamed)
                    // The photo record is built with 0 as its first argument instead of
                    // info.recordId.
                    2 -> HidePhotoDao.insertPhoto(
                        HidePhotoInfo(
                            0, info.oldName, newPath, info.oldPositionUri, info.nowPosition,
                            info.fileType, info.time, info.previewPosition, info.enhanced,
                            info.folderName, info.fileSize, info.videoTime, info.isMark
                        )
                    )
                    else -> false
                }
                // Any mode other than 1 or 2 counts as a failed insert and emits -1.
                if (!ok) {
                    state = 4
                    if (suspend { a.emit(-1) }.startCoroutineUninterceptedOrReturn(this) === f) return f
                    return Unit
                }
                // The preview uses the renamed path when there is one, otherwise the original
                // path.
                val preview = Paths.get(newPath ?: info.oldPositionPath.toString())
                collector = a
                // Collector and state are saved before the call because a suspended ensurePreview
                // resumes at state 1 with its Boolean in result.
                state = 1
                b = ViewHelper.ensurePreview(preview, this)
                if (b === f) return f
            }
            1 -> {
                a = collector!!
                b = result.getOrThrow()
            }
            2, 3, 4 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // When ensurePreview returns false and oldName is null, nothing is emitted.
        if (!(b as Boolean)) {
            if (info.oldName != null) {
                collector = null
                state = 2
                if (suspend { a.emit(-2) }.startCoroutineUninterceptedOrReturn(this) === f) return f
            }
        } else {
            // The rescan is given the original path, not the renamed one, together with mode.
            MediaStoreRescan.rescan(Paths.get(info.oldPositionPath), mode)
            collector = null
            state = 3
            if (suspend { a.emit(0) }.startCoroutineUninterceptedOrReturn(this) === f) return f
        }
        return Unit
    }
}
