/*
 * Keeps the state of a recycle-bin screen for the file type that a subclass picks through
 * getRecycleBinId, and deletes recycled items along with their files. A paged list is built on the
 * IO dispatcher, filtered by isWithinRestoreWindow and then mapped item by item. A collector is
 * also started when the model is built. deleteItems removes both stored files of each item and
 * counts its progress through ProgressEvents. updateLoadState compares the loader queue with
 * itemCount, so queryRecycleBinItems must run first to set that count.
 */
package com.me.mod_recycle_bin.base

import actions.RecycleBinActions
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.filter
import androidx.paging.map
import com.me.lib_room.entity.RecycleBinInfo
import com.me.mod_notepad.preview.deleteFile
import filetype.toFileType
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.view.util.FileScanner
import app.process.ProgressEvents
import app.recyclebin2.RecycleBinRepository
import app.recyclebin2.recycleBinIdsByType
import app.dao.EntityPagingSource

abstract class BaseRecycleViewModel : ViewModel(), RecycleBinActions {
    /**
     * Lazy and created once; the reads in deleteItems and queryRecycleBinItems only force that
     * creation and discard the result.
     */
    private val statusFlow = lazy(RecyclePagerFactory(this, 0))
    val tag get() = statusFlow.value
    val itemLoader = FileScanner()
    /**
     * Holds the number of non-null ids from the last queryRecycleBinItems call.
     */
    var itemCount = 0
    val hasLoadedAll = MutableLiveData(false)
    val itemCountState = MutableLiveData<Int>()
    /**
     * Grows by one for each item in deleteItems and is never reset there; LoadAndRefreshLambda
     * sets it back to 0.
     */
    var processedCount = 0
    val progressState = MutableLiveData<Int>()
    /**
     * Set only by clearAll and cleared under synchronized(viewModel) in LoadAndRefreshLambda.
     */
    var isClearing = false // 标记是否正在执行清空操作
    /** Items are being selected: from [clearAll] until the selection ends. */
    val isSelectionMode get() = isClearing
    /**
     * A new paging source comes from the factory on every refresh. Items are filtered before they
     * are mapped, so an entry outside the window is never mapped.
     */
    val pagedItems = Pager(
        config = PagingConfig(pageSize = 50, enablePlaceholders = true),
        pagingSourceFactory = { RecyclePagerFactory(this, 1)() as EntityPagingSource }
    ).flow.map { page ->
        page.filter { item -> isWithinRestoreWindow(item as RecycleBinInfo) }
            .map { item -> ExpiryInfoMapper(this)(item as RecycleBinInfo) }
    }.flowOn(Dispatchers.IO)

    init {
        // Runs until viewModelScope is cancelled when the model is cleared.
        viewModelScope.launch { ViewModelStateCollector(this@BaseRecycleViewModel).collect() }
    }
    /**
     * 批量删除数据
     */
    suspend fun deleteItems(items: List<RecycleBinInfo>?) {
        // A null list does nothing and emits no progress.
        items?.forEach { item ->
            val previewPath = Paths.get(item.previewPosition)
            val isPreviewExist = previewPath.deleteFile()
            val posterPath = Paths.get(item.nowPosition)
            val isPosterExist = posterPath.deleteFile()
            // The record is dropped only if one of the two deleteFile calls returns true;
            // otherwise the record stays but still counts toward progress.
            if (isPreviewExist || isPosterExist) {
                RecycleBinRepository.deleteById(item.recordId)
                statusFlow.value
            }
            // For example, with processedCount at 0 and three items, the values 1, 2 and 3 are
            // emitted.
            val progress = ++processedCount
            ProgressEvents.emitProgress(progress)
        }
    }

    /**
     * 获取回收站数据
     */
    suspend fun queryRecycleBinItems(): List<Long>? {
        // An id with no file type returns null and leaves itemCount unchanged.
        val fileType = getRecycleBinId().toFileType() ?: return null
        val result = recycleBinIdsByType(fileType).filterNotNull()
        itemCount=result.size
        val statusEmit =statusFlow.value
        return result
    }

    /**
     * 更新加载状态
     */
    suspend fun updateLoadState() {
        delay(10)
        // With nothing pending, loading is marked unfinished and refreshing is turned on.
        // Otherwise everything counts as loaded only once the queue size equals itemCount: with
        // itemCount 5 and 3 queued, nothing is posted.
        if (!hasPendingItems()) {
            hasLoadedAll.postValue(false)
            setRefreshing(true)
        } else{
            val loaderData = itemLoader.queue.toList()
            if (loaderData.size==itemCount){
                hasLoadedAll.postValue(true)
                setRefreshing(false)
            }
        }
    }


    override fun deleteRecord(recordId: Long) {
        viewModelScope.launch(Dispatchers.IO) { deleteExpiredItem(recordId) }
    }

    fun clearAll(endAction: (Boolean) -> Unit) {
        // 防止重复执行
        if (isClearing) return
        isClearing = true
        viewModelScope.launch { FinalLambda(this@BaseRecycleViewModel, endAction)() }

    }

    /** Runs [block] on the IO dispatcher in this model's scope. */
    fun launchOnAsyncIo(block: suspend () -> Unit) = viewModelScope.launch(Dispatchers.IO) { block() }

    /** Deletes [items] for good (files and records), off the main thread. */
    fun loadRecycleBinList(items: List<RecycleBinInfo>?) {
        viewModelScope.launch { RecycleBinLoadCoroutine(this@BaseRecycleViewModel, items).run() }
    }

    override fun removeRecord(recordId: Long){
        viewModelScope.launch(Dispatchers.IO) { ThresholdCleanupAction(recordId, this@BaseRecycleViewModel)() }
    }

    /**
     * The three position methods differ only in the value they pass (0, 1 or 2), and each does
     * nothing when the id has no file type.
     */
    override suspend fun resetPositions(){
        val fileType = getRecycleBinId().toFileType()
        if (fileType != null)
            RecycleBinRepository.updatePreviewPosition(fileType,0)
    }
    override suspend fun updatePositions(){
        val fileType = getRecycleBinId().toFileType()
        if (fileType != null)
            RecycleBinRepository.updatePreviewPosition(fileType,1)
    }

    override suspend fun updateAllPositions(){
        val fileType = getRecycleBinId().toFileType()
        if (fileType != null)
        RecycleBinRepository.updatePreviewPosition(fileType,2)
    }
    abstract fun getRecycleBinId(): Int
    abstract fun setRefreshing(refreshing: Boolean)
    abstract fun notifyDataChanged()
    abstract fun isAutoClean(): Boolean
    abstract fun hasPendingItems(): Boolean
}
