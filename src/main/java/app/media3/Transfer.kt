/*
 * Bundles a preview path, a selection result and a hide request; each may be null.
 */
package app.media3

import app.hidefile.HideRequest
import com.almevio.framework.dataclass.SelectionVideoResult

data class Transfer(
    val preViewPath: String?,
    val fileSelectResult: SelectionVideoResult?,
    val hideFileParameter: HideRequest?
)
