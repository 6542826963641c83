/*
 * Builds the folder list from the hidden-video DAO, skipping the "." folder and looking up a
 * summary for each remaining folder name.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videolist

import app.recyclebin2.HideVideoDao
import app.folder.FolderItem

internal fun onLoadVideoFiles(): ArrayList<FolderItem> {
    val items = ArrayList<FolderItem>()
    // 略過 "." 資料夾
    val folders = HideVideoDao.getAllFolderNames()
        .filterTo(ArrayList()) { folderPath -> folderPath != "." }
    folders.forEach { folderPath ->
        val folderSummary = HideVideoDao.getFolderSummary(folderPath.toString())
        // A null summary drops that folder, so the list can be shorter than the list of folder
        // names.
        if (folderSummary != null) {
            items.add(
                FolderItem(
                    preViewPosition = folderSummary.preview_position.toString(),
                    folderName = folderPath.toString(),
                    itemNumber = folderSummary.count,
                    isMark = 0,
                    sortTime = folderSummary.time
                )
            )
        }
    }

    return items
}
