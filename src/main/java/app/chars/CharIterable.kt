/*
 * Abstract base for Char iterables, with an empty companion object for extensions.
 */
package app.chars

abstract class CharIterable : Iterable<Char> {

    companion object
}
