package app.process

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.almevio.framework.R
import com.almevio.framework.base.BaseDialog
import com.almevio.framework.base.DialogPosition
import com.almevio.framework.databinding.DialogProcessingFileBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The progress dialog of a long list job (many files moved, deleted or put back): counts up to
 * [total] as ProgressEvents reports, then plays its closing animation, reports true and closes.
 * [animationState] (the job's kind) picks the closing animation.
 */
class ProcessingDialogState(activity: FragmentActivity, val total: Int, val animationState: Int = 0) :
    BaseDialog(activity) {
    val binding: DialogProcessingFileBinding = DialogProcessingFileBinding.inflate(LayoutInflater.from(activity))
    val animationView: LottieAnimationView = binding.lottieAnimation

    /** Told true once the dialog closes at the end of the job. */
    var onComplete: ((Boolean) -> Any?)? = null
    var callback: ((Boolean) -> Any?)?
        get() = onComplete
        set(value) {
            onComplete = value
        }

    /** Runs the progress collection; cancelled when the dialog closes. */
    val onDismiss: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val statusFlow = MutableStateFlow(0)
    val title = MutableLiveData<String>()

    fun setOnDismiss(listener: (Boolean) -> Any?) {
        onComplete = listener
    }

    init {
        setContentView(binding.root)
        setPosition(DialogPosition.FULL_SCREEN)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.textAllNum.text = "$total"
        animationView.setAnimation(if (animationState == 2) R.raw.unhide else R.raw.hidden)
        animationView.addAnimatorListener(ProcessingAnimationListener(this, 1))
        animationView.playAnimation()
        onDismiss.launch { ProcessingStateCollector(this@ProcessingDialogState).run() }
    }
}
