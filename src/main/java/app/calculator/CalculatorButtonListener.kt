/*
 * Handles one calculator key press for CalculatorActivity, choosing behavior by the action code
 * and working on the activity's viewModel and input and output views. Code 0 clears, code 1 either
 * runs the two-step entry of a four-digit password or evaluates the expression, and other codes
 * append one character through appendInput. In calculator mode, a bare number goes to
 * onRepeatInput, which can lead to exitOrOpenLauncher instead of a result.
 */
package app.calculator

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.analytics.MmkvHolderB
import app.chars.CloseableUtils
import app.ui.DebugLog
import toast.ToastUtil
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_surface.calculator.CalculatorActivity
import com.almevio.framework.R

// ========== View listener ==========

class CalculatorButtonListener(
    private val activity: CalculatorActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> {
                // A true passwordSet shows the "- - - -" placeholder and false empties the input,
                // but null leaves the input unchanged.
                if (activity.viewModel.passwordSet.value == true) {
                    activity.binding.input.setText("- - - -")
                } else if (activity.viewModel.passwordSet.value == false) {
                    activity.binding.input.setText("")
                }
                ViewHelper.show(activity.binding.output)
                activity.binding.output.setText("")
            }

            // A null passwordSet falls through to the calculator branch, the same as false.
            1 ->
                if (activity.viewModel.passwordSet.value == true) {
                    // Spaces are stripped first, so "12 34" passes as "1234", and toIntOrNull then
                    // rejects non-numeric text.
                    val raw = activity.normalizeExpression().replace(" ", "")
                    if (raw.length != 4) {
                        ToastUtil.show(R.string.Please_input_at_least_four_numbers)
                    } else if (raw.toIntOrNull() == null) {
                        ToastUtil.show(R.string.please_ente)
                    } else {
                        // Stage 0 keeps the first entry in firstPassword and stage 1 compares
                        // against it; other stage values do nothing.
                        when (activity.viewModel.passwordStage.value) {
                            0 -> {
                                activity.binding.input.setText(null)
                                activity.viewModel.firstPassword.value = raw
                                activity.viewModel.passwordStatus.value = 2
                                activity.viewModel.passwordStage.value = 1
                                DebugLog.logWithDefaultType("Second confirmation password")
                            }
                            1 -> {
                                if (raw == activity.viewModel.firstPassword.value) {
                                    // On a match, passwordSet turns false before
                                    // exitOrOpenLauncher, which leaves setup mode.
                                    MmkvHolderB.store.encode("admin", raw)
                                    activity.viewModel.passwordSet.value = false
                                    activity.exitOrOpenLauncher()
                                    DebugLog.logWithDefaultType("password is ok")
                                } else {
                                    // A mismatch resets the stage to 0, so both entries must be
                                    // typed again.
                                    activity.viewModel.passwordStage.value = 0
                                    activity.viewModel.passwordStatus.value = 0
                                    ToastUtil.show(ViewHelper.getString(R.string.The_two_passwords_do_not_match))
                                }
                            }
                        }
                    }
                } else {
                    val expression = activity.normalizeExpression()
                    // Only operator-free input reaches onRepeatInput, so "1234" is checked, while
                    // "12+34" goes straight to evaluation.
                    val hasOperator = expression.contains(Regex("[+\\-*/]"))
                    val matchedPrevious =
                        if (hasOperator) {
                            false
                        } else {
                            activity.viewModel.onRepeatInput(expression)
                        }
                    if (matchedPrevious) {
                        activity.exitOrOpenLauncher()
                    } else {
                        // The fifth wrong password in a row offers to reset it.
                        if (activity.viewModel.errorCount >= 5) {
                            // The count restarts at 0. The launch does not block, so the
                            // evaluation below still runs.
                            activity.viewModel.errorCount = 0
                            activity.lifecycleScope.launch { activity.emitTrue() }
                        }
                        try {
                            ViewHelper.show(activity.binding.output)
                            // Any Exception from evaluation is logged and shown as
                            // showResult(null) rather than ending the click.
                            activity.showResult(CloseableUtils.evaluate(expression))
                        } catch (e: Exception) {
                            DebugLog.logPrimary("calculator Calculation results: $e", DebugLog.defaultContentType)
                            activity.showResult(null)
                        }
                    }
                }

            // The codes do not follow digit order: 5 appends "5" but 6 appends "3", and any code
            // not listed appends "9".
            2 -> activity.binding.input.setText(activity.appendInput("0"))
            3 -> activity.binding.input.setText(activity.appendInput("1"))
            4 -> activity.binding.input.setText(activity.appendInput("2"))
            5 -> activity.binding.input.setText(activity.appendInput("5"))
            6 -> activity.binding.input.setText(activity.appendInput("3"))
            7 -> activity.binding.input.setText(activity.appendInput("4"))
            8 -> activity.binding.input.setText(activity.appendInput("%"))
            9 -> activity.binding.input.setText(activity.appendInput(")"))
            10 -> activity.binding.input.setText(activity.appendInput("("))
            11 -> activity.binding.input.setText(activity.appendInput("÷"))
            12 -> activity.binding.input.setText(activity.appendInput("×"))
            13 -> activity.binding.input.setText(activity.appendInput("+"))
            14 -> activity.binding.input.setText(activity.appendInput("."))
            15 -> activity.binding.input.setText(activity.appendInput("6"))
            16 -> activity.binding.input.setText(activity.appendInput("-"))
            17 -> activity.binding.input.setText(activity.appendInput("7"))
            18 -> activity.binding.input.setText(activity.appendInput("8"))
            else -> activity.binding.input.setText(activity.appendInput("9"))
        }
    }
}
