/*
 * Deletes the given entries, clears itemLoader, then resets isClearing while holding the view
 * model's lock.
 */
package com.me.mod_recycle_bin.base

import com.me.lib_room.entity.RecycleBinInfo

/**
 * 删除并重置列表状态
 */
suspend fun BaseRecycleViewModel.resetListState(deleteList: List<RecycleBinInfo>) {
    val tempTag = tag
    val tempTag2 = tag
    deleteItems(deleteList)
    itemLoader.clear()
    synchronized(this) {
        isClearing = false
    }
}
