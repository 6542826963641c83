/*
 * Orders comparables descending by swapping the compareTo arguments, and reversed() returns
 * NaturalOrderComparator, so reversing twice gives back the original object.
 */
package app.sort

object ReverseOrderComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
