package com.me.mod_hidevideo.ui.base.file_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.volatile__2
import com.me.mod_hidevideo.R
import com.me.mod_notepad.preview.ViewHelper
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.database.FileFolderData
import filedata.FileInfo
import app.hidefile.HideRequest
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import processing.TaskStatus
import toast.ToastUtil
import app.view.util.FileScanner
import viewmodel.FileViewModelContract

abstract class BaseFileViewModel : ViewModel(), FileViewModelContract {
    val tag = this::class.simpleName

    var selectMode = false
    val sizeState = MutableStateFlow<Int>(-1)
    val separatorState = MutableStateFlow<String>(".")
    val selectedCount = volatile__2(0)


    val totalCount = volatile__2(0)
    val currentPosition = MutableStateFlow(-1)
    val lastPosition = MutableStateFlow(-1)


    val files = volatile__2<List<FileInfo>>(emptyList())

    val sortType = volatile__2(-1)

    val selectedFiles = volatile__2<List<FileInfo>>(emptyList())


    val hiddenFiles = volatile__2<List<FileInfo>>(emptyList())




    /**
     * CopyOnWriteArrayList lets listeners be added or removed while the list is being iterated.
     */
    open val listeners = CopyOnWriteArrayList<FileListCallback>()


    abstract fun getFileType(): Int
    abstract fun isValidFile(fileType: Int, size: Long): Boolean

    val pager = FileScanner()
    /**
     * A HashSet keeps equal FileInfo values only once.
     */
    val selectedPaths = HashSet<FileInfo>()

    val isLoading = volatile__2(false)

    val pagingData = v_2.if__3(pager, ListTransform(2))
    val isProcessing = volatile__2(false)

    abstract suspend fun loadPage(pageNum: Long): Any?

    abstract fun getAllFiles(): ArrayList<FileInfo>
    abstract fun containsPath(destPath: String): Boolean
    abstract fun getSelectedPaths(): ArrayList<FileInfo>

    val renameEvent = volatile__2<FileFolderData?>()
    val deleteEvent = volatile__2<FileFolderData?>()

    /**
     * Clears only the pager and the selected set; isBusy and the counts are left as they are.
     */
    override fun clearSelection() {
        pager.clear()
        selectedPaths.clear()
    }

    val moveEvent = volatile__2<FileFolderData?>()
    val copyEvent = volatile__2<FileFolderData?>()

    fun processFiles(selectedFiles: List<FileInfo>?, fileProcess: HideRequest) {
      // A null or empty selection returns quietly, with no toast.
      if(selectedFiles.isNullOrEmpty()) return

        // Only one task runs at a time. While TaskStatus is not idle, this shows a toast and
        // launches nothing.
        if (!TaskStatus.isIdle()) {
            ToastUtil.show(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
            return
        }

        // Runs on IoDispatchers.IO inside viewModelScope, so the work is cancelled when the view
        // model is cleared.
        CoroutineLauncher.launch(
            viewModelScope,
            IoDispatchers.IO,
            null,
            ProcessFilesLambda(this, selectedFiles, fileProcess, null),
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
