/*
 * Updates one row by id with a nullable string inside a transaction, using a shared statement from
 * the owning DAO. Type 0 uses the DaoProvider's photoNamePool, and any other value uses the
 * HideDaoProvider's videoNamePool. Both branches return the number of rows changed as an Integer
 * and release the statement in an outer finally.
 */
package app.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateStringTask implements Callable {
    // Selects which DAO and statement call() uses
    public final int taskType;
    public final Object owner;
    public final String text;
    public final long id;

    /**
     * Arguments are owner, text, id, then the type last.
     */
    public UpdateStringTask(Object obj, String str, long j, int i) {
        this.taskType = i;
        this.owner = obj;
        this.text = str;
        this.id = j;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sqlStatementPool;
        switch (this.taskType) {
            case 0:
                DaoProvider daoProvider = (DaoProvider) this.owner;
                RoomDatabase databaseHandle = daoProvider.database;
                sqlStatementPool = daoProvider.photoNamePool;
                SupportSQLiteStatement acquire = sqlStatementPool.acquire();
                String str = this.text;
                // bindString needs a non-null value, so a null text is bound as SQL NULL instead.
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                // The id goes to parameter 2, so the statement's SQL must take the text first and
                // the id second.
                acquire.bindLong(2, this.id);
                try {
                    databaseHandle.beginTransaction();
                    try {
                        // executeUpdateDelete returns the count of affected rows, boxed here: 1
                        // when one row has this id, 0 when none does.
                        Integer execute = acquire.executeUpdateDelete();
                        databaseHandle.setTransactionSuccessful();
                        return execute;
                    } finally {
                        databaseHandle.endTransaction();
                    }
                } finally {
                    // Returns the statement to its pool even when the transaction fails, so the
                    // next acquire() can reuse it.
                    sqlStatementPool.release(acquire);
                }
            default:
                HideDaoProvider hideDaoProvider = (HideDaoProvider) this.owner;
                RoomDatabase databaseHandle2 = hideDaoProvider.database;
                sqlStatementPool = hideDaoProvider.videoNamePool;
                SupportSQLiteStatement acquire2 = sqlStatementPool.acquire();
                String str2 = this.text;
                if (str2 == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, str2);
                }
                acquire2.bindLong(2, this.id);
                try {
                    databaseHandle2.beginTransaction();
                    try {
                        Integer execute2 = acquire2.executeUpdateDelete();
                        databaseHandle2.setTransactionSuccessful();
                        return execute2;
                    } finally {
                        databaseHandle2.endTransaction();
                    }
                } finally {
                    sqlStatementPool.release(acquire2);
                }
        }
    }
}
