/*
 * Loads the recycle-bin entries for the model's file type, and returns null when the model's
 * numeric id maps to no file type.
 */
package com.me.mod_recycle_bin.base

import com.me.lib_room.entity.RecycleBinInfo
import filetype.toFileType
import app.recyclebin2.LoadRecycleBinByTypeLambda

class LoadPathsLambda(private val viewModel: BaseRecycleViewModel) {
    suspend operator fun invoke() : List<RecycleBinInfo>? {
        val numericValue = viewModel.getRecycleBinId()
        val fileType = numericValue.toFileType() ?: return null
        return LoadRecycleBinByTypeLambda(fileType).invoke()
    }
}
