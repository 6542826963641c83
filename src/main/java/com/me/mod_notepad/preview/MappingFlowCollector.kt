/*
 * Casts each emitted value to PagingData of NotepadInfo, passes every item through
 * NoteInfoResetLambda for the view model, and emits the result downstream. Any other type throws
 * ClassCastException.
 */
package com.me.mod_notepad.preview

import androidx.paging.PagingData
import androidx.paging.map
import com.me.lib_room.entity.NotepadInfo
import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: NotepadPreviewViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val mapped = (value as PagingData<NotepadInfo>).map(
            NoteInfoResetLambda(viewModel)::invoke,
        )
        downstream.emit(mapped)
    }
}
