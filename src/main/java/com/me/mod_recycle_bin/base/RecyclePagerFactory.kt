/*
 * Builds a Room paging source over recycle_bin rows of one file type, chosen by the view model's
 * recycle bin id.
 */
package com.me.mod_recycle_bin.base

import androidx.room.RoomSQLiteQuery
import app.dao.EntityPagingSource as RecycleBinPagingSource
import app.recyclebin2.RecycleBinRepository

// Mode 0 yields the view model's class name; any other mode builds the paging source for its file type.
class RecyclePagerFactory(
    private val viewModel: BaseRecycleViewModel,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        if (mode == 0) {
            return viewModel.javaClass.simpleName
        }

        val id = viewModel.getRecycleBinId()

        // Id 1 selects video rows with 18, and any other id, 2 for example, selects photo rows
        // with 17.
        val (sql, args) = if (id == 1) {
            "SELECT * FROM recycle_bin WHERE fileType = 'video'" to 18
        } else {
            "SELECT * FROM recycle_bin WHERE fileType = 'photo'" to 17
        }

        val dao = RecycleBinRepository.recycleBinDao

        return RecycleBinPagingSource(
            RoomSQLiteQuery.acquire(sql, 0),
            dao.database,
            arrayOf("recycle_bin"),
            args
        )
    }
}
