/*
 * Pairs a folder name with its image list, one per directory plus all photos.
 */
package app.photo

data class AllFolderInfo(
    val name: String,
    val imageInfo: ArrayList<FileInfo>,
)
