/*
 * Insert adapter that turns one entity into one row of the table chosen by type. createQuery
 * supplies the statement text and bind fills its placeholders, both branching on the same type, so
 * the column order of a query and the binding order of its branch must stay in step. The three
 * media branches share bindMedia and the MEDIA_INSERT column list; notepad binds its own six
 * columns. bindText and bindNumber turn a null field into SQL NULL.
 */
package app.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.lib_room.entity.NotepadInfo
import com.me.lib_room.entity.RecycleBinInfo

/**
 * Insert adapter of one table, fixed by [type]: 0 elviZa (replace), 1 elviZa (abort), 2 hideVideo,
 * 3 notepad, any other recycle_bin. An id of 0 goes in through nullif(?, 0) as NULL, so SQLite
 * gives the row a new id. Passing an entity of another class than the type expects throws
 * ClassCastException.
 */
class MediaDao(database: RoomDatabase, val type: Int) : EntityInsertionAdapter<Any>(database) {

    /**
     * The placeholder count must match the highest index bind fills: 13 for the media tables, 6
     * for notepad.
     */
    public override fun createQuery(): String = when (type) {
        0 -> "INSERT OR REPLACE INTO `elviZa` $MEDIA_INSERT"
        // Unlike type 0, an id already in the table fails with a constraint error here instead of
        // replacing the row.
        1 -> "INSERT OR ABORT INTO `elviZa` $MEDIA_INSERT"
        2 -> "INSERT OR REPLACE INTO `hideVideo` $MEDIA_INSERT"
        3 -> "INSERT OR REPLACE INTO `notepad` (`id`,`saveTime`,`title`,`content`,`mark`,`other`) VALUES (nullif(?, 0),?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `recycle_bin` $MEDIA_INSERT"
    }

    /**
     * Binds in the column order of [createQuery]; a null field binds SQL NULL and enhanced is stored
     * as 1 / 0.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (type) {
            // Types 0 and 1 bind the same HidePhotoInfo fields; only the conflict clause of their
            // query differs.
            0, 1 -> with(entity as HidePhotoInfo) {
                bindMedia(statement, recordId, oldName, oldPositionPath, oldPositionUri, nowPosition, fileType, time, previewPosition, enhanced, folderName, fileSize, videoTime, isMark)
            }
            2 -> with(entity as HideVideoInfo) {
                bindMedia(statement, recordId, oldName, oldPositionPath, oldPositionUri, nowPosition, fileType, time, previewPosition, enhanced, folderName, fileSize, videoTime, isMark)
            }
            // The indices follow the notepad column list: recordId to id, time to saveTime, then
            // title, content, isMark to mark and other.
            3 -> with(entity as NotepadInfo) {
                statement.bindLong(1, recordId)
                statement.bindLong(2, time)
                statement.bindString(3, title)
                statement.bindString(4, content)
                statement.bindLong(5, isMark.toLong())
                bindText(statement, 6, other)
            }
            else -> with(entity as RecycleBinInfo) {
                bindMedia(statement, recordId, oldName, oldPositionPath, oldPositionUri, nowPosition, fileType, time, previewPosition, enhanced, folderName, fileSize, videoTime, isMark)
            }
        }
    }

    /**
     * Parameters follow MEDIA_INSERT's column order. A recordId of 0 binds 0, which nullif turns
     * into NULL, so a new id is assigned; with type 0, a recordId of 5 replaces row 5.
     */
    private fun bindMedia(
        statement: SupportSQLiteStatement, id: Long, oldName: String?, oldPositionPath: String?,
        oldPositionUri: String?, nowPosition: String?, fileType: String?, time: Long?,
        previewPosition: String?, enhanced: Boolean?, folderName: String?, fileSize: Long?,
        videoTime: Long?, isMark: Int?,
    ) {
        statement.bindLong(1, id)
        bindText(statement, 2, oldName)
        bindText(statement, 3, oldPositionPath)
        bindText(statement, 4, oldPositionUri)
        bindText(statement, 5, nowPosition)
        bindText(statement, 6, fileType)
        bindNumber(statement, 7, time)
        bindText(statement, 8, previewPosition)
        // There are three states: true binds 1, false binds 0 and null binds NULL.
        bindNumber(statement, 9, enhanced?.let { if (it) 1L else 0L })
        bindText(statement, 10, folderName)
        bindNumber(statement, 11, fileSize)
        bindNumber(statement, 12, videoTime)
        bindNumber(statement, 13, isMark?.toLong())
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * This is the numeric counterpart of bindText and is used for time, enhanced, sizes and marks.
     */
    private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    companion object {
        /**
         * This holds 13 columns and 13 placeholders, and only the first placeholder, id, is
         * wrapped in nullif.
         */
        private const val MEDIA_INSERT =
            "(`id`,`old_name`,`old_position_path`,`old_position_uri`,`now_position`,`fileType`,`time`,`preview_position`,`enhanced_confusion`,`folder_name`,`file_size`,`video_time`,`is_mark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
