/*
 * Supplies the SQL and bindings for Room's delete-or-update adapter, and type selects the
 * statement: 0 deletes from elviZa by id, 1 deletes from hideVideo, and any other value updates a
 * notepad row.
 */
package app.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.me.lib_room.database.VideoDataBase_Impl
import com.me.lib_room.entity.NotepadInfo

class NotepadUpdateAdapter(database: VideoDataBase_Impl, val type: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {

    public override fun createQuery(): String {
        return when (type) {

            0 -> {
                "DELETE FROM `elviZa` WHERE `id` = ?"
            }

            1 -> {
                "DELETE FROM `hideVideo` WHERE `id` = ?"
            }

            else -> {
                "UPDATE OR ABORT `notepad` SET `id` = ?,`saveTime` = ?,`title` = ?,`content` = ?,`mark` = ?,`other` = ? WHERE `id` = ?"
            }
        }
    }

    /**
     * recordId is bound at index 1 as the new id and again at index 7 for the WHERE clause, so a
     * row keeps its id; a null title, content or other is written as SQL NULL.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Any entity that is not a NotepadInfo throws ClassCastException here.
        val notepad = entity as NotepadInfo
        statement.bindLong(1, notepad.recordId)
        statement.bindLong(2, notepad.time)
        val title = notepad.title
        if (title == null) statement.bindNull(3) else statement.bindString(3, title)
        val content = notepad.content
        if (content == null) statement.bindNull(4) else statement.bindString(4, content)
        statement.bindLong(5, notepad.isMark.toLong())
        val other = notepad.other
        if (other == null) statement.bindNull(6) else statement.bindString(6, other)
        statement.bindLong(7, notepad.recordId)
    }
}
