package com.me.mod_hidevideo.ui.base.infolder_fragment

import kotlinx.coroutines.flow.collectLatest

//VM flow collector


class ViewModelFlowCollector(
		private val fragment: InFolderFragment<*>
){
	
	suspend fun collect(){
		// collectLatest cancels a pending submitData once newer PagingData arrives.
		fragment.theViewModel.pagingFlow.collectLatest {
			PagingDataCollector(fragment).collect(it)
		}
	}
}
