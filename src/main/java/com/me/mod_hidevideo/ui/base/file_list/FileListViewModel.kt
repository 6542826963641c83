package com.me.mod_hidevideo.ui.base.file_list

import androidx.lifecycle.MutableLiveData
import app.analytics.AppSettings
import app.database.FileFolderData
import app.filedata.Choose
import app.filedata.ItemSelection
import app.folder.FolderItem
import app.hidefile.HideRequest
import app.process.DataFileProcessKey
import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.recyclebin2.RecycleBinRepository
import app.view.util.FileScanner
import com.almevio.framework.dataclass.SelectionVideoResult
import com.me.lib_room.entity.RecycleBinInfo
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** What the list screens call the view model of their files tab. */
typealias HideFileViewModel = FileListViewModel

/**
 * The files tab of the video or photo screen: the hidden files of one kind, the ones chosen in
 * selection mode, and the jobs on them (hide, put back, rename, move to a folder, delete to the
 * recycle bin). The subclasses bind it to the video or the photo table.
 */
abstract class FileListViewModel : BaseFileViewModel() {

    /** 1 for the video table, 2 for the photo table. */
    abstract fun getMediaType(): Int

    /** Whether a hide of [count] files of [totalSize] bytes is small enough to run here rather than in the service. */
    abstract fun isWithinLimit(count: Int, totalSize: Long): Boolean

    /** Adds the folder [newName]. */
    abstract fun createFolder(newName: String)

    /** Every hidden file of this kind. */
    abstract fun getAllItems(): ArrayList<RecycleBinRecord>

    abstract suspend fun refresh()

    abstract suspend fun recoverAllItems()

    abstract suspend fun removeAllItems()

    /** Preview, count and newest time of the folder [folderName]. */
    abstract fun queryFolder(type: String, folderName: String): FileFolderData?

    /** Moves the file [id] into the folder [folderName]; the rows changed. */
    abstract fun addPhotoInList(id: Long, folderName: String): Int

    /** Renames the file [id] to [newName]; the rows changed. */
    abstract fun updatePhotoName(id: Long, newName: String): Int

    /** Stores the sort order [name]; whether it now reads back. */
    abstract fun doesPhotoListMatch(name: String): Boolean

    /** Whether the folder [folderName] exists. */
    abstract fun hasPhotosInFolder(folderName: String): Boolean

    /** Sends the file [id] to the recycle bin: 1 done, 0 not done, -1 failed. */
    abstract suspend fun queryPhotoCountById(id: Long): Any?

    /** Names of every folder. */
    abstract fun getAllPhotoList(): ArrayList<String?>

    abstract fun removeItemPermanent(id: Long)

    abstract fun moveItemToTarget(id: Long)

    // The files tab's state, watched by the fragment.
    val renameResult = MutableStateFlow<Int?>(null)
    val moveResult = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val deleteResult = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val message = MutableLiveData<String>()
    val error = MutableLiveData<String>()
    val processProgress = MutableLiveData<DataFileProcessKey>()
    val showProcessDialog = MutableLiveData(false)
    val startProcess = MutableLiveData(false)
    val hideResult = MutableLiveData<Int>()
    val restoreResult = MutableLiveData<Int>()
    val dismissFlag = MutableLiveData(false)
    /** Outcome codes of put-back jobs run here: 0 and 2 failed, 1 done. */
    val positionFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val busy: MutableLiveData<Boolean> get() = isProcessing
    val loading: MutableLiveData<Boolean> get() = isLoading

    /** 1 while in selection mode, 0 otherwise. */
    val selectState = MutableLiveData(0)

    /** 1 while a tap chooses an item, 0 while it opens it. */
    val clickState = MutableLiveData(0)
    val folders = MutableLiveData<List<FolderItem>>()
    val fileList = ArrayList<RecycleBinRecord>()

    /** The chosen files, each as a [Choose]. */
    val scanner = FileScanner()
    val selectedKeys = HashSet<ItemSelection>()
    var needReload = false
    var selectionMode = false
    val progressTotal = MutableLiveData(0)

    /** Files put back by the last job that could not be handled. */
    val fileErrors = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    fun getSortType(): Int = getMediaType()

    /** Stores the sort order [sort]; true when the list must be loaded again. */
    fun applySort(sort: String): Boolean = doesPhotoListMatch(sort)

    fun selectItem(id: Long) {
        selectedCount.value = (selectedCount.value ?: 0) + 1
    }

    fun deselectItem(id: Long) {
        selectedCount.value = ((selectedCount.value ?: 0) - 1).coerceAtLeast(0)
    }

    fun updateSortType(sortType: String) {
        doesPhotoListMatch(sortType)
    }

    /** Hides the files picked from the gallery (or taken with the camera). */
    fun hideVideos(selectedFiles: List<SelectionVideoResult>?, request: HideRequest) =
        processFiles(selectedFiles, request)

    suspend fun renameFile(id: Long, name: String) {
        renameResult.value = null
        renameResult.value = updatePhotoName(id, name)
    }

    suspend fun moveFiles(files: List<RecycleBinRecord>) {
        var moved = 1
        for (file in files) {
            val folder = file.folderName ?: continue
            if (addPhotoInList(file.id, folder) <= 0) moved = 0
        }
        moveResult.emit(moved)
        lastPosition.emit(moved)
    }

    /** Sends [files] to the recycle bin: each is copied there, then leaves this list. */
    suspend fun deleteFiles(files: List<RecycleBinRecord>) {
        var deleted = 1
        for (file in files) {
            val info = RecycleBinInfo(
                0L, file.oldName, file.oldPositionPath, file.oldPositionUri, file.nowPosition,
                file.fileType, System.currentTimeMillis(), file.previewPosition, file.enhanced,
                file.folderName, file.fileSize, file.videoTime, 0
            )
            if (!RecycleBinRepository.insert(info)) {
                deleted = 0
                continue
            }
            if (getMediaType() == 1) HideVideoDao.deleteById(file.id) else HidePhotoDao.deleteById(file.id)
        }
        deleteResult.emit(deleted)
    }

    suspend fun clearChooses() {
        scanner.clear()
        selectedKeys.clear()
        selectedCount.postValue(0)
    }

    /** The chosen files, in the order they were chosen. */
    fun chooses(): List<Choose> = scanner.queue.filterIsInstance<Choose>()

    // BaseFileViewModel's operations, in this class's terms.
    override fun getFileType(): Int = getMediaType()

    override fun isValidFile(fileType: Int, size: Long): Boolean = isWithinLimit(fileType, size)

    override suspend fun loadPage(pageNum: Long): Any? = queryPhotoCountById(pageNum)

    override fun getAllFiles(): ArrayList<RecycleBinRecord> = getAllItems()

    override fun containsPath(destPath: String): Boolean = hasPhotosInFolder(destPath)

    override fun getSelectedPaths(): ArrayList<RecycleBinRecord> =
        ArrayList(chooses().map { it.hideRoomInfo })

    override fun renameFile(oldPath: String, newPath: String): FileFolderData? = queryFolder(oldPath, newPath)

    override fun deleteFile(path: String) = createFolder(path)

    override fun moveFile(id: Long, path: String): Int = addPhotoInList(id, path)

    override fun copyFile(id: Long, path: String): Int = updatePhotoName(id, path)

    override fun isDirectory(path: String): Boolean = hasPhotosInFolder(path)

    /** The sort order of this list as stored. */
    fun currentSort(): String = AppSettings.store.decodeString(
        if (getMediaType() == 1) "sort_videoList_Key" else "photoList_Key"
    ) ?: "."

    fun chooseAll(items: List<RecycleBinRecord>, type: ChooseFileType) {
        items.forEach { scanner.offer(Choose(it, type)) }
    }
}
