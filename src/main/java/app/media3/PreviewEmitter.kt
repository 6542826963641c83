/*
 * Emits one Transfer holding a selection result's preview path and its request.
 */
package app.media3

import app.hidefile.HideRequest
import app.preview2.getFilePreview
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.publicstring.folder.FolderName
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Transfer>.emitPreview(result: SelectionVideoResult, request: HideRequest, fileType: Int) {
    val uri = result.uri
    // getFilePreview runs only when the uri is non-null.
    val path = uri?.let {
        // fileType 2 picks the photo preview folder, and any other value picks the video folder.
        val folderName = if (fileType == 2) FolderName.PREVIEW_PHOTO_FOLDER else FolderName.PREVIEW_VIDEO_FOLDER
        getFilePreview(result.name, it, folderName)
    }
    emit(Transfer(path.toString(), result, request))
}
