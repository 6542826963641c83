/*
 * Counts each Int a flow emits, ignoring its value, and publishes the running count as progress
 * through ProgressEvents.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.process.ProgressEvents

class FileCountCollector(private val counter: Ref.IntRef) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        counter.element++
        ProgressEvents.emitProgress(counter.element)
    }
}
