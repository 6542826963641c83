/*
 * Suspends while collecting ProgressEvents.progressFlow and passes each value to
 * ProcessingStateProgressCollector for this state.
 */
package app.process


/**
 * 状态收集器
 * 收集进度事件并交给状态对象
 */
class ProcessingStateCollector(
    private val state: ProcessingDialogState
) {

    suspend fun run() {
        ProgressEvents.progressFlow.collect(ProcessingStateProgressCollector(state))
    }

}
