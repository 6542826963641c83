/*
 * Adapts a Kotlin function to TaskRunnable, calling it once per run.
 */
package app.util2

import task.TaskRunnable

class InvokeRunnable(val action: () -> Unit) : TaskRunnable {
    override fun run() {
        action()
    }
}
