/*
 * Looks up the photo folder preview for one file id through HidePhotoDao and may return null.
 */
package com.me.mod_hidevideo.ui.photo.folder

import app.database.FileFolderData

import app.recyclebin2.HidePhotoDao

class FolderExistsCheckAction(private val fileId: String) {
    suspend operator fun invoke(): FileFolderData? {
        return HidePhotoDao.getFolderPreview("photo", fileId)
    }
}
