/*
 * Reacts to a Boolean for one calculator button. False attaches a CalculatorButtonListener whose
 * code is picked from index, and true recolors the text with not_click. The true branch changes
 * only the color and leaves whatever click listener the view already has.
 */
package app.calculator

import android.widget.TextView
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_surface.calculator.CalculatorActivity
import com.almevio.framework.R

/**
 * Serves as a (Boolean)->Unit callback; view, activity and index are fixed at construction, so one
 * instance serves one button.
 */
class ClickToggleListener(val view: TextView,val activity: CalculatorActivity,val index:Int): (Boolean)->Unit {

    override fun invoke(v: Boolean) {
        // Maps index to a button code: 0 gives 13, 1 gives 10, 2 gives 9, 3 gives 14, 4 gives 11
        // and 5 gives 12; any other index, negatives included, falls to else and gets 16.
        when(index){
            0 ->{
                when (v) {
                    // Each call with false builds a new CalculatorButtonListener and replaces the
                    // view's previous click listener; for example, index 2 installs code 9.
                    false -> view.setOnClickListener(
                        CalculatorButtonListener(
                            activity,
                            13
                        )
                    )
                    // ViewHelper.getColor resolves the not_click resource, and every index uses
                    // this same color.
                    true -> view.setTextColor(
                        ViewHelper.getColor(
                            R.color.not_click
                        )
                    )

                }
            }
            1 ->{
                when (v) {
                    false -> view.setOnClickListener(
                        CalculatorButtonListener(
                            activity,
                            10
                        )
                    )
                    true -> view.setTextColor(
                        ViewHelper.getColor(
                            R.color.not_click
                        )
                    )
                }
            }
            2 ->{
                when (v) {
                    false -> view.setOnClickListener(
                        CalculatorButtonListener(
                            activity,
                            9
                        )
                    )
                    true -> view.setTextColor(
                        ViewHelper.getColor(
                            R.color.not_click
                        )
                    )
                }
            }
            3 ->{
                when (v) {
                    false -> view.setOnClickListener(
                        CalculatorButtonListener(
                            activity,
                            14
                        )
                    )
                    true -> view.setTextColor(
                        ViewHelper.getColor(
                            R.color.not_click
                        )
                    )
                }
            }
            4 ->{
                when (v) {
                    false -> view.setOnClickListener(
                        CalculatorButtonListener(
                            activity,
                            11
                        )
                    )
                    true -> view.setTextColor(
                        ViewHelper.getColor(
                            R.color.not_click
                        )
                    )
                }
            }
            5 ->{
                when (v) {
                    false -> view.setOnClickListener(
                        CalculatorButtonListener(
                            activity,
                            12
                        )
                    )
                    true -> view.setTextColor(
                        ViewHelper.getColor(
                            R.color.not_click
                        )
                    )
                }
            }
            else ->{
                // Same two-way split on v as the numbered branches, differing only in the code
                // passed.
                when (v) {
                    false -> view.setOnClickListener(
                        CalculatorButtonListener(
                            activity,
                            16
                        )
                    )
                    true -> view.setTextColor(
                        ViewHelper.getColor(
                            R.color.not_click
                        )
                    )
                }
            }
        }


    }

}
