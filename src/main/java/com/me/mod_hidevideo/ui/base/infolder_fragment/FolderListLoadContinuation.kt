/*
 * Fetches the folders a file can be moved to and offers them in a move dialog.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.movefolder.MoveFolderDialog

//load folder


class FolderListLoadContinuation(
		private val fragment: InFolderFragment<*>
){
	
	suspend fun run(){
		val folders =
				fragment.getTheViewModel().loadFolders()
		
		// A null list opens no dialog, and nothing else happens.
		if(folders != null){
			val dialog = MoveFolderDialog(
					fragment.requireActivity(),
					folders
			)
			dialog.onFolderSelected = { folder -> InFolderActionHandler(fragment, 23)(folder.folderName) }
			dialog.show()
		}
	}
}
