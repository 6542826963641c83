package com.me.mod_hidevideo.ui.photo.in_folder_photo

/** The photo folder screen's shared state under the name its preview page uses. */
typealias InFolderPhotoViewModel = FolderPhotoViewModel
