/*
 * Keeps the state of a folder screen as LiveData for the UI: the folder list, per-folder marks,
 * selection and edit-mode flags. The storage work is left to subclasses. loadFolders asks the
 * subclass for each folder's data and builds the list. performOperation checks the chosen folders,
 * sends them to the subclass's add, rename, delete or restore method, then clears marks with
 * updateFolderList.
 */
package com.me.mod_hidevideo.ui.base.folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.process.DataFileProcessKey
import androidx.lifecycle.viewModelScope

import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback
import com.me.mod_hidevideo.ui.dataclass.ChooseFolderType

import app.database.FileFolderData
import app.folder.FolderItem
import app.folder.AllFolderNameProvider
import app.view.util.FileScanner
import toast.ToastUtil

import kotlinx.coroutines.launch

abstract class BaseFolderViewModel : ViewModel() {

    //文件夹列表
    val folders = MutableLiveData<List<FolderItem>?>()
    //多选下的数据集合
    val resultList = ArrayList<String>()
    //多选下的选中数量
    val selectedCount = MutableLiveData(0)
    //编辑模式下全选按钮显示的数量
    val visibleCount = MutableLiveData(0)
    //文件夹下的文件扫描器
    val repository = FileScanner()
    //监听文件数量
    val folderFlow = repository.map(FileListCallback(6))

    //刷新文件管理的文件夹列表数量
    val folderCounts = HashMap<String, Int>()
    //选中的文件夹
    val selectedFolderId = MutableLiveData(-1)
    // 正在处理的文件夹ID
    val pendingFolderId = MutableLiveData(-1)
    //在文件夹下选中的文件
    val selectedFiles = MutableLiveData<List<String>?>()
    // 文件夹调取媒体编辑的操作路径 UI通信
    val lastAction = MutableLiveData(-1)
    // 标记当前是否在编辑模式 （新增/修改/删除/恢复等操作）
    val editMode = MutableLiveData(false)
    // 用于存储等待处理的操作
    val pendingOperation = MutableLiveData<DataFileProcessKey?>()
    //提供选择目录时选择的文件夹
    val folderNames = MutableLiveData<List<String>?>()

    val isRefreshing = MutableLiveData(false)

    // The results of the folder jobs, under the names the jobs post them by.
    /** Rows changed by the last rename. */
    val renameResult: MutableLiveData<Int> get() = pendingFolderId
    /**
     * renameResult and updatedCount are the same object as pendingFolderId, hideResult and
     * statusCount the same as selectedFolderId, and bulkCount and warningCount the same as
     * lastAction, so a value set under one name reaches observers of the others.
     */
    val updatedCount: MutableLiveData<Int> get() = pendingFolderId
    /** Outcome of the last delete: 1 done, 0 failed, 3 some folders still held hidden files. */
    val hideResult: MutableLiveData<Int> get() = selectedFolderId
    val statusCount: MutableLiveData<Int> get() = selectedFolderId
    /** Number of files a delete sends to the recycle bin, when there are many. */
    val bulkCount: MutableLiveData<Int> get() = lastAction
    val warningCount: MutableLiveData<Int> get() = lastAction
    /** The unhide job just handed to the service (its size and kind). */
    val operation: MutableLiveData<DataFileProcessKey?> get() = pendingOperation
    /** Whether every folder is chosen. */
    val allSelected = MutableLiveData<Boolean?>(false)
    /**
     * Another name for isBusy; reading or writing either one changes the same flag.
     */
    var needsRefresh: Boolean
        get() = isBusy
        set(value) {
            isBusy = value
        }

    var isBusy = false

    init {
        this::class.simpleName
    }

    // 逐个统计文件夹信息，生成新的文件夹列表
    suspend fun loadFolders(folderNames: ArrayList<String>) {
        val items = ArrayList<FolderItem>()
        for (folderName in folderNames) {
            val data = countFilesInFolder(folderName)
            // A folder whose data comes back null is left out, so the list can be shorter than
            // folderNames.
            if (data != null) {
                items.add(FolderItem(data.preview_position.toString(), folderName, data.count, 0, data.time))
            }
        }
        // Setting value needs the main thread, so this suspend function must resume on the main
        // dispatcher; the list is published once, after every folder is counted.
        folders.value = items
    }

    abstract fun addFolder(folderName: String)

    abstract suspend fun loadFolderInfo(folderName: String): Boolean

    fun updateFolderList() {
        repository.clear()
        folderCounts.clear()
        // Clears every item's mark to 0; a null folders value stays null.
        folders.value = folders.value?.map { it.copy(isMark = 0) }?.toMutableList()
    }

    abstract suspend fun restoreFiles(selectedFolder: List<String>)

    abstract suspend fun countFilesInFolder(folderName: String): FileFolderData?

    abstract fun deleteFolders(selectedFolder: List<String>)

    abstract fun renameFolder(s: String, s1: String)

    abstract val folderCount: Int

    fun resetCounts() {
        repository.clear()
        folderCounts.clear()
        // Puts -1 into folderCounts for every listed folder, so with folders A and B both items
        // end with isMark -1.
        folders.value?.map { folderCounts[it.folderName] = -1 }
        applyFolderCounts()
    }

    fun applyFolderCounts() {
        // Items with an entry in folderCounts take that value as isMark, and the others keep
        // theirs; with counts {A: 3}, A gets 3 and B is unchanged.
        folders.value = folders.value?.map { folderInfo ->
            folderCounts[folderInfo.folderName]?.let { newCount ->
                folderInfo.copy(isMark = newCount)
            } ?: folderInfo
        }
    }

    fun performOperation(folderItem: List<String>?, operateType: ChooseFolderType) {
        if (folderItem.isNullOrEmpty()) {
            ToastUtil.showToast(R.string.Please_select_a_folder)
            return
        }
        when (operateType) {
            ChooseFolderType.add_folder -> addFolder(folderItem[0])
            // Rename expects the old name at index 0 and the new name at index 1.
            ChooseFolderType.rename_folder -> {
                val oldName = folderItem[0]
                val newName = folderItem[1]
                if (oldName == AllFolderNameProvider.defaultFolderName()) {
                    ToastUtil.showToast(R.string.Default_folder_cannot_be_renamed)
                } else {
                    renameFolder(oldName, newName)
                }
            }

            // Refused only when the default folder is the sole entry; if it comes with others, the
            // whole list, default included, goes to deleteFolders.
            ChooseFolderType.delete_folder -> if (folderItem.size == 1 && folderItem.getOrNull(
                    0
                ) == AllFolderNameProvider.defaultFolderName()
            ) {
                ToastUtil.showToast(R.string.The_default_folder_cannot_be_deleted)
            } else {
                deleteFolders(folderItem)
            }

            // launch does not wait for restoreFiles, so updateFolderList below can run before the
            // restore ends.
            ChooseFolderType.restory_folder_file -> viewModelScope.launch {
                restoreFiles(
                    folderItem
                )
            }
        }
        updateFolderList()
    }

    final override fun onCleared() {
    }
}
