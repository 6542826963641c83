/*
 * Keeps one LoadingDialog per manager, building it with its spinning animation on the first show
 * call and reusing it afterwards. show closes a visible dialog, applies an optional title and
 * shows it again. Neither show nor hide displays or dismisses anything once an Activity context is
 * finishing.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.animation.RotateAnimation
import com.almevio.framework.R
import com.almevio.framework.databinding.DialogLoadingBinding
import ui.dialog.LoadingDialog

class LoadingDialogManager(
    val context: Context,
) {
    var dialog: LoadingDialog? = null

    public fun show(title: String?) {
        // The dialog is built only once, so later calls reuse the same binding and animation.
        if (dialog == null) {
            val dialog = LoadingDialog(context, R.style.loading_dialog)
            dialog.requestWindowFeature(1)
            val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
            dialog.binding = binding
            dialog.setContentView(binding.root)
            // One turn takes 2000 ms, and repeatCount 40 plays it 41 times, about 82 seconds in
            // total.
            val rotateAnimation = RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f)
                .apply { duration = 2000 }
            dialog.rotateAnimation = rotateAnimation
            dialog.rotateAnimation?.repeatCount = 40
            dialog.rotateAnimation?.fillAfter = true
            this.dialog = dialog
        }
        if (this.dialog?.isShowing == true) {
            this.dialog?.dismiss()
        }
        // A null or empty title keeps whatever title the dialog already has.
        if (!TextUtils.isEmpty(title)) {
            this.dialog?.setTitle(title)
        }
        // This check comes after the dismiss, so show on a finishing Activity still closes an open
        // dialog but never opens it again.
        if (context is Activity && context.isFinishing()) {
            return
        }
        this.dialog?.show()
    }

    fun hide() {
        if (context is Activity && context.isFinishing()) {
            return
        }
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }
}
