/*
 * Record of one video; copyWithClicked returns a copy that differs only in isClick and leaves the
 * original unchanged.
 */
package app.preview3

import android.net.Uri

data class FileInfo(
    val id: Long,
    val path: String,
    val name: String,
    val uri: Uri,
    val time: Long,
    val size: Long,
    val videoDuration: Long,
    val isClick: Int
) {
    fun copyWithClicked(isClick: Int): FileInfo {
        val fileInfo = copy(isClick = isClick)
        return fileInfo
    }
}
