package app.media3

import androidx.paging.return__2
import app.hidefile.HideRequest
import com.almevio.framework.dataclass.SelectionVideoResult

fun mapSelectionResult(result: SelectionVideoResult, request: HideRequest, fileType: Int): Any {
    // emitPreview runs in the passed block with the collector that return__2 supplies.
    return return__2 { emitPreview(result, request, fileType) }
}
