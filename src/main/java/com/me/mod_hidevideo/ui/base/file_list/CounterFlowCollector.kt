package com.me.mod_hidevideo.ui.base.file_list

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.process.ProgressEvents

/** Counts emitted items and publishes the running count as progress. */
class CounterFlowCollector(
    val counter: Ref.IntRef
) : FlowCollector<Any?> {

    /**
     * Each emit must carry a Number and adds one to the count, whatever its value.
     */
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()

        counter.element++
        ProgressEvents.emitProgress(counter.element)
    }
}
