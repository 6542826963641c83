/*
 * Builds a centered, full-width delete confirmation dialog from an inflated layout with a confirm
 * button, a cancel button, a message and an icon. Subclasses supply the texts and the icon through
 * the open getters, and isChecked decides whether those texts are written at all. The init block
 * calls all of these before any subclass property is assigned, so overrides cannot rely on their
 * own fields yet. Either button reports its choice to callback and then dismisses the dialog.
 */
package app.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.almevio.framework.base.BaseDialog
import com.almevio.framework.base.DialogPosition
import com.bumptech.glide.dp2px
import com.me.mod_notepad.preview.setClickListener
import com.almevio.framework.R
import com.almevio.framework.databinding.DialogDeleteLayoutBinding
import outline.RoundedOutlineProvider

//🌟基类设置居中
abstract class BaseDeleteDialog(activity: FragmentActivity) : BaseDialog(activity) {
    /**
     * Gets true from the confirm button and false from the cancel button; while null, a click only
     * dismisses.
     */
    var callback: ((Boolean) -> Unit)? = null
    private val deleteText = activity.getString(R.string.delete)
    private val cancelText = activity.getString(R.string.cancel)
    private val deleteSelectedText = activity.getString(R.string.delete_sele)
    private val iconRes = R.drawable.ic_dialog_delete
    /**
     * These getters are called from the base init block, so an override runs before its class's
     * own fields are initialized.
     */
    open fun getDeleteText(): String = deleteText
    open fun getCancelText(): String = cancelText
    open fun getDeleteSelectedText(): String = deleteSelectedText
    open fun getIconRes(): Int = iconRes

    init {
        val binding = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(activity))
        val root = binding.root
        setContentView(root)
        setPosition(DialogPosition.CENTER)
        // 设置宽高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        setBackgroundColor(R.color.Transparent)
        // When isChecked returns true, the three texts stay as the layout defines them, but the
        // icon below is still set.
        if (!isChecked()) {
            binding.textYes.text = getDeleteText()
            binding.textNo.text = getCancelText()
            binding.textRemind.text = getDeleteSelectedText()
        }
        binding.imageView.setImageResource(getIconRes())
        // The root gets a 10 dp corner radius and each button gets 8 dp, converted to pixels by
        // dp2px.
        root.setRoundCorners(10f.dp2px)
        binding.textYes.setRoundCorners(8f.dp2px)
        binding.textNo.setRoundCorners(8f.dp2px)
        binding.textYes.setClickListener {
            // The callback runs before dismiss, so it is invoked while the dialog is still
            // showing.
            callback?.invoke(true)
            dismiss()
        }
        binding.textNo.setClickListener {
            callback?.invoke(false)
            dismiss()
        }
    }

    abstract fun isChecked(): Boolean
}

// Clips the view to rounded corners; a radius of zero or less removes the clipping
private fun View.setRoundCorners(radius: Int) {
    if (radius > 0) {
        outlineProvider = RoundedOutlineProvider(radius, 1)
        clipToOutline = true
    } else {
        clipToOutline = false
    }
}
