package com.me.mod_hidevideo.ui.base.infolder_fragment

import android.view.View
import com.me.mod_notepad.preview.ViewHelper

//show empty hint
//Shows group_empty_hint if it was hidden.
class EmptyHintShower(
		private val fragment: InFolderFragment<*>
){
	
	suspend fun show(){
		// Acts only from GONE; an INVISIBLE hint is left as it is.
		if(fragment.theBinding?.groupEmptyHint?.visibility == View.GONE){
			fragment.theBinding?.groupEmptyHint?.let { ViewHelper.show(it) }
		}
	}
}
