/*
 * An append-only int list with a linear search; its backing array doubles when full.
 */
package collection

/** A growable list of ints. */
class IntList(capacity: Int) {
    /**
     * The minimum of 4 keeps doubling effective even when the requested capacity is 0.
     */
    private var values = IntArray(maxOf(capacity, 4))
    var size = 0
        private set

    fun add(value: Int) {
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
    }

    fun contains(value: Int): Boolean {
        for (i in 0 until size) if (values[i] == value) return true
        return false
    }
}
