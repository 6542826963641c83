/*
 * Emits true into the flow that collectFlow forwards to simulationClickButton.
 */
package app.calculator

import com.me.mod_surface.calculator.CalculatorActivity

internal suspend fun CalculatorActivity.emitTrue() = viewModel.flow.emit(true)
