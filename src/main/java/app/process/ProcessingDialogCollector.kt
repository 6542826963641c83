/*
 * Suspends while collecting ProgressEvents.progressFlow and passes each value to
 * FileProcessingProgressCollector for this dialog.
 */
package app.process


/**
 * Flow收集器
 * 收集进度事件并交给对话框
 */
class ProcessingDialogCollector(
    private val dialog: FileProcessingDialog
) {

    suspend fun run() {
        ProgressEvents.progressFlow.collect(FileProcessingProgressCollector(dialog))
    }

}
