package app.process

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each progress count of ProgressEvents on a hide or unhide job's [FileProcessingDialog]; a
 * negative count ends the dialog's animation.
 */
class FileProcessingProgressCollector(private val dialog: FileProcessingDialog) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val count = (value as Number).toInt()
        if (count < 0) {
            dialog.animationView.setRepeatCount(0)
            ProgressEvents.showSuccess()
        } else {
            // Same cap as ProcessingStateProgressCollector, using the dialog's count as the maximum.
            val maxVal = dialog.count
            val binding = dialog.binding
            if (count > maxVal) {
                binding.textNowNum.setText(maxVal.toString())
            } else {
                binding.textNowNum.setText(count.toString())
            }
        }
    }
}
