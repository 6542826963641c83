/*
 * Room migration whose SQL is chosen by migrationType, not by the start and end versions it
 * registers for. Each type runs a fixed sequence of statements that create the notepad and
 * recycle_bin tables or reshape the workspec-related tables. Table creation uses IF NOT EXISTS, so
 * running it again does nothing, while the ALTER TABLE branches fail if their column already
 * exists.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * startVer and endVer go straight to Room's Migration; which statements run depends only on
 * migrationType.
 */
class DatabaseMigration(
    startVer: Int,
    endVer: Int,
    private val migrationType: Int
) : Migration(startVer, endVer) {

    override fun migrate(db: SupportSQLiteDatabase) {
        when (migrationType) {
            0 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `notepad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saveTime` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL DEFAULT '.', `content` TEXT NOT NULL DEFAULT '.', `mark` INTEGER NOT NULL DEFAULT 0,`other` TEXT NULL)")
            }
            1 -> {
                // Type 1 creates both the notepad and recycle_bin tables, combining what types 0
                // and 2 each create alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notepad` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saveTime` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL DEFAULT '.', `content` TEXT NOT NULL DEFAULT '.', `mark` INTEGER NOT NULL DEFAULT 0,`other` TEXT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `recycle_bin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `old_name` TEXT NULL DEFAULT '', `old_position_path` TEXT NULL, `old_position_uri` TEXT NULL, `now_position` TEXT NULL, `fileType` TEXT NULL, `time` INTEGER NULL, `preview_position` TEXT NULL, `enhanced_confusion` INTEGER NULL, `folder_name` TEXT NULL, `file_size` INTEGER NULL, `video_time` INTEGER NULL, `is_mark` INTEGER NULL)")
            }
            2 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `recycle_bin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `old_name` TEXT NULL DEFAULT '', `old_position_path` TEXT NULL, `old_position_uri` TEXT NULL, `now_position` TEXT NULL, `fileType` TEXT NULL, `time` INTEGER NULL, `preview_position` TEXT NULL, `enhanced_confusion` INTEGER NULL, `folder_name` TEXT NULL, `file_size` INTEGER NULL, `video_time` INTEGER NULL, `is_mark` INTEGER NULL)")
            }
            3 -> {
                // Rows are copied from alarmInfo into SystemIdInfo before alarmInfo is dropped;
                // swapping those two steps would lose the alarm ids.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo")
                db.execSQL("DROP TABLE IF EXISTS alarmInfo")
                // OR IGNORE skips any row that breaks a worktag constraint instead of aborting the
                // whole copy.
                db.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec")
            }
            4 -> {
                // Only rows still at -1 with a nonzero interval_duration and a state other than 2,
                // 3 or 5 are reset to 0; every other row keeps its value.
                db.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0")
            }
            5 -> {
                // Existing rows get -1 in both new columns through the column defaults.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
            }
            6 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            }
            7 -> {
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)")
            }
            8 -> {
                db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
            }
            else -> {
                // Any migrationType outside 0 to 8, negatives included, runs this statement.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
