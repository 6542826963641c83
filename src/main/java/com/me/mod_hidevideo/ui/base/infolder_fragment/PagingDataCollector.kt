package com.me.mod_hidevideo.ui.base.infolder_fragment

import androidx.paging.PagingData

//items


class PagingDataCollector(
		private val fragment: InFolderFragment<*>
){
	
	suspend fun collect(pagingData: PagingData<Any>){
		// While listAdapter is null this page of data is dropped.
		fragment.listAdapter?.submitData(pagingData)
	}
}
