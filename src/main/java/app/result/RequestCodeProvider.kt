package app.result

import kotlin.random.Random

/**
 * Bound plus offset is exactly Int.MAX_VALUE + 1, so the sum never overflows.
 */
object RequestCodeProvider : Function0<Int> {
    // Random request code in [0x10000, Int.MAX_VALUE]
    override fun invoke(): Int = Random.nextInt(0x7FFF0000) + 0x10000
}
