package com.me.mod_hidevideo.ui.base.infolder_fragment

import android.view.View
import com.me.mod_notepad.preview.ViewHelper

//hide empty hint


//Hides group_empty_hint if it was visible.
class EmptyHintHider(
		private val fragment: InFolderFragment<*>
){
	
	suspend fun hide(){
		// Acts only from VISIBLE, so hiding is not repeated each update.
		if(fragment.theBinding?.groupEmptyHint?.visibility == View.VISIBLE){
			fragment.theBinding?.groupEmptyHint?.let { ViewHelper.hide(it) }
		}
	}
}
