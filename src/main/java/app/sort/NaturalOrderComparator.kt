/*
 * Orders comparables by their own compareTo, and reversed() returns the shared
 * ReverseOrderComparator object instead of a new wrapper.
 */
package app.sort

object NaturalOrderComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
