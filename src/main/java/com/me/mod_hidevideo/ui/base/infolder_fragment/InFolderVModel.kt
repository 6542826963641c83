package com.me.mod_hidevideo.ui.base.infolder_fragment

/** The in-folder list's view model under the names its callers use. */
typealias InFolderVModel = BaseHideListInFolderViewModel

typealias BaseHideListViewModel = BaseHideListInFolderViewModel
