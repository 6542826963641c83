package com.me.mod_hidevideo.ui.base.infolder_fragment

/** Reloads the folder's list from its source. */
class RefreshFolderLambda(private val fragment: InFolderFragment<*>)
{
    suspend operator fun invoke()
    {
        fragment.listAdapter?.refresh()
    }
}
