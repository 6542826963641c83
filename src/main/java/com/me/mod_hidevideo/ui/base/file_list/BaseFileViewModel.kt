/*
 * Holds the state a file list screen observes, as LiveData and StateFlow fields, while subclasses
 * supply paging, file-type checks and the file operations. A selection is kept in two places, the
 * pager and the selectedPaths set, and clearSelection empties both together. processFiles runs a
 * hide request on the chosen items in the background, but only when the input is non-empty and no
 * other task is running.
 */
package com.me.mod_hidevideo.ui.base.file_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.me.mod_hidevideo.R
import com.me.mod_notepad.preview.ViewHelper
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.database.FileFolderData
import app.filedata.ItemSelection
import app.recyclebin.RecycleBinRecord
import com.almevio.framework.dataclass.SelectionVideoResult
import app.hidefile.HideRequest
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import processing.TaskStatus
import toast.ToastUtil
import app.view.util.FileScanner
import contract.FileViewModelContract

abstract class BaseFileViewModel : ViewModel(), FileViewModelContract {
    val tag = this::class.simpleName

    var selectMode = false
    val sizeState = MutableStateFlow<Int>(-1)
    val separatorState = MutableStateFlow<String>(".")
    val selectedCount = MutableLiveData(0)


    val totalCount = MutableLiveData(0)
    val currentPosition = MutableStateFlow(-1)
    val lastPosition = MutableStateFlow(-1)


    val files = MutableLiveData<List<String>>(emptyList())

    val sortType = MutableLiveData(-1)

    val selectedFiles = MutableLiveData<List<String>>(emptyList())


    val hiddenFiles = MutableLiveData<List<RecycleBinRecord>>(emptyList())




    /**
     * A copy-on-write list: each notification loop walks a snapshot, so callbacks can be added or
     * removed while others are being notified.
     */
    open val listeners = CopyOnWriteArrayList<FileListCallback>()


    abstract fun getFileType(): Int
    abstract fun isValidFile(fileType: Int, size: Long): Boolean

    val pager = FileScanner()
    /**
     * Equal selections are stored once; clearSelection and resetViewModel empty this set together
     * with pager.
     */
    val selectedPaths = HashSet<ItemSelection>()

    val isLoading = MutableLiveData(false)

    val pagingData = pager.map(FileListCallback(2))
    val isProcessing = MutableLiveData(false)

    abstract suspend fun loadPage(pageNum: Long): Any?

    abstract fun getAllFiles(): ArrayList<RecycleBinRecord>
    abstract fun containsPath(destPath: String): Boolean
    abstract fun getSelectedPaths(): ArrayList<RecycleBinRecord>

    val renameEvent = MutableLiveData<FileFolderData?>()
    val deleteEvent = MutableLiveData<Int>()

    override fun clearSelection() {
        pager.clear()
        selectedPaths.clear()
    }

    val moveEvent = MutableLiveData<Int>()
    val copyEvent = MutableLiveData<FileFolderData?>()

    fun processFiles(selectedFiles: List<SelectionVideoResult>?, fileProcess: HideRequest) {
      // A null or empty list returns here, without touching task state or showing a message.
      if(selectedFiles.isNullOrEmpty()) return

        // A second batch is refused with a toast rather than queued.
        if (!TaskStatus.isIdle()) {
            ToastUtil.show(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
            return
        }

        // The work runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // view model is cleared; the lambda receives this view model cast to FileListViewModel.
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatchers.IO,
            null,
            { ProcessSelectedFilesLambda(this@BaseFileViewModel as FileListViewModel, selectedFiles, fileProcess)() },
            2
        )
    }

    abstract fun renameFile(oldPath: String, newPath: String): FileFolderData?
    abstract fun deleteFile(path: String)
    abstract fun moveFile(id: Long, path: String) : Int
    abstract fun copyFile(id: Long, path: String): Int

    abstract fun isDirectory(path: String): Boolean

    // null while a reload is running
    var isBusy: Boolean? = false
}
