package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stage of the hide and unhide jobs: passes on what [upstream] emits. Mode 2 drops the nulls a
 * stage emits for a file it could not handle, so the next stage sees only the files that went
 * through.
 */
class FileListFlow(private val upstream: Flow<Any?>, private val mode: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect { value ->
            if (value != null || mode != 2) collector.emit(value as Any)
        }
    }
}
