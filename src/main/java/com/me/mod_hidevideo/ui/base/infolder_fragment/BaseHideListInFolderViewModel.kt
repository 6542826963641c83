package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.browser.action.LambdaAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import contract.FileViewModelContract
import app.filedata.ItemSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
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
	val pagingFlow : Flow<PagingData<Any>> =
			Pager(
					PagingConfig(
							pageSize = 50,
							enablePlaceholders = true,
					),
					null,
					LambdaAction(this),
			).flow
					.map { it }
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
			submitItems(ArrayList(updated))
		}
	}
	
	
	
	abstract suspend fun loadFolders() : List<RecycleBinRecord>?
	
	suspend fun findIndexById(itemId : Long) : Int{

		val current =
				withContext(
						Dispatchers.IO,
						SnapshotLoader(this@BaseHideListInFolderViewModel)
				)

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
	
	abstract val pagingState : MutableLiveData<PagingData<Any>?>
	
	abstract val selectionState : MutableLiveData<Int>
	
	abstract val selectedIdState : MutableLiveData<Int>
	
	abstract fun getItemCount() : Int
	
	abstract fun submitItems(items : ArrayList<RecycleBinRecord>)
	
	abstract fun deliverItems(refreshed : ArrayList<RecycleBinRecord>)
	
	abstract fun updateAdapter(updated : ArrayList<RecycleBinRecord>)
	
	abstract fun renderList(all : ArrayList<RecycleBinRecord>)
	
}
