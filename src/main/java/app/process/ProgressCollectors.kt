package app.process

import app.folder.dialog.FolderDialog
import com.almevio.framework.databinding.DialogLottieMoveAnimalLayoutBinding
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastUtil

// Branches 15 and 16 of androidx.paging.while__2 (its other branches are other screens'
// collectors): the progress counts of ProgressEvents shown by the job dialogs.

/** Shows a hide or unhide job's count on its [dialog]; a negative count ends the dialog's animation. */
class FileProcessingProgressCollector(private val dialog: FileProcessingDialog) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value < 0) {
            dialog.animationView.setRepeatCount(0)
            ProgressEvents.showSuccess()
        } else {
            // The shown count is capped at the total, so a count of 12 with a total of 10 shows 10.
            dialog.binding.textNowNum.setText(minOf(value, dialog.count).toString())
        }
    }
}

/** Shows a move's count on its [dialog]: 0 and above moves the bar, -1 means done and closes it. */
class FolderProgressCollector(private val dialog: FolderDialog) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value >= 0) {
            (dialog.binding as DialogLottieMoveAnimalLayoutBinding).textNow.setText(value.toString())
            dialog.getProgressBar().setProgress(value)
        } else if (value == -1) {
            ToastUtil.show(com.almevio.framework.R.string.move_file_success)
            dialog.getProgressBar().setProgress(dialog.getProgressBar().getMax())
            ProgressEvents.showSuccess()
            dialog.dismiss()
        }
    }
}
