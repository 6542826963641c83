/*
 * Collects the view model's flow, passing each emitted value to simulationClickButton.
 */
package app.calculator

import com.me.mod_surface.calculator.CalculatorActivity

internal suspend fun CalculatorActivity.collectFlow() = viewModel.flow.collect { value ->
    viewModel.simulationClickButton(value)
}
