package app.recyclebin

import folders.AllFolderNameProvider

class StartupSetupJob {
    suspend fun run() {
        // Video folder first, then photo folder, run in sequence because both calls suspend.
        HideMediaManager.hideVideo(AllFolderNameProvider.getVideoFolder())
        HideMediaManager.hidePhoto(AllFolderNameProvider.getPhotoFolder())
    }
}
