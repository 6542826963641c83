/*
 * Runs a prepared Room query on the holder's database when called, and returns the rows as a list
 * whose shape depends on mode. Mode 0 turns each row into a HideVideoInfo and releases the query
 * once reading ends. Every other mode collects only the first column as strings and leaves the
 * query unreleased in call. For mode 1, finalize releases the query when the object is finalized,
 * so such a loader's query stays usable until then.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.me.lib_room.database.VideoDataBase_Impl;
import com.me.lib_room.entity.HideVideoInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class HideVideoLoader implements Callable {
    /**
     * Only its database field is read, as the database each call runs the query against.
     */
    public final HideDaoProvider holder;

    /**
     * Mode 0 releases this in call's finally, so a mode 0 loader can run its query once; mode 1
     * releases it in finalize.
     */
    public final RoomSQLiteQuery query;

    // 0: reads full HideVideoInfo rows and releases the query; otherwise reads the first column as strings.
    public final int mode;

    public HideVideoLoader(final HideDaoProvider holder, final RoomSQLiteQuery query, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Only 0 selects full-row mapping; 1 and any other value take the default branch.
        switch (this.mode) {
            case 0: {
                final VideoDataBase_Impl database = this.holder.database;
                // Runs the query with no cancellation signal and returns an open cursor that the
                // finally below must close.
                final Cursor cursor = DBUtil.query(database, this.query, false, null);
                final ArrayList list;
                try {
                    // Indexes are looked up by name once, before the loop; a missing column throws
                    // here, and the finally still closes the cursor and releases the query.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int oldNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "old_name");
                    final int oldPositionPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "old_position_path");
                    final int oldPositionUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "old_position_uri");
                    final int nowPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "now_position");
                    final int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    final int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    final int previewPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preview_position");
                    final int enhancedConfusionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_confusion");
                    final int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folder_name");
                    final int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
                    final int videoTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "video_time");
                    final int isMarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_mark");
                    // The list is presized to the row count, and an empty result yields an empty
                    // list.
                    list = new ArrayList<Object>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Id is the only column read with no isNull check, since HideVideoInfo
                        // takes it as a primitive long.
                        final long id = cursor.getLong(idColumn);
                        String oldName;
                        // Each nullable column is checked first so that SQL NULL becomes a Java
                        // null rather than a default value from the cursor getter.
                        if (cursor.isNull(oldNameColumn)) {
                            oldName = null;
                        } else {
                            oldName = cursor.getString(oldNameColumn);
                        }
                        String oldPositionPath;
                        if (cursor.isNull(oldPositionPathColumn)) {
                            oldPositionPath = null;
                        } else {
                            oldPositionPath = cursor.getString(oldPositionPathColumn);
                        }
                        String oldPositionUri;
                        if (cursor.isNull(oldPositionUriColumn)) {
                            oldPositionUri = null;
                        } else {
                            oldPositionUri = cursor.getString(oldPositionUriColumn);
                        }
                        String nowPosition;
                        if (cursor.isNull(nowPositionColumn)) {
                            nowPosition = null;
                        } else {
                            nowPosition = cursor.getString(nowPositionColumn);
                        }
                        String fileType;
                        if (cursor.isNull(fileTypeColumn)) {
                            fileType = null;
                        } else {
                            fileType = cursor.getString(fileTypeColumn);
                        }
                        Long time;
                        if (cursor.isNull(timeColumn)) {
                            time = null;
                        } else {
                            time = cursor.getLong(timeColumn);
                        }
                        String previewPosition;
                        if (cursor.isNull(previewPositionColumn)) {
                            previewPosition = null;
                        } else {
                            previewPosition = cursor.getString(previewPositionColumn);
                        }
                        Integer enhancedConfusionValue;
                        if (cursor.isNull(enhancedConfusionColumn)) {
                            enhancedConfusionValue = null;
                        } else {
                            enhancedConfusionValue = cursor.getInt(enhancedConfusionColumn);
                        }
                        // The stored integer maps to a Boolean: 0 gives false, any nonzero value
                        // such as 2 gives true, and NULL stays null.
                        Boolean enhancedConfusion;
                        if (enhancedConfusionValue == null) {
                            enhancedConfusion = null;
                        } else {
                            enhancedConfusion = enhancedConfusionValue.intValue() != 0;
                        }
                        String folderName;
                        if (cursor.isNull(folderNameColumn)) {
                            folderName = null;
                        } else {
                            folderName = cursor.getString(folderNameColumn);
                        }
                        Long fileSize;
                        if (cursor.isNull(fileSizeColumn)) {
                            fileSize = null;
                        } else {
                            fileSize = cursor.getLong(fileSizeColumn);
                        }
                        Long videoTime;
                        if (cursor.isNull(videoTimeColumn)) {
                            videoTime = null;
                        } else {
                            videoTime = cursor.getLong(videoTimeColumn);
                        }
                        // Unlike enhanced_confusion, is_mark is kept as a raw Integer with no
                        // Boolean conversion.
                        Integer isMark;
                        if (cursor.isNull(isMarkColumn)) {
                            isMark = null;
                        } else {
                            isMark = cursor.getInt(isMarkColumn);
                        }
                        // Arguments are positional and must stay in the order of HideVideoInfo's
                        // constructor parameters.
                        list.add(new HideVideoInfo(id, oldName, oldPositionPath, oldPositionUri, nowPosition, fileType, time, previewPosition, enhancedConfusion, folderName, fileSize, videoTime, isMark));
                    }
                } finally {
                    // Runs whether or not reading throws, so the cursor is closed and the query
                    // released before the list is returned or an exception propagates.
                    cursor.close();
                    this.query.release();
                }
                return list;
            }

            // Reads only column 0 of each row; any further columns in the result are ignored.
            default: {
                Cursor cursor = DBUtil.query(this.holder.database, this.query, false, null);
                try
                {
                    final int n = cursor.getCount();
                    ArrayList<String> arraylist1 = new ArrayList<String>(n);
                    while(cursor.moveToNext()) {
                        String value;
                        // A NULL in column 0 adds a null element, so the returned list can hold
                        // nulls.
                        if (!cursor.isNull(0))
                            value = cursor.getString(0);
                        else
                            value = null;
                        arraylist1.add(value);
                    }
                    return arraylist1;
                }
                finally {
                    // Only the cursor is closed here; for mode 1 the query is released later in
                    // finalize.
                    cursor.close();
                }
            }
        }
    }

    /**
     * Mode 1 releases the query at finalization; every other mode just defers to the inherited
     * finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();

        }
    }
}
