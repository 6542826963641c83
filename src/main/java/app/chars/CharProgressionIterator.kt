/*
 * Yields chars one at a time by their codes. The last char is found by comparing against last's
 * code, and hasNext is cleared when it is returned.
 */
package app.chars

/** Walks the chars from [first] to [last] by [step], as kotlin.ranges' CharProgressionIterator. */
class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // For example, 'a' to 'c' with step 1 gives a, b, c; after c, hasNext is false and another
        // call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
