/*
 * Processes a batch of selected videos toward a hide destination, either in place or through a
 * foreground service. The view model judges the file count and summed file size. If they fail
 * isValidFile, the batch, request and file type go into TaskStatus under their own locks and
 * ProcessFileService is started. Otherwise FileProcessor's flow is collected here, and each
 * emission raises the shared counter.
 */
package com.me.mod_hidevideo.ui.base.file_list

import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.almevio.framework.dataclass.SelectionVideoResult
import fileprocess.FileProcessor
import app.hidefile.HideRequest
import kotlin.jvm.internal.Ref
import processing.TaskStatus
import app.process.DataFileProcessKey
import app.process.ProgressEvents

class ProcessSelectedFilesLambda(
    val viewModel: FileListViewModel,
    val selectedFiles: List<SelectionVideoResult>,
    val destination: HideRequest
) {

    suspend operator fun invoke() {
        // Clears the replay cache so that collectors subscribing now do not receive progress from
        // an earlier batch.
        ProgressEvents.progressFlow.resetReplayCache()
        viewModel.processProgress.postValue(DataFileProcessKey(selectedFiles.size, 1))
        val counter = Ref.IntRef()
        val totalSize = selectedFiles.sumOf { it.fileSize }

        if (!viewModel.isValidFile(selectedFiles.size, totalSize)) {
            // Hand the selection over to the foreground service
            synchronized(TaskStatus.fileListLock) {
                TaskStatus.pendingFiles = selectedFiles
            }
            synchronized(TaskStatus.requestLock) {
                TaskStatus.request = destination
            }

            val fileType = viewModel.getFileType()
            synchronized(TaskStatus.taskIdLock) {
                TaskStatus.taskId = fileType
            }

            val intent = Intent(
                AppHolder.application ?: Utils.getApp(),
                ProcessFileService::class.java
            )
            (AppHolder.application ?: Utils.getApp()).startForegroundService(intent)
            // Returning here skips the final -1 emission, which only the in-place path sends.
            return
        } else {
            FileProcessor.processFiles(selectedFiles, destination, viewModel.getFileType())
                .collect(CounterFlowCollector(counter))
        }

        // Emitted once the processing flow has completed.
        ProgressEvents.emitProgress(-1)
    }
}
