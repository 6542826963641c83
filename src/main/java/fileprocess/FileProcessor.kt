package fileprocess

import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import app.media3.DuplicateNameResolver
import app.media3.mapToSlotFlow
import app.media3.VideoHideInfoFlow
import app.media3.mapSelectionResult
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import com.me.lib_room.entity.HideVideoInfo
import com.me.mod_notepad.preview.ViewHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import java.nio.file.Paths

/**
 * The hide job: each picked file gets a free name, a preview, a private copy that is then
 * disguised (renamed and scrambled), a record, and its original is removed from its folder.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object FileProcessor {

    /**
     * Emits one code per file, in order: 0 hidden, -1 not hidden (copy, disguise or record
     * failed), -2 hidden but the original could not be removed. [fileType] 1 is video, 2 photo.
     */
    fun processFiles(files: List<SelectionVideoResult>, request: HideRequest, fileType: Int): Flow<Int> =
        flow<SelectionVideoResult> {
            val collector = this
            suspendCoroutineUninterceptedOrReturn<Any?> { DuplicateNameResolver(files, fileType, null).invoke(collector, it) }
        }
            .flatMapConcat { mapSelectionResult(it, request, fileType) }
            .flatMapConcat { VideoHideInfoFlow.build(it, fileType) }
            .flatMapConcat { info -> if (info == null) flowOf(-1) else disguise(info, fileType) }

    /** Disguises the private copy, then records it and removes the original (HideVideoRenameTask). */
    private fun disguise(info: HideVideoInfo, fileType: Int): Flow<Int> {
        val result = FileHideUtils.processFile(
            Paths.get(info.nowPosition),
            HideRequest(HideOrUnHide.HIDE, "file", info.enhanced == true)
        )
        if (result.type != ResultType.RESULT_OK) {
            ViewHelper.deleteFileAt(Paths.get(info.nowPosition))
            info.previewPosition?.let { ViewHelper.deleteFileAt(Paths.get(it)) }
            return flowOf(-1)
        }
        val codes = mapToSlotFlow(info.copy(nowPosition = result.content), fileType)
        return flow { codes.collect { emit(it as Int) } }
    }
}
