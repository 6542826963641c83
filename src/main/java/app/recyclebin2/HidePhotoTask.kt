/*
 * Records the photo at the given path as hidden under the default folder, stamped with the current
 * time, and returns whatever the DAO insert yields.
 */
package app.recyclebin2

import com.me.lib_room.entity.HidePhotoInfo
import app.folder.AllFolderNameProvider

class HidePhotoTask(
    private val path: String,
) {
    suspend operator fun invoke(): Any? {
        val now = System.currentTimeMillis()
        return HidePhotoDao.insertPhoto(
            HidePhotoInfo(
                folderName = AllFolderNameProvider.defaultFolderName,
                time = now,
                oldPositionPath = path,
                oldPositionUri = "0",
                nowPosition = "0",
            ),
        )
    }
}
