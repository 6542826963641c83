/*
 * Gives each thread its own lazily created java.util.Random, so threads never share one.
 */
package app.random

/**
 * @ClassName ThreadLocalRandomSource
 */
class ThreadLocalRandomSource : RandomSource() {

    private val randomHolder: ThreadLocal<java.util.Random> = ThreadLocal.withInitial { java.util.Random() }
    override fun getRandom(): java.util.Random = randomHolder.get()
}
