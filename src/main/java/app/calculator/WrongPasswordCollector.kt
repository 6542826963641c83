package app.calculator

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.dialogs.ConfirmDialog
import app.ui.DebugLog
import com.almevio.framework.base.DialogPosition
import com.almevio.framework.databinding.DialogResetPasswordBinding
import com.bumptech.glide.dp2px
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_surface.calculator.CalculatorActivity
import common.AcPauseListener
import kotlinx.coroutines.flow.FlowCollector
import outline.RoundedOutlineProvider
import ui.action.ViewClickHandler

/**
 * Collects the calculator view model's [calc.CalculatorViewModel.flow]: true, sent after the fifth
 * wrong password, opens the reset dialog (reset the password through the security question, or
 * try again).
 */
class WrongPasswordCollector(private val host: CalculatorActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only true opens the reset dialog; false emits nothing visible.
        if (value as Boolean) {
            DebugLog.error("input password 5 error")
            val dialog = ConfirmDialog(host)
            val content = DialogResetPasswordBinding.inflate(LayoutInflater.from(host))
            dialog.setView(content.root)
            dialog.setPosition(DialogPosition.NONE)
            // Width -1 and height -2 are the platform values for match-parent and
            // wrap-content.
            dialog.setWidth(-1)
            dialog.setHeight(-2)
            dialog.setGravity(Gravity.CENTER)
            setRoundCorners(content.root, 8f)
            setRoundCorners(content.buttonReset, 24f)
            setRoundCorners(content.buttonTry, 24f)
            ViewHelper.setClickHandler(content.buttonReset, ViewClickHandler(dialog, 0))
            ViewHelper.setClickHandler(content.buttonTry, ViewClickHandler(dialog, 1))
            dialog.listener = AcPauseListener(host, 8)
            dialog.show()
        }
    }

    /** Clips [view] to a rounded outline of [radiusDp], or turns clipping off when the radius is not positive. */
    private fun setRoundCorners(view: View?, radiusDp: Float) {
        // The dp radius is converted first; a non-positive result turns clipping off instead of
        // installing a provider.
        val radius = radiusDp.dp2px
        if (view != null) {
            if (radius > 0) {
        view.outlineProvider = RoundedOutlineProvider(radius, 1)
        view.clipToOutline = true
            } else {
        view.clipToOutline = false
            }
        }
    }
}
