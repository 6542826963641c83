/*
 * Holds a folder type and click value; recent items start with -1.
 */
package app.photo

data class FolderClickInfo(
    val type: String,
    val isClick: Int,
)
