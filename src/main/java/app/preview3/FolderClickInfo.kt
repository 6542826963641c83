/*
 * One pending folder request: the folder key and its click mark.
 */
package app.preview3

data class FolderClickInfo(
    val type: String,
    val isClick: Int
)
