/*
 * Read-only triple of an id, an optional time and an optional preViewPosition string.
 */
package app.filedata

data class DeleteFileTwo(
    val id: Long,
    val time: Long?,
    val preViewPosition: String?
)
