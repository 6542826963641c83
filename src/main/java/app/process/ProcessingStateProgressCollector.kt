/*
 * Each count from the progress flow becomes the dialog's current figure, never shown above the
 * dialog's total.
 */
package app.process

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each progress count of ProgressEvents on a [ProcessingDialogState]; a negative count ends
 * the dialog's animation.
 */
class ProcessingStateProgressCollector(private val dialog: ProcessingDialogState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val count = (value as Number).toInt()
        val title = dialog.title
        val currentTitle = title.value
        if (count < 0) {
            // A repeat count of 0 lets the running loop play to its end instead of starting again.
            dialog.animationView.setRepeatCount(0)
            val statusText = title.value
            ProgressEvents.showSuccess()
        } else {
            val binding = dialog.binding
            val maxVal = dialog.total
            // With a total of 10, a count of 12 shows 10 and a count of 7 shows 7.
            if (count > maxVal) {
                binding.textNowNum.setText(maxVal.toString())
            } else {
                binding.textNowNum.setText(count.toString())
            }
        }
    }
}
