package app.fileselection.adapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every list that the photo picker's selectionFlow emits to the grid adapter.
 */
class FileGridSubmitCollector(private val adapter: FileGridAdapter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val items = value as List<*>
        adapter.submitList(items)
    }
}
