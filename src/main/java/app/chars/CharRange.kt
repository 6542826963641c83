/*
 * Inclusive Char range with value equality, in which all empty ranges are equal.
 */
package app.chars

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive)
        {
            /**
             * Any two empty ranges compare equal whatever their bounds, so EMPTY equals 'b'..'a'.
             */
            override fun equals(other: Any?): Boolean =
                other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

            fun isEmpty(): Boolean = first > last

            /**
             * Empty ranges hash to -1 to match equals; 'a'..'b' gives 31*97+98 = 3105.
             */
            override fun hashCode(): Int =
                if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

            override fun toString(): String = "$first..$last"

            companion object {
                /** An empty range of values of type [Char]. */
                public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
            }
        }
