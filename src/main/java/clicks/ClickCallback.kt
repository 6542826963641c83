package clicks

import android.view.View
import app.dialogs.ConfirmDialog

/** The buttons of the unhide confirmation: mode 0 confirms, any other cancels; both close the dialog. */
class ClickCallback(private val dialog: ConfirmDialog, private val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        @Suppress("UNCHECKED_CAST")
        (dialog.listener as ((Boolean) -> Any?)?)?.invoke(mode == 0)
        dialog.dismiss()
    }
}
