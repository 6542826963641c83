/*
 * Describes one image: isClick defaults to -1, and withClickState returns a copy with a new value.
 */
package app.photo

import android.net.Uri

data class FileInfo(
    val path: String, val name: String, val uri: Uri,
    val time: Long, val size:Long, val isClick: Int = -1,
){
    fun withClickState(state: Int) = copy(isClick = state)
}
