/*
 * Runs a pooled, prepared update or delete statement bound with a type and an id inside a
 * transaction, and returns how many rows it changed; the statement goes back to the pool even when
 * execution throws.
 */
package app.recyclebin2

internal class CountRecycleBinLambda(private val `$type`: Int, private val `$id`: Long) {
    suspend fun invoke(): Int {
        val dao = HideDatabaseHolder.recycleBinDao()
        val _db = dao.database
        _db.assertNotSuspendingTransaction()
        val _stmt = dao.statementPool.acquire()
        _stmt.bindLong(1, `$type`.toLong())
        _stmt.bindLong(2, `$id`)
        try {
            _db.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                _db.setTransactionSuccessful()
                return _result
            } finally {
                _db.endTransaction()
            }
        } finally {
            dao.statementPool.release(_stmt)
        }
    }
}
