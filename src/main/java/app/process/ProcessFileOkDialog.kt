/*
 * Shows a centered dialog with a close icon and a confirm button. The confirm button and
 * constraintLayout get rounded corners from a RoundedOutlineProvider with outline clipping turned
 * on. Both clicks go through DialogClickListener, registered with a delay of 100L. The close icon
 * only dismisses, while confirm also stores false under processDialogKey/dialog.
 */
package app.process

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.almevio.framework.base.BaseProcessDialog
import com.almevio.framework.base.DialogPosition
import outline.RoundedOutlineProvider

import com.bumptech.glide.dp2px
import com.me.mod_notepad.preview.setClickListenerWithDelay
import com.almevio.framework.databinding.DialogProcessFileOkBinding

class ProcessFileOkDialog(activity: FragmentActivity) : BaseProcessDialog(activity) {
    init {
        val binding = DialogProcessFileOkBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        setPosition(DialogPosition.CENTER)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)

        //按钮圆角
        val buttonConfirm: View? = binding.buttonConfirm
        // Corner radii go through dp2px before use; a result of 0 or less turns clipping off.
        val confirmRadius = 33.0f.dp2px
        // The View? locals are null-checked, and clipping is turned on only when the computed
        // radius is positive, so a zero radius never yields a clipped outline.
        if (buttonConfirm != null) {
            if (confirmRadius > 0) {
                buttonConfirm.outlineProvider = RoundedOutlineProvider(confirmRadius, 1)
                buttonConfirm.clipToOutline = true
            } else {
                buttonConfirm.clipToOutline = false
            }
        }
        // constraintLayout follows the same rule with a 10 dp radius.
        val constraintLayout: View? = binding.constraintLayout
        val layoutRadius = 10.0f.dp2px
        if (constraintLayout != null) {
            if (layoutRadius > 0) {
                constraintLayout.outlineProvider = RoundedOutlineProvider(layoutRadius, 1)
                constraintLayout.clipToOutline = true
            } else {
                constraintLayout.clipToOutline = false
            }
        }
        // The close icon uses action 0, which leaves settings untouched. The confirm button uses
        // action 1, which also writes the processDialogKey/dialog flag.
        binding.imgClose.setClickListenerWithDelay(100L, clickListener = DialogClickListener(this, 0))
        binding.buttonConfirm.setClickListenerWithDelay(100L, clickListener = DialogClickListener(this, 1))
    }
}
