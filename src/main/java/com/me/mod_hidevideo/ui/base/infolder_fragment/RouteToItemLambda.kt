package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.recyclebin.RecycleBinRecord

class RouteToItemLambda(private val fragmentRef: InFolderFragment<*>, private val item: RecycleBinRecord)
{
    suspend operator fun invoke()
    {
        // Resolved by id when invoked, not when constructed, so it uses the list as it is then.
        val index = fragmentRef.theViewModel.findIndexById(item.id)
        fragmentRef.routerStart(index)
    }
}
