package preview

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every list that the video picker's flow emits to the preview adapter.
 */
class PreviewSubmitCollector(private val adapter: PreviewAdapter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val previews = value as List<*>
        adapter.submitList(previews)
    }
}
