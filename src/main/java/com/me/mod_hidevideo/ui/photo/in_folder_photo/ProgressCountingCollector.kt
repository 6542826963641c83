/*
 * Counts items from a processing flow: each emitted value increments the shared counter and
 * publishes the new count through ProgressEvents.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.process.ProgressEvents

/**
 * 用于统计进度
 */
class ProgressCountingCollector(val progressCounter: Ref.IntRef) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        ProgressEvents.emitProgress(++progressCounter.element)
    }
}
