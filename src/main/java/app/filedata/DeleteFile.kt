/*
 * Mutable record of a file's id, name, several optional position strings, optional time and an
 * enhanced flag.
 */
package app.filedata

data class DeleteFile(
    var id: Long,
    var name: String?,
    var oldPosition_path: String?,
    var nowPosition: String?,
    var time: Long?,
    var preViewPosition: String?,
    var enhanced: Boolean
)
