/*
 * Closed outcome carrying an optional cause; equality and hashing depend on the cause alone, and a
 * null cause hashes to 0.
 */
package app.coroutine

class ClosedCause(val cause: Throwable?) : Outcome() {

    override fun equals(other: Any?): Boolean {
        return other is ClosedCause && this.cause == other.cause
    }

    override fun hashCode(): Int {
        return cause?.hashCode() ?: 0
    }

    override fun toString(): String = "Closed($cause)"
}
