/*
 * Holds one nullable value as an Option case. Equality, hash and text come only from that value,
 * so two SomeOption(null) are equal and both hash to 0.
 */
package app.persist

class SomeOption(val some: Any?) : Option()
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is SomeOption) return false
        if (some != other.some) return false
        return true
    }

    override fun hashCode(): Int
    {
        return some?.hashCode() ?: 0
    }

    override fun toString(): String
    {
        return "Some(some=$some)"
    }
}
