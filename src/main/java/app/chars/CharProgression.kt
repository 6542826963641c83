/*
 * Iterates chars from start to a last element that ProgressionUtil computes from the char codes
 * with step 1; CharRange builds on it.
 */
package app.chars

abstract class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {

    val first = start

     val last = progression.ProgressionUtil.getProgressionLastElement(start.code, endInclusive.code, 1).toChar()
    val  step=1
    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)

    companion object
}
