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
import loader.FileScanner
import app.process.ProgressEvents
import app.recyclebin2.RecycleBinRepository

abstract class BaseRecycleViewModel : ViewModel(), RecycleBinActions {
    private val statusFlow by lazy(ViewModelLambda(this))
    val itemLoader = FileScanner()
    var itemCount = 0
    val hasLoadedAll = MutableLiveData(false)
    val itemCountState = MutableLiveData<Int>()
    var processedCount = 0
    val progressState = MutableLiveData<Boolean>()
    var isClearing = false // 标记是否正在执行清空操作
    /**
     * Pages of 50 with placeholders; each page is filtered and mapped on the IO dispatcher before
     * it reaches the collector.
     */
    val pagedItems = Pager(
        config = PagingConfig(pageSize = 50, enablePlaceholders = true),
        pagingSourceFactory = PagingSourceLambda(this)
    ).flow.map { page ->
        page.filter { item -> ItemPredicateLambda()(item) }
            .map { item -> DefaultLambda(this)(item) }
    }.flowOn(Dispatchers.IO)

    init {
        viewModelScope.launch { LoadOptions(this@BaseRecycleViewModel)() }
    }
    /**
     * 批量删除数据
     */
    suspend fun deleteItems(items: List<RecycleBinInfo>) {
        // A record is removed from the repository only if at least one of its two files was
        // deleted; the progress count advances for every item either way.
        items.forEach { item ->
            val previewPath = Paths.get(item.previewPosition)
            val isPreviewExist = previewPath.deleteFile()
            val posterPath = Paths.get(item.nowPosition)
            val isPosterExist = posterPath.deleteFile()
            if (isPreviewExist || isPosterExist) {
                RecycleBinRepository.deleteById(item.recordId)
                statusFlow.value
            }
            // processedCount is never reset here, so a batch's progress continues from the
            // previous value until a caller zeroes it.
            val progress = ++processedCount
            ProgressEvents.emitProgress(progress)
        }
    }

    /**
     * 获取回收站数据
     */
    suspend fun queryRecycleBinItems(): List<RecycleBinInfo>? {
        // An id that maps to no file type yields null rather than an empty list.
        val fileType = getRecycleBinId().toFileType() ?: return null
        val result = RecycleBinRepository.getIdsByType(fileType)
        // itemCount is what updateLoadState compares the loader's data size against.
        itemCount=result.size
        val statusEmit =statusFlow.value
        return result
    }

    /**
     * 更新加载状态
     */
    suspend fun updateLoadState() {
        // Brief pause before reading pending state and loader data.
        delay(10)
        if (!hasPendingItems()) {
            hasLoadedAll.class__3(false)
            setRefreshing(true)
        } else{
            val loaderData = itemLoader.getData()
            // All items count as loaded only when the loader holds exactly itemCount entries; a
            // null list never matches.
            if (loaderData?.size==itemCount){
                hasLoadedAll.class__3(true)
                setRefreshing(false)
            }
        }
    }


    override fun deleteRecord(recordId: Long) {
        viewModelScope.launch(Dispatchers.IO) { DeleteLambda(recordId, this@BaseRecycleViewModel)() }
    }

    fun clearAll(endAction: (Boolean) -> Unit) {
        // 防止重复执行
        if (isClearing) return
        isClearing = true
        viewModelScope.launch { FinalLambda(this@BaseRecycleViewModel, endAction)() }

    }

    override fun removeRecord(recordId: Long){
        viewModelScope.launch(Dispatchers.IO) { RemoveLambda(recordId, this@BaseRecycleViewModel)() }
    }

    override suspend fun resetPositions(){
        // The three position updates differ only in the value written: 0, 1 or 2; unknown ids do
        // nothing.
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
