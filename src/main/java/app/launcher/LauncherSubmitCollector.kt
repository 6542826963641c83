package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every list that the launcher adapter's flow emits to that adapter.
 */
class LauncherSubmitCollector(private val adapter: LauncherAdapter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val apps = value as List<*>
        adapter.submit(apps)
    }
}
