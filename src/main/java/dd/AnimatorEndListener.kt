package dd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.almevio.framework.R

/** What happens when an attention animation ends; kind 1 puts the rating dialog's fifth star back to unpicked. */
class AnimatorEndListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> (target as ImageView).setImageResource(R.drawable.ic_five_def_rating_dialog)
        }
    }
}
