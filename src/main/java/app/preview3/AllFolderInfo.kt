/*
 * Pairs a folder name with the list of videos grouped under it.
 */
package app.preview3

data class AllFolderInfo(val name: String, val videoInfo: ArrayList<FileInfo>)
