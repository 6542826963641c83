/*
 * Called with the keypad mode flag: true greys out the key's text with the not_click color, false
 * gives the key a CalculatorButtonListener on guesture.
 */
package app.calculator

import android.widget.Button
import com.almevio.framework.R as FrameworkR
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_surface.calculator.CalculatorActivity

/**
 * The "%" key's response to the keypad mode, moved out of ClickAction's branch 18.
 */
class PercentKeyToggle(private val addAction: Button, private val guesture: CalculatorActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // Neither branch undoes the other's change.
        when (show) {
            true -> {
                addAction.setTextColor(ViewHelper.getColor(FrameworkR.color.not_click))
            }
            false -> {
                addAction.setOnClickListener(CalculatorButtonListener(guesture, 8))
            }
        }
    }
}
