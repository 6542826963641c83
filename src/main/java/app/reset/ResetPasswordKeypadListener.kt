/*
 * Turns a keypad button index into a digit for the reset-password screen. The activity's fillDigit
 * builds the new display string, and this listener writes that string into the output view.
 * Indices 0 to 5 give 4 to 9, 6 gives 0, 7 and 8 give 1 and 2, and any other index gives 3.
 */
package app.reset

import android.view.View
import com.example.mod_setting.ResetPasswordActivity
import com.example.mod_setting.databinding.ActivityResetPasswordBinding

internal class ResetPasswordKeypadListener(private val ac: ResetPasswordActivity, private val key: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
       fun fillDigit(digit: String) {
            // The activity keeps the entered digits, and this listener only shows the string that
            // fillDigit returns.
            val newStr = ac.fillDigit(digit)
            binding.output.setText(newStr)
        }
        when (key) {
            0 -> {
                fillDigit("4")
            }

            1 -> {
                fillDigit("5")
            }

            2 -> {
                fillDigit("6")
            }

            3 -> {
                fillDigit("7")
            }

            4 -> {
                fillDigit("8")
            }

            5 -> {
                fillDigit("9")
            }

            6 -> {
                fillDigit("0")
            }

            7 -> {
                fillDigit("1")
            }

            8 -> {
                fillDigit("2")
            }

            else -> {
                fillDigit("3")
            }
        }
    }

    private val binding: ActivityResetPasswordBinding
        get() = ac.binding
}
