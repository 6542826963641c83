package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.analytics.AppSettings
import app.folder.FolderItem
import app.media3.MediaFiles
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.recyclebin2.RecycleBinRepository
import app.dao.EntityPagingSource
import androidx.room.RoomSQLiteQuery
import com.me.lib_room.entity.RecycleBinInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.me.mod_hidevideo.ui.base.file_list.ModeSwitchFlow
import contract.FileViewModelContract
import app.filedata.Choose
import app.filedata.ItemSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.recyclebin.RecycleBinRecord
import app.view.util.FileScanner

abstract class BaseHideListInFolderViewModel : ViewModel() , FileViewModelContract{
	
	val simpleClassName : String = this::class.java.simpleName
	
	val listFlow = MutableStateFlow<List<RecycleBinRecord>?>(
			emptyList()
	)
	/**
	 * Same instance as listFlow, not a copy, so both see every emit.
	 */
	val listFlowCopy = listFlow

	/** The folder's files as last published (nulls skipped), which the preview pages show. */
	val flow : Flow<List<RecycleBinRecord>> = listFlow.filterNotNull()
	
	val isLoading = MutableLiveData(false)
	
	val pendingUpdate = MutableLiveData<RecycleBinRecord?>()
	
	val folderCount = MutableLiveData(0)
	
	val itemCount = MutableLiveData(0)
	
	val fileScanner = FileScanner()
	
	val itemSet = HashSet<ItemSelection>()
	
	val isEmptyState = MutableLiveData(false)
	
	val selectedIndex = MutableLiveData(-1)
	
	/**
	 * Pages of 50 with placeholders from LambdaAction, no initial key; upstream work runs on
	 * Dispatchers.IO.
	 */
	val pagingFlow : Flow<PagingData<RecycleBinRecord>> =
			Pager(
					PagingConfig(
							pageSize = 50,
							enablePlaceholders = true,
					),
					null,
					{ inFolderSource() },
			).flow
					.let { ModeSwitchFlow(it, 1) as Flow<PagingData<RecycleBinRecord>> }
					.flowOn(Dispatchers.IO)
	
	
	/**
	 * Returns early when listFlow holds null. Records whose id matches an itemSet entry take its
	 * mark; the rest pass unchanged.
	 */
	fun updateItemCounts(){
		val current =
				listFlow.value ?: return
		
		// With duplicate itemIds, associateBy keeps the last entry.
		val selectionsById =
				itemSet.associateBy { it.itemId }
		
		val updated =
				current.map { disk ->
					
					selectionsById[disk.id]
							?.let { RecycleBinRecord.copyWithMark(disk,it.mark) }
							?: disk
				}
		
		viewModelScope.launch {
			listFlow.emit(updated)
		}
	}

	/** Loads the folder's files into listFlow. */
	suspend fun listFlowCopy() {
		listFlow.emit(withContext(Dispatchers.IO) { FolderItemsLoader.load(this@BaseHideListInFolderViewModel) })
	}

	/** The chosen files, or null while none is chosen. */
	fun items() : List<Choose>? = fileScanner.queue.filterIsInstance<Choose>().ifEmpty { null }

	/** Counts [id] as chosen; safe off the main thread. */
	fun selectItem(id : Long) {
		viewModelScope.launch {
			selectedCount.value = (selectedCount.value ?: 0) + 1
		}
	}

	/** Counts [id] as no longer chosen; safe off the main thread. */
	fun unselectItem(id : Long) {
		viewModelScope.launch {
			selectedCount.value = ((selectedCount.value ?: 0) - 1).coerceAtLeast(0)
		}
	}
	
	
	
	/** The folders a chosen file can be moved to. */
	abstract suspend fun loadFolders() : List<FolderItem>?
	
	suspend fun findIndexById(itemId : Long) : Int{

		val current =
				withContext(
						Dispatchers.IO,
				) { FolderItemsLoader.load(this@BaseHideListInFolderViewModel) }

		val index : Int =
				current.indexOfFirst { it.id == itemId }

		// Throws before listFlow is updated when itemId is not in the snapshot.
		if(index == -1){
			throw IllegalArgumentException(
					"Invalid ID: ${itemId}"
			)
		}

		// Publishes the snapshot the returned index was found in.
		listFlow.emit(current)

		return index
	}
	
	/** What a tap on a file does: 0 opens it, 1 chooses it. */
	val pagingState = MutableLiveData(0)
	
	/** 1 once a delete is done. */
	val selectionState = MutableLiveData(0)
	val progressLiveData = MutableLiveData(0)
	
	/** Grid (true) or list layout. */
	abstract val selectedIdState : MutableLiveData<Boolean>
	
	/** 1 the video table, 2 the photo table. */
	abstract val folderType : Int

	fun getItemCount() : Int = folderType
	
	abstract fun submitItems(items : ArrayList<RecycleBinRecord>)
	
	abstract fun deliverItems(refreshed : ArrayList<RecycleBinRecord>)
	
	abstract fun updateAdapter(updated : ArrayList<RecycleBinRecord>)
	
	abstract fun renderList(all : ArrayList<RecycleBinRecord>)
	

	/** The progress of a put-back job handed to the service (its size and kind). */
	abstract val photoCountLiveData : MutableLiveData<Any>

	/** The number of files of a move. */
	abstract val hiddenStateLiveData : MutableLiveData<Any>

	abstract fun hidePhoto(id : Long)

	abstract fun showPhoto(id : Long)

	abstract suspend fun refreshFolders()

	abstract suspend fun refreshPhotos()

	abstract suspend fun refreshAll()

	// The folder screen's state, watched by InFolderFragment.
	val isProcessing = MutableLiveData<Boolean>()
	val isSelectionMode = MutableLiveData(false)
	val selectAllOnly = MutableLiveData(false)
	val selectedCount = MutableLiveData(0)
	val clickedCount = MutableLiveData(0)
	val isCameraEnabled = MutableLiveData(false)
	val clickMode = MutableLiveData(0)
	val liveToastData = MutableLiveData<String>()

	/** The files of the folder shown, page by page, newest first. */
	fun inFolderSource() : EntityPagingSource {
		val folder = synchronized(MediaFiles.lock) { MediaFiles.storagePath } ?: "."
		return when (folderType) {
			1 -> {
				val query = RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video' AND folder_name = ? ORDER BY time DESC", 1)
				query.bindString(1, folder)
				EntityPagingSource(query, HideVideoDao.getDao().database, arrayOf("hideVideo"), 8)
			}
			else -> HidePhotoDao.getPhotosInFolder(folder)
		}
	}

	fun enterSelection() {
		pagingState.value = 1
		isSelectionMode.value = true
	}

	/** Chooses every file of the folder. */
	fun selectAll() {
		viewModelScope.launch {
			enterSelection()
			FolderItemsCollector.collect(this@BaseHideListInFolderViewModel)
		}
	}

	fun changeListOrGrid() {
		val grid = selectedIdState.value != true
		selectedIdState.value = grid
		AppSettings.store.encode(if (folderType == 1) "folder_Layout_MangerKey" else "photo_folder_Layout_MangerKey", grid)
	}

	fun clearSelectionMarks() {
		fileScanner.clear()
		itemSet.clear()
		pagingState.value = 0
	}

	/** Sends [files] to the recycle bin. */
	fun commitSelectedRecords(files : List<RecycleBinRecord>) {
		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				for (file in files) {
					val info = RecycleBinInfo(
						0L, file.oldName, file.oldPositionPath, file.oldPositionUri, file.nowPosition,
						file.fileType, System.currentTimeMillis(), file.previewPosition, file.enhanced,
						file.folderName, file.fileSize, file.videoTime, 0
					)
					if (RecycleBinRepository.insert(info)) {
						if (folderType == 1) HideVideoDao.deleteById(file.id) else HidePhotoDao.deleteById(file.id)
					}
				}
			}
			selectionState.value = 1
		}
	}
}
