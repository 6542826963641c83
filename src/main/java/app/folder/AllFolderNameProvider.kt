package app.folder

import com.almevio.framework.publicstring.folder.FolderName
import com.blankj.utilcode.util.Utils
import com.me.mod_hidevideo.R

/**
 * Folder names of the hidden lists. A folder is a row of the hidden tables whose fileType is the
 * folder marker ([FolderName.HIDE_FOLDER], "folder") and whose folder_name is its name; the same
 * word names the gallery's all-media bucket in the pickers. Every screen starts with one default
 * folder, which cannot be renamed or deleted and takes newly hidden files.
 */
object AllFolderNameProvider {
    val allFolderName: String get() = FolderName.HIDE_FOLDER.mName
    val ALL_FOLDERS: String get() = allFolderName
    val ALL_FOLDER_NAME: String get() = allFolderName
    val FILE_TYPE: String get() = allFolderName
    val folderMarker: String get() = allFolderName
    val defaultDir: String get() = allFolderName

    fun allFolderName(): String = allFolderName
    fun get(): String = allFolderName
    fun getName(): String = allFolderName

    /** The default folder of both lists. */
    val defaultFolderName: String get() = Utils.getApp().getString(R.string.default_folder_name)

    fun defaultFolderName(): String = defaultFolderName
    fun getVideoFolderName(): String = defaultFolderName
    fun getPhotoFolderName(): String = defaultFolderName
    fun getVideoFolder(): String = defaultFolderName
    fun getPhotoFolder(): String = defaultFolderName
}
