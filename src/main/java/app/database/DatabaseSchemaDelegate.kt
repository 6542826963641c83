package app.database

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.me.lib_room.database.VideoDataBase_Impl

/**
 * Schema of version 3 of the hide database: the two media tables, notepad (added by 1→2) and
 * recycle_bin (added by 2→3). The notepad and recycle_bin statements are the ones the migrations
 * run, so a new database and an upgraded one end up alike.
 */
class DatabaseSchemaDelegate(private val database: VideoDataBase_Impl) : RoomOpenHelper.Delegate(3) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (table in MEDIA_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `$table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `old_name` TEXT, `old_position_path` TEXT, `old_position_uri` TEXT, `now_position` TEXT, `fileType` TEXT, `time` INTEGER, `preview_position` TEXT, `enhanced_confusion` INTEGER, `folder_name` TEXT, `file_size` INTEGER, `video_time` INTEGER, `is_mark` INTEGER)")
        }
        DatabaseMigration(1, 3, 1).migrate(db)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in COLUMNS.keys) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    /**
     * Each table must hold at least the columns the DAO code reads and writes.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((table, expected) in COLUMNS) {
            val found = TableInfo.read(db, table).columns.keys
            if (!found.containsAll(expected)) {
                return RoomOpenHelper.ValidationResult(false, "$table\n Expected: $expected\n Found: $found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        private val MEDIA_TABLES = arrayOf("elviZa", "hideVideo")

        private val MEDIA_COLUMNS = listOf("id", "old_name", "old_position_path", "old_position_uri", "now_position", "fileType", "time", "preview_position", "enhanced_confusion", "folder_name", "file_size", "video_time", "is_mark")

        private val COLUMNS = linkedMapOf(
            "elviZa" to MEDIA_COLUMNS,
            "hideVideo" to MEDIA_COLUMNS,
            "notepad" to listOf("id", "saveTime", "title", "content", "mark", "other"),
            "recycle_bin" to MEDIA_COLUMNS,
        )
    }
}
