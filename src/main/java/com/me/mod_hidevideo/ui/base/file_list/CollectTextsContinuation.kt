/*
 * Runs queryPhotoCountById for each record, gathers the old names of records that return below 1,
 * and posts those names along with a move event.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.process.ProgressEvents
import app.recyclebin.RecycleBinRecord

suspend fun FileListViewModel.collectTextsContinuation( items: ArrayList<RecycleBinRecord>) {
    // Progress is reported only for batches of 20 or more, and a final emit of -1 closes it.
    if (items.size >= 20) {
        selectionMode = true
        progressTotal.postValue(items.size)
    }
    val files = mutableListOf<String>()
    items.forEachIndexed { index, file ->

        val loadFileRn = queryPhotoCountById(file.id) as Int
        if (loadFileRn < 1) {
            files.add(file.oldName.toString())
        }
        if (items.size >= 20) {
            ProgressEvents.emitProgress(index + 1)
        }
    }

    selectedFiles.postValue(files)
    if (files.isEmpty()) {
        // The event is 1 when every record returned at least 1, and 0 otherwise.
        moveEvent.postValue(1)
    } else {
        moveEvent.postValue(0)
    }

    if (items.size >= 20) {  ProgressEvents.emitProgress(-1)}
}
