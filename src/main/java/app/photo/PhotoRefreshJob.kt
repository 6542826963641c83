/*
 * Returns HidePhotoDao's folder preview for the "photo" kind and this job's tag.
 */
package app.photo

import app.recyclebin2.HidePhotoDao

class PhotoRefreshJob(private val tag: String) {
    suspend fun run() = HidePhotoDao.getFolderPreview("photo", tag)
}
