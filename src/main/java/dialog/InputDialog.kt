package dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.me.mod_browser.R
import com.me.mod_browser.databinding.DialogEditTextBinding

/**
 * A dialog that asks for one line of text.
 */
object InputDialog {

    /**
     * Shows the dialog with [currentText] filled in; the action button passes the text entered
     * to [callback].
     */
    @JvmStatic
    fun show(
        activity: Activity,
        @StringRes title: Int,
        @StringRes hint: Int,
        currentText: String?,
        @StringRes action: Int,
        callback: (String) -> Unit
    ): AlertDialog {
        val binding = DialogEditTextBinding.inflate(LayoutInflater.from(activity))
        binding.dialogEditText.setHint(hint)
        if (currentText != null) {
            binding.dialogEditText.setText(currentText)
        }
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(binding.root)
            .setPositiveButton(action) { _, _ -> callback(binding.dialogEditText.text.toString()) }
            .setNegativeButton(R.string.action_cancel, null)
            .show()
    }
}
