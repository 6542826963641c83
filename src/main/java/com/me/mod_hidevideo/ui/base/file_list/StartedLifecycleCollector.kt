/*
 * Collects the flow only while the fragment is at least STARTED, restarting collection on each
 * restart.
 */
package com.me.mod_hidevideo.ui.base.file_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleCollector(
    private val fragment: BaseHideFragment<*>,
    private val flow: kotlinx.coroutines.flow.Flow<*>,
) {
    suspend fun run() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Values are discarded.
            flow.collect {}
        }
    }
}
