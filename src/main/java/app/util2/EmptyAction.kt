/*
 * Provides a shared no-argument action that does nothing when invoked.
 */
package app.util2

object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
