/*
 * Serves notes from the database in pages of 15 and keeps a FileScanner cache of note ids.
 * pageLimit gates preview: startPreview closes it and sets active false, while clearPages reopens
 * it and empties the cache. Paged items read active through NoteInfoResetLambda.
 */
package com.me.mod_notepad.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.recyclebin2.DbExecutor
import com.me.lib_room.entity.NotepadInfo
import app.view.util.FileScanner
import dd.FileViewModelContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 笔记预览页ViewModel
 */
class NotepadPreviewViewModel : ViewModel(), FileViewModelContract {

    val pagingFlow = Pager(PagingConfig(pageSize = 15)) {
        DbExecutor.pagingSource()
    }.flow
        .map { pagingData ->
            pagingData.map { noteInfo -> NoteInfoResetLambda(this@NotepadPreviewViewModel)(noteInfo as NotepadInfo) }
        }
        .flowOn(Dispatchers.IO)
        .cachedIn(viewModelScope)

    val pageCache = FileScanner()

    override fun deleteNote(noteId: Long) {
        viewModelScope.launch {
            val deleteNum = withContext(Dispatchers.IO) { DbExecutor.deleteNotepad(noteId) }
            // The cache is updated only when a row was deleted; a deleteNum of 0 leaves it
            // untouched.
            if (deleteNum > 0) {
                pageCache.remove(noteId)
            }
        }
    }

    /**
     * 清除缓存页,并重新允许开启预览
     */
    fun clearPages() {
        viewModelScope.launch {
            awaitReset()
        }
        // These two steps do not wait for the launched awaitReset to finish.
        pageCache.clear()
        pageLimit.value = true
    }

    private val tag by lazy(LazyThreadSafetyMode.NONE) { javaClass.simpleName }

    val pageLimit = MutableLiveData(true)

    /**
     * True in selection mode, that is while [pageLimit] is false after [startPreview].
     */
    val selectionMode = pageLimit.map { !it }

    val titleState = MutableLiveData("")

    var active = true

    /**
     * 开启预览,同一时间只开启一次,直到[clearPages]重新允许
     *
     * @param notepadId 指定的笔记id,小于0时不处理
     */
    fun startPreview(notepadId: Long) {
        // 读取一次以触发延迟初始化
        tag
        this.active = false
        // A second call while preview is open returns here, though active has already been set to
        // false above.
        if (pageLimit.value == false) return
        pageLimit.value = false
        viewModelScope.launch {
            pageCache.clear()
            awaitPendingChanges()
            // Negative ids skip queuing, so startPreview(-1) only clears the cache and awaits
            // pending changes.
            if (notepadId >= 0L) {
                updateNote(notepadId)
            }
        }
    }

    var pendingReset = false

    override fun updateNote(noteId: Long) {
        viewModelScope.launch {
            pageCache.offer(noteId)
        }
    }

    override suspend fun awaitReset() {
        DbExecutor.execute(0)
    }

    override suspend fun awaitRefresh() {
        DbExecutor.execute(1)
    }

    override suspend fun awaitPendingChanges() {
        DbExecutor.execute(2)
    }
}
