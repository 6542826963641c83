/*
 * Re-checks the empty hint after every page update, and collectLatest cancels a check still
 * running when newer pages arrive.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import kotlinx.coroutines.flow.collectLatest

//pages updated


class LoadStateCollector(
		private val fragment: InFolderFragment<*>
){
	
	suspend fun collect(){
		fragment.listAdapter
				?.onPagesUpdatedFlow
				?.collectLatest {
					EmptyStateObserver(fragment).observe()
				}
	}
}
