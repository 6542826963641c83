/*
 * Inserts one HidePhotoInfo record for a new folder on the IO dispatcher, using the default
 * directory and the current time.
 */
package com.me.mod_hidevideo.ui.photo.folder

import com.me.lib_room.entity.HidePhotoInfo
import app.folder.AllFolderNameProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recyclebin2.HidePhotoDao

/**
 * 在 IO 线程中为新文件夹插入一条记录
 */
class SaveFolderInBackgroundLambda(

    @JvmField val folderName: String

) {
    suspend fun saveFolderInBackground() {

        val context = Dispatchers.IO

        withContext(context) {

            // The time is read inside the IO block, at the moment of insertion.
            val ts = java.lang.System.currentTimeMillis()

            val dir = AllFolderNameProvider.defaultDir

            val info = HidePhotoInfo(dir, ts, folderName, 0, 0)

            HidePhotoDao.insertPhoto(info)
        }
    }
}
