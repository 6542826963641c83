/*
 * Carries a nullable preview position, an item count and a time value.
 */
package app.database

data class FileFolderData(
    val preview_position: String?,
    val count: Int,
    val time: Long
)
