/*
 * Callback whose kind picks the behaviour: kind 0 casts its argument to Throwable, throwing if the
 * cast fails, and other kinds ignore the argument.
 */
package app.util2

class ErrorOrValueConsumer(val kind: Int) : (Any) -> Unit {

    companion object {
        val ERROR_HANDLER = ErrorOrValueConsumer(0)
        val VALUE_CONSUMER = ErrorOrValueConsumer(1)
    }

    override operator fun invoke(t: Any) {
        when (kind) {
            0 -> (t as Throwable)
            else -> {
            }
        }
    }
}
