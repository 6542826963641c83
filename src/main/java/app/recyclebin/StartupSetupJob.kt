/*
 * Calls hideVideo on the video folder, then hidePhoto on the photo folder.
 */
package app.recyclebin

import app.folder.AllFolderNameProvider

class StartupSetupJob {
    suspend operator fun invoke() {
        HideMediaManager.hideVideo(AllFolderNameProvider.getVideoFolder())
        HideMediaManager.hidePhoto(AllFolderNameProvider.getPhotoFolder())
    }
}
