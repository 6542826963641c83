package app.media3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.hidefile.HideRequest
import com.almevio.framework.dataclass.SelectionVideoResult

fun mapSelectionResult(result: SelectionVideoResult, request: HideRequest, fileType: Int): Flow<Transfer> {
    // emitPreview runs in the flow's block with the flow's collector.
    return flow { emitPreview(result, request, fileType) }
}
