package com.me.mod_hidevideo.ui.base.infolder_fragment

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import app.recyclebin.RecycleBinRecord

/** 把列表推送到 ViewModel 的 listFlow */
fun ItemsEmitter(viewModel: BaseHideListViewModel, listFlow: ArrayList<RecycleBinRecord>): suspend CoroutineScope.() -> Unit = {
    viewModel.listFlow.emit(listFlow)
}
