package com.me.mod_hidevideo.ui.photo.in_folder_photo.photolist

/** The photo folder's list view model under the name its preview page uses. */
typealias PhotoListViewModel = PhotoListInFolderViewModel
