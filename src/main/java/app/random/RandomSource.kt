/*
 * Adapts kotlin.random.Random onto a java.util.Random supplied by the subclass, fetching it anew
 * on every call so the subclass decides which instance serves each call.
 */
package app.random

import kotlin.random.Random

/**
 * @ClassName RandomSource
 */

abstract  class RandomSource : Random() {
    abstract fun getRandom(): java.util.Random
    // 取 nextInt() 的高 bitCount 位，bitCount 为 0 时返回 0
    override  fun nextBits(bitCount: Int): Int = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override  fun nextInt(): Int = getRandom().nextInt()

    /**
     * until must be positive; java.util.Random throws IllegalArgumentException otherwise.
     */
    override  fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override  fun nextBoolean(): Boolean = getRandom().nextBoolean()

    override  fun nextDouble(): Double = getRandom().nextDouble()

    override  fun nextFloat(): Float = getRandom().nextFloat()

    override  fun nextLong(): Long = getRandom().nextLong()

    /**
     * Fills the caller's array in place and returns that same array.
     */
    override  fun nextBytes(array: ByteArray): ByteArray {
        getRandom().nextBytes(array)
        return array
    }
}
