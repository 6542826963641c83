/*
 * Carries a read-only boolean state flag and an optional path string.
 */
package app.filedata

data class DataSaveFilePreviewMsg(
    val state: Boolean,
    val path: String?
)
