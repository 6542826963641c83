/*
 * Loads a folder's hidden records for a view model, choosing videos or photos by getItemCount and
 * wrapping each matching entry in a RecycleBinRecord.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.media3.MediaFiles
import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao

object FolderItemsLoader {

    suspend fun load(viewModel: BaseHideListInFolderViewModel): ArrayList<RecycleBinRecord> {
        // A count of 1 selects the video query and 2 the photo query; any other value throws
        // IllegalStateException.
        return when (viewModel.getItemCount()) {
            1 -> {
                // Both queries use MediaFiles.storagePath as their only folder, so a null path
                // throws before querying. Rows whose fileType is not exactly "video" are dropped.
                return HideVideoDao.queryVideosByFolders(listOf(MediaFiles.storagePath!!)).filter { it.fileType == "video" }
                    .let { list ->
                        ArrayList<RecycleBinRecord>().apply {
                            list.forEach { video ->
                                add(RecycleBinRecord(video))
                            }
                        }
                    }
            }

            // This branch has the same shape as the video branch but keeps only rows whose
            // fileType is "photo".
            2 -> HidePhotoDao.getPhotosInFolders(listOf(MediaFiles.storagePath!!)).filter { it.fileType == "photo" }.let { list ->
                ArrayList<RecycleBinRecord>().apply {
                    list.forEach { photo ->
                        add(RecycleBinRecord(photo))
                    }
                }
            }

            else -> {
                throw IllegalStateException("type error")
            }
        }
    }

}
