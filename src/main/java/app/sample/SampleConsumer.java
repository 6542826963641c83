/*
 * Abstract consumer with a level and a kind that are fixed at construction. Each subclass defines
 * accept, which receives a SupportSQLiteDatabase.
 */
package app.sample;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SampleConsumer {
    public final int level;
    public final int kind;

    public SampleConsumer(final int level, final int kind) {
        this.level = level;
        this.kind = kind;
    }

    public abstract void accept(SupportSQLiteDatabase sample);
}
