/*
 * Unhides the file of each recycle-bin record and emits one value per record, in list order. It
 * emits null when processing reports a name or file error. Otherwise it emits a DeleteFile rebuilt
 * from the record, with its new location.
 */
package app.media3

import app.filedata.DeleteFile
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import com.almevio.framework.hidefile.ResultType as HideResultType
import app.recyclebin.RecycleBinRecord
import com.almevio.framework.hidefile.HideOrUnHide
import kotlinx.coroutines.flow.FlowCollector
import java.nio.file.Paths

suspend fun FlowCollector<DeleteFile?>.updateHideState(fileNames: ArrayList<RecycleBinRecord>, folderId: String) {
    for (item in fileNames) {
        // A null enhanced flag counts as false, here and in the DeleteFile built below.
        val hideRequest = HideRequest(HideOrUnHide.UNHIDE, folderId, item.enhanced == true)
        val path = Paths.get(item.nowPosition.toString())
        val result = FileHideUtils.processFile(path, hideRequest)
        when (result.type) {
            HideResultType.RESULT_NAME_ERROR -> emit(null)
            HideResultType.RESULT_FILE_ERROR -> emit(null)
            HideResultType.RESULT_OK -> {
                result.toString()
                // Only nowPosition comes from the processing result (result.content). The name,
                // old position, time and preview position are carried over from the record.
                val deleteItem = DeleteFile(item.id, item.oldName, item.oldPositionPath, result.content, item.time, item.previewPosition, item.enhanced == true)
                deleteItem.id = item.id
                deleteItem.name = item.oldName
                deleteItem.oldPosition_path = item.oldPositionPath
                deleteItem.nowPosition = result.content
                deleteItem.time = item.time
                deleteItem.preViewPosition = item.previewPosition
                deleteItem.enhanced = item.enhanced == true
                emit(deleteItem)
            }
        }
    }
}
