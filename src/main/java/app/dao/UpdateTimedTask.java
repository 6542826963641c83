/*
 * Writes an int value and a row id into a DAO's shared two-parameter statement inside a
 * transaction. Type 0 uses the DaoProvider's videoPool and type 1 the HideDaoProvider's videoPool;
 * both return Unit.INSTANCE. Any other type uses the NotepadDaoProvider's notepadUpdatePool and
 * returns the changed-row count. Each branch acquires the statement, binds value then id, runs the
 * transaction and releases the statement in an outer finally.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateTimedTask implements Callable {
    // Selects which DAO and statement call() uses
    public final int taskType;
    public final Object owner;
    public final int value;
    public final long id;

    /**
     * Arguments are owner, value, type, id; both middle arguments are ints, so swapping them
     * changes both the chosen pool and the bound value.
     */
    public UpdateTimedTask(Object obj, int i, int i2, long j) {
        this.taskType = i2;
        this.owner = obj;
        this.value = i;
        this.id = j;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sqlStatementPool;
        switch (this.taskType) {
            case 0:
                DaoProvider daoProvider = (DaoProvider) this.owner;
                RoomDatabase databaseHandle = daoProvider.database;
                sqlStatementPool = daoProvider.videoPool;
                SupportSQLiteStatement acquire = sqlStatementPool.acquire();
                // value widens to long for parameter 1 and id fills parameter 2, so value 1 and id
                // 7 bind (1, 7).
                acquire.bindLong(1, this.value);
                acquire.bindLong(2, this.id);
                try {
                    databaseHandle.beginTransaction();
                    try {
                        // execute() discards the affected-row count, unlike the notepad branch
                        // below.
                        acquire.execute();
                        databaseHandle.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        databaseHandle.endTransaction();
                    }
                } finally {
                    sqlStatementPool.release(acquire);
                }
            case 1:
                HideDaoProvider hideDaoProvider = (HideDaoProvider) this.owner;
                RoomDatabase databaseHandle2 = hideDaoProvider.database;
                sqlStatementPool = hideDaoProvider.videoPool;
                SupportSQLiteStatement acquire2 = sqlStatementPool.acquire();
                acquire2.bindLong(1, this.value);
                acquire2.bindLong(2, this.id);
                try {
                    databaseHandle2.beginTransaction();
                    try {
                        acquire2.execute();
                        databaseHandle2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        databaseHandle2.endTransaction();
                    }
                } finally {
                    sqlStatementPool.release(acquire2);
                }
            default:
                NotepadDaoProvider notepadDaoProvider = (NotepadDaoProvider) this.owner;
                RoomDatabase databaseHandle3 = notepadDaoProvider.database;
                sqlStatementPool = notepadDaoProvider.notepadUpdatePool;
                SupportSQLiteStatement acquire3 = sqlStatementPool.acquire();
                acquire3.bindLong(1, this.value);
                acquire3.bindLong(2, this.id);
                try {
                    databaseHandle3.beginTransaction();
                    try {
                        // Returns the number of rows updated, for example 0 when no notepad row
                        // has this id.
                        Integer execute = acquire3.executeUpdateDelete();
                        databaseHandle3.setTransactionSuccessful();
                        return execute;
                    } finally {
                        databaseHandle3.endTransaction();
                    }
                } finally {
                    // Runs after endTransaction, so the statement goes back to the pool only once
                    // the transaction has finished.
                    sqlStatementPool.release(acquire3);
                }
        }
    }
}
