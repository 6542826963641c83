/*
 * Supplies the SQL text for Room shared statements, with one class covering many updates and
 * deletes by switching on statementType. Room compiles whatever createQuery() returns when it
 * builds a statement, and callers bind parameters in the order of the ? marks. The strings cover
 * the elviZa, hideVideo, notepad and recycle_bin tables and the SystemIdInfo, WorkProgress and
 * workspec tables.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatement extends SharedSQLiteStatement {
    // Picks the SQL text returned by createQuery()
    public final int statementType;

    /**
     * The type is final, so every statement this instance hands out compiles the same SQL.
     */
    public SqlStatement(RoomDatabase databaseHandle, int i) {
        super(databaseHandle);
        this.statementType = i;
    }

    @Override
    public final String createQuery() {
        // Types 0 to 28 map to their own strings; any other value, negative ones included, falls
        // to the run_attempt_count increment.
        switch (this.statementType) {
            case 0:
                // IN (?) holds one placeholder, so each execution binds exactly one id; type 15
                // has the same form.
                return "DELETE FROM elviZa WHERE id IN (?)";
            case 1:
                return "UPDATE elviZa SET folder_name = ? WHERE folder_name = ?";
            case 2:
                return "DELETE FROM elviZa";
            case 3:
                return "UPDATE elviZa SET is_mark = ?";
            case 4:
                // Parameter 1 is the new is_mark value and parameter 2 the row id, so binding 1
                // and then 42 sets is_mark to 1 on row 42.
                return "UPDATE elviZa SET is_mark = ? WHERE id = ?";
            case 5:
                return "UPDATE elviZa SET now_position = ? WHERE id = ?";
            case 6:
                // Three parameters in order: name at 1, time at 2, id at 3; type 7 uses the same
                // layout with folder_name first.
                return "UPDATE elviZa SET old_name = ?, time = ? WHERE id = ?";
            case 7:
                return "UPDATE elviZa SET folder_name = ?, time = ? WHERE id = ?";
            case 8:
                return "UPDATE hideVideo SET folder_name = ? WHERE folder_name = ?";
            case 9:
                return "DELETE FROM hideVideo";
            case 10:
                return "UPDATE hideVideo SET is_mark = ?";
            case 11:
                return "UPDATE hideVideo SET is_mark = ? WHERE id = ?";
            case 12:
                return "UPDATE hideVideo SET now_position = ? WHERE id = ?";
            case 13:
                return "UPDATE hideVideo SET old_name = ?, time = ? WHERE id = ?";
            case 14:
                return "UPDATE hideVideo SET folder_name = ?, time = ? WHERE id = ?";
            case 15:
                return "DELETE FROM hideVideo WHERE id IN (?)";
            case 16:
                return "delete from notepad where id = ? ";
            case 17:
                return "update notepad set mark = ? where id = ?";
            case 18:
                return "update notepad set mark = ?";
            case 19:
                return "delete from recycle_bin where id = ?";
            case 20:
                return "update recycle_bin set is_mark = ?  where id = ?";
            case 21:
                return "update recycle_bin set is_mark = ? where fileType = ?";
            case 22:
                return "update recycle_bin set is_mark = ?";
            case 23:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 24:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 25:
                return "DELETE FROM WorkProgress";
            case 26:
                return "DELETE FROM workspec WHERE id=?";
            case 27:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 28:
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            default:
                // Only the workspec id is bound; SQLite computes the increment itself, so each
                // execution adds one to the stored count.
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
        }
    }
}
