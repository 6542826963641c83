/*
 * Folder entry holding a nullable preview Uri, number, type and click value.
 */
package app.photo

import android.net.Uri

data class FolderInfo(
    val preview: Uri?,
    val number: Int,
    val type: String,
    val isClick: Int,
)
