/*
 * Runs one of two Room queries against the NotepadDaoProvider's database when called. Type 0 maps
 * the first row to a NotepadInfo, or returns null when there are no rows. Any other type collects
 * column 0 of every row as nullable Long values. Both paths close the cursor and release the query
 * in finally, so each task gives up its query after one call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.me.lib_room.entity.NotepadInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class NotepadQueryTask implements Callable {
    // Selects which query call() runs
    public final int taskType;
    public final NotepadDaoProvider dao;
    public final RoomSQLiteQuery statement;

    /**
     * Argument order is DAO, query, then the type last.
     */
    public NotepadQueryTask(NotepadDaoProvider notepadDaoProvider, RoomSQLiteQuery roomSqlStatement, int i) {
        this.taskType = i;
        this.dao = notepadDaoProvider;
        this.statement = roomSqlStatement;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0:
                NotepadDaoProvider notepadDaoProvider = this.dao;
                RoomSQLiteQuery roomSqlStatement = this.statement;
                Cursor query = DBUtil.query(notepadDaoProvider.database, roomSqlStatement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "saveTime");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "mark");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "other");
                    // When moveToFirst() returns false there are no rows and the result is null;
                    // otherwise only the first row is mapped, even if more match. id, saveTime and
                    // mark are read without isNull checks, while title, content and other may be
                    // null.
                    return !query.moveToFirst() ? null : new NotepadInfo(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                } finally {
                    query.close();
                    roomSqlStatement.release();
                }
            default:
                NotepadDaoProvider notepadDaoProvider2 = this.dao;
                RoomSQLiteQuery roomSqlStatement2 = this.statement;
                Cursor query2 = DBUtil.query(notepadDaoProvider2.database, roomSqlStatement2, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // A NULL in the first column adds a null element instead of being skipped,
                        // so the list size always equals the row count.
                        arrayList.add(query2.isNull(0) ? null : Long.valueOf(query2.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                    roomSqlStatement2.release();
                }
        }
    }
}
