/*
 * Holds one preview entry: position, media id, content Uri and a mutable click state.
 */
package preview

import android.net.Uri

data class PreviewInfo(
    val position: Int,
    val id: Long,
    val uri: Uri,
    var isClick: Int
)
