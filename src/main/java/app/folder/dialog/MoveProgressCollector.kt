package app.folder.dialog

import app.process.ProgressEvents
import com.almevio.framework.databinding.DialogLottieMoveAnimalLayoutBinding
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastUtil

/**
 * Shows each progress count of ProgressEvents on the move-progress [FolderDialog]; -1 means the
 * move is done and closes the dialog.
 */
class MoveProgressCollector(private val dialog: FolderDialog) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val progress = (value as Number).toInt()
        // Progress 0 and above updates text and bar; -1 means done; any other negative
        // value is ignored.
        if (progress >= 0) {
            (dialog.binding as DialogLottieMoveAnimalLayoutBinding).textNow.setText(progress.toString())
            dialog.getProgressBar().setProgress(progress)
        } else if (progress == -1) {
            ToastUtil.show(com.almevio.framework.R.string.move_file_success)
            // The bar is filled to its maximum before the dialog is dismissed, so it reads
            // complete even if the last progress value was lower.
            dialog.getProgressBar().setProgress(dialog.getProgressBar().getMax())
            ProgressEvents.showSuccess()
            dialog.dismiss()
        }
    }
}
