/*
 * Mutable pair of an optional name and an optional integer selection.
 */
package app.filedata

data class MediaListChangePayLoadInfo(
    var name: String?,
    var selection: Int?
)
