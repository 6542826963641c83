/*
 * Reacts to each value the flow emits: false does nothing, and true logs the failure, then builds,
 * styles and shows a new ConfirmDialog around a freshly inflated DialogResetPasswordBinding, so
 * each true opens its own dialog.
 */
package app.calculator

import android.view.Gravity
import android.view.LayoutInflater
import app.dialogs.ConfirmDialog
import app.ui.DebugLog
import com.almevio.framework.base.DialogPosition
import com.almevio.framework.databinding.DialogResetPasswordBinding
import com.bumptech.glide.dp2px
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_notepad.preview.setCorner
import com.me.mod_surface.calculator.CalculatorActivity
import common.AcPauseListener
import kotlinx.coroutines.flow.FlowCollector
import ui.action.ViewClickHandler

/**
 * Collects the calculator view model's [calc.CalculatorViewModel.flow]: true, sent after the fifth
 * wrong password, opens the reset dialog (reset the password through the security question, or
 * try again).
 */
class WrongPasswordCollector(private val host: CalculatorActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws on null or on a non-Boolean value, so the flow must emit only Booleans.
        if (value as Boolean) {
            DebugLog.error("input password 5 error")
            val dialog = ConfirmDialog(host)
            val content = DialogResetPasswordBinding.inflate(LayoutInflater.from(host))
            dialog.setView(content.root)
            dialog.setPosition(DialogPosition.NONE)
            dialog.setWidth(-1)
            dialog.setHeight(-2)
            dialog.setGravity(Gravity.CENTER)
            // Corner radii are given in dp and turned into pixels by dp2px: 8 for the card, 24 for
            // each button.
            content.root.setCorner(8f.dp2px)
            content.buttonReset.setCorner(24f.dp2px)
            content.buttonTry.setCorner(24f.dp2px)
            // Both buttons use ViewClickHandler on the same dialog, told apart only by the second
            // argument: 0 for reset, 1 for try.
            ViewHelper.setClickHandler(content.buttonReset, ViewClickHandler(dialog, 0))
            ViewHelper.setClickHandler(content.buttonTry, ViewClickHandler(dialog, 1))
            dialog.listener = AcPauseListener(host, 8)
            dialog.show()
        }
    }
}
