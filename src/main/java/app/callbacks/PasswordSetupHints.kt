package app.callbacks

import com.me.mod_notepad.preview.getString
import com.me.mod_notepad.preview.hide
import com.me.mod_notepad.preview.show
import com.me.mod_surface.calculator.CalculatorActivity
import com.almevio.framework.R

/**
 * The calculator's password setup, kind 6 of the merged ActivityClickListener: follows the view
 * model's passwordStatus (0 the first entry, 2 its confirmation) with the step's title over four
 * empty slots, the result line hidden. [target] is the CalculatorActivity.
 */
class PasswordSetupHints(val target: Any) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Nullable cast: null, or any value other than 0, 1 or 2, leaves the views as they
        // are.
        val m = p1 as Int?
        val activity = target as CalculatorActivity
        when (m) {
            0 -> {
                activity.binding.groupHint.hide()
                activity.binding.output.hide()
                activity.binding.group1.text = getString(R.string.set_password)
                activity.binding.input.text = "- - - -"
            }
            1 -> {
                activity.binding.groupHint.show()
                activity.binding.output.hide()
            }
            2 -> {
                activity.binding.groupHint.hide()
                activity.binding.output.hide()
                activity.binding.group1.text =
                    getString(R.string.Please_confirm_password_again)
                activity.binding.input.text = "- - - -"
            }
        }
    }
}
