/*
 * Forwards count and delayMillis to updateTimedTask on the DbExecutor database and returns its
 * result.
 */
package app.recyclebin2

class TimedTask(
    private val count: Int,
    private val delayMillis: Long,
) {
    suspend operator fun invoke() =
        DbExecutor.getDatabase().updateTimedTask(count, delayMillis)
}
