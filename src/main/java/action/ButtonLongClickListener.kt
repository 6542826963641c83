package action

import android.view.View
import app.calculator.CalculatorButtonListener
import com.me.mod_surface.calculator.CalculatorActivity

/**
 * Long press on a calculator key; kind 1 (the "=" key) acts as a press of "=".
 */
class ButtonLongClickListener(private val activity: CalculatorActivity, private val kind: Int) :
    View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        CalculatorButtonListener(activity, kind).onClick(view)
        return true
    }
}
