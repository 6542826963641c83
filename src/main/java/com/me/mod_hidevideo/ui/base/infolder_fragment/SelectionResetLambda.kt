package com.me.mod_hidevideo.ui.base.infolder_fragment

import app.filedata.ItemSelection

class SelectionResetLambda(private val viewModel: BaseHideListViewModel)
{
    suspend operator fun invoke()
    {
        viewModel.fileScanner.clear()
        // Cleared before the rebuild below so entries are not duplicated.
        viewModel.itemSet.clear()
        viewModel.listFlowCopy()
        // Rebuild the item set from the current list, if one is loaded.
        viewModel.listFlow.value?.forEach {
            viewModel.itemSet.add(ItemSelection(it.id, -1))
        }
        // Runs last so the counts reflect the rebuilt set.
        viewModel.updateItemCounts()
    }
}
