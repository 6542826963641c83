/*
 * Shows a full-screen, non-cancelable dialog for a batch hide or unhide. Type 1 sets the hide
 * label and animation, type 2 the unhide ones, and count is shown as the total. When the first
 * animation ends, ProgressAnimationListener plays the close animation. When that one ends, it
 * calls onDismiss for type 1 and then dismisses the dialog. Meanwhile, a coroutine on the
 * activity's lifecycleScope collects ProgressEvents.progressFlow through
 * ProcessingDialogCollector.
 */
package app.process

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import coroutine.CoroutineLauncher
import com.almevio.framework.base.BaseDialog
import com.almevio.framework.base.DialogPosition

import com.airbnb.lottie.LottieAnimationView
import com.me.mod_hidevideo.ui.base.file_list.DismissAction
import com.almevio.framework.R
import com.almevio.framework.databinding.DialogProcessingFileBinding

class FileProcessingDialog(activity: FragmentActivity, val type: Int, val count: Int) :
    BaseDialog(activity) {
    val binding: DialogProcessingFileBinding =
        DialogProcessingFileBinding.inflate(LayoutInflater.from(activity))
    val animationView: LottieAnimationView = binding.lottieAnimation
    val TAG = "FileProcessingDialog"
    var onDismiss: ((Boolean) -> Unit)? = null

    init {
        setContentView(binding.root)
        setPosition(DialogPosition.FULL_SCREEN)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.CENTER)
        // Back presses and touches outside the dialog cannot close it.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        this.setOnDismissListener(DismissAction(this, 1))
        binding.textAllNum.text = "$count"
        // Any other type leaves the process label and the animation unset.
        when (type) {
            1 -> {
                binding.textProcessType.text = activity.getString(R.string.hide)
                animationView.setAnimation(R.raw.hidden)
            }

            2 -> {
                binding.textProcessType.text = activity.getString(R.string.unHide)
                animationView.setAnimation(R.raw.unhide)
            }
        }

        // Action 1 marks the first stage, so when it ends the listener swaps in the close
        // animation instead of dismissing.
        animationView.addAnimatorListener(ProgressAnimationListener(this,1))
        animationView.playAnimation()
        CoroutineLauncher.launch(lifecycleScope = activity.lifecycleScope) {
            ProcessingDialogCollector(this@FileProcessingDialog).run()
        }
    }
}
