/*
 * Executes a write that binds one parameter, using a DAO's shared statement inside a transaction.
 * taskType picks the owner and statement: 0 uses the DaoProvider's photoPool, 1 the
 * HideDaoProvider's photoPool, and any other value the NotepadDaoProvider's notepadPool. Every
 * branch acquires the statement, binds the value, executes inside a transaction and hands the
 * statement back in an outer finally. The result is always Unit.INSTANCE.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransactionTask implements Callable {
    // Selects which DAO and statement call() uses
    public final int taskType;
    public final Object owner;
    /**
     * Bound at parameter 1 as a long, widened from int.
     */
    public final int value;

    /**
     * The first argument is the bound value and the second the type, the reverse of the field
     * order.
     */
    public TransactionTask(int i, int i2, Object obj) {
        this.taskType = i2;
        this.owner = obj;
        this.value = i;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sqlStatementPool;
        switch (this.taskType) {
            case 0:
                DaoProvider daoProvider = (DaoProvider) this.owner;
                RoomDatabase databaseHandle = daoProvider.database;
                sqlStatementPool = daoProvider.photoPool;
                // acquire() hands out the pool's compiled statement, which is why release() must
                // follow in the outer finally even when the transaction fails.
                SupportSQLiteStatement acquire = sqlStatementPool.acquire();
                acquire.bindLong(1, this.value);
                try {
                    // beginTransaction sits inside the outer try, so if the transaction cannot
                    // start the statement is still released.
                    databaseHandle.beginTransaction();
                    try {
                        acquire.execute();
                        // Marks the transaction for commit only after execute returns; an
                        // exception skips this, and endTransaction then rolls back.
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
                sqlStatementPool = hideDaoProvider.photoPool;
                SupportSQLiteStatement acquire2 = sqlStatementPool.acquire();
                acquire2.bindLong(1, this.value);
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
                // The notepad branch draws from notepadPool but keeps the same acquire, bind,
                // execute, release order as the other two branches.
                sqlStatementPool = notepadDaoProvider.notepadPool;
                SupportSQLiteStatement acquire3 = sqlStatementPool.acquire();
                acquire3.bindLong(1, this.value);
                try {
                    databaseHandle3.beginTransaction();
                    try {
                        acquire3.execute();
                        databaseHandle3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        databaseHandle3.endTransaction();
                    }
                } finally {
                    sqlStatementPool.release(acquire3);
                }
        }
    }
}
