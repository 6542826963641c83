/*
 * Runs one of three database jobs, chosen by taskType, when the task is called. Type 0 reads every
 * row of a Room query into HidePhotoInfo entities. Type 1 reads the first column of each row as a
 * nullable String. Any other type deletes the notepad rows whose ids are in a list, inside a
 * transaction. Cursors are closed in finally blocks on every path; the type 0 query is released
 * right after use, while type 1 leaves that to finalize().
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.me.lib_room.entity.HidePhotoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

/**
 * The owner and argument types depend on taskType: 0 and 1 expect a DaoProvider with a
 * RoomSQLiteQuery, any other value a NotepadDaoProvider with a List of ids.
 */
public final class HidePhotoQueryTask implements Callable {
    // Selects which query call() runs
    public final int taskType;
    /**
     * Cast in call() to DaoProvider or NotepadDaoProvider depending on taskType, so a mismatched
     * owner only fails with ClassCastException when call() runs.
     */
    public final Object owner;
    /**
     * Either a RoomSQLiteQuery or a List of Long ids; for type 1 it stays referenced until
     * finalize() releases it.
     */
    public final Object argument;

    /**
     * Argument order is type, owner, argument, and nothing is checked here.
     */
    public HidePhotoQueryTask(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0:
                DaoProvider daoProvider = (DaoProvider) this.owner;
                RoomSQLiteQuery roomSqlStatement = (RoomSQLiteQuery) this.argument;
                // Passing false skips copying the cursor and null gives no cancellation signal, so
                // the live cursor must be closed in the finally block below.
                Cursor query = DBUtil.query(daoProvider.database, roomSqlStatement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "old_name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "old_position_path");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "old_position_uri");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "now_position");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "fileType");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "time");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "preview_position");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "enhanced_confusion");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "folder_name");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "file_size");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "video_time");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "is_mark");
                    // Every elviZa column is looked up by name first, so a missing column
                    // throws before any row is read.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // id is read with getLong without an isNull check, unlike the nullable
                        // columns that follow.
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        Long valueOf = query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7));
                        String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        Integer valueOf2 = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                        // enhanced_confusion is stored as an integer and becomes a Boolean: 0
                        // gives false, 1 or 5 gives true, and NULL stays null.
                        Boolean bool = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                        String string7 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        Long valueOf3 = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                        Long valueOf4 = query.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query.getLong(columnIndexOrThrow12));
                        // Constructor arguments follow the column lookup order above, with is_mark
                        // read last as a nullable Integer; reordering either side would shift
                        // values into the wrong fields without any error.
                        arrayList.add(new HidePhotoInfo(j, string, string2, string3, string4, string5, valueOf, string6, bool, string7, valueOf3, valueOf4, query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13))));
                    }
                    return arrayList;
                } finally {
                    // Runs even when a column lookup throws, so the cursor is closed and the query
                    // returned to Room's shared pool on every path.
                    query.close();
                    roomSqlStatement.release();
                }
            case 1:
                // The statement is released in finalize(), not here
                Cursor query2 = DBUtil.query(((DaoProvider) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Only column 0 is read, so the query's first selected column decides the
                        // values; a NULL adds a null entry.
                        arrayList2.add(query2.isNull(0) ? null : query2.getString(0));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            default:
                // The IN list is built per call because its length follows the id list: three ids
                // give delete from notepad where id in (?,?,?).
                StringBuilder builder = new StringBuilder("delete from notepad where id in (");
                List list = (List) this.argument;
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                String stringBuilder = builder.toString();
                // Compiled directly on the database rather than taken from a shared statement,
                // since the SQL text changes with the list size.
                SupportSQLiteStatement compileStatement = ((NotepadDaoProvider) this.owner).database.compileStatement(stringBuilder);
                // SQLite parameter indexes start at 1, and each id takes the next index in list
                // order; a null element is bound as SQL NULL.
                int i = 1;
                for (Long l : (List<Long>) list) {
                    if (l == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                RoomDatabase databaseHandle = ((NotepadDaoProvider) this.owner).database;
                // If execute throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the delete back.
                databaseHandle.beginTransaction();
                try {
                    compileStatement.execute();
                    databaseHandle.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    databaseHandle.endTransaction();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Type 1 releases its query and returns without calling super.finalize(); every other type
        // only calls super.finalize().
        switch (this.taskType) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
