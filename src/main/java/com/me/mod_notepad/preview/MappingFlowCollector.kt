package com.me.mod_notepad.preview

import androidx.paging.PagingData
import androidx.paging.d_2
import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: NotepadViewModel,
) : FlowCollector<Any?> {

    /**
     * Each value must be PagingData, or the cast throws. It is mapped with NoteInfoResetLambda
     * before going downstream.
     */
    override suspend fun emit(value: Any?) {
        val mapped = d_2.new__3(
            value as PagingData<Any>,
            NoteInfoResetLambda(viewModel),
        )
        downstream.emit(mapped)
    }
}
