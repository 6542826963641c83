/*
 * Asks the DbExecutor database to process a batch sized by count.
 */
package app.recyclebin2

class ProcessBatchTask(
    private val count: Int,
) {
    suspend operator fun invoke() {
        val db = DbExecutor.getDatabase()
        db.processBatch(count)
    }
}
