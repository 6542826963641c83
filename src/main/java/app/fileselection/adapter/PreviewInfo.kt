/*
 * Holds one preview's list position, content uri and selection state.
 */
package app.fileselection.adapter

import android.net.Uri

data class PreviewInfo(
    val position: Int,
    val uri: Uri,
    val isClick: Int
)
