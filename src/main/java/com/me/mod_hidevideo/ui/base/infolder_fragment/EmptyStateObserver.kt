package com.me.mod_hidevideo.ui.base.infolder_fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//empty state
//Toggles group_empty_hint when the list may be empty.

//List is empty → show hint (on main thread); else hide hint (on main thread).
class EmptyStateObserver(
		private val fragment: InFolderFragment<*>
){
	
	suspend fun observe(){
		// A null listAdapter gives false, so the hint is hidden, not shown.
		val isEmpty =
				fragment.listAdapter?.let {
					it.snapshot().isEmpty()
				} == true
		
		if(isEmpty){
			// Hint views are touched only on the main thread.
			withContext(
					Dispatchers.Main
			){
				EmptyHintShower(fragment).show()
			}
		}else{
			withContext(
					Dispatchers.Main
			){
				EmptyHintHider(fragment).hide()
			}
		}
	}
}
