/*
 * Renames a folder through the DAO and posts its result code to renameResult.
 */
package com.me.mod_hidevideo.ui.video.folder

import app.recyclebin2.HideVideoDao

suspend fun renameFolderCoroutine(oldName: String, fileName: String, viewModel: FolderRepository)  {
    val rc=HideVideoDao.changeFolderName(oldName, fileName)
    viewModel.renameResult.postValue(rc)
}
