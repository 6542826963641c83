package app.media2

import androidx.room.Room
import androidx.room.RoomDatabase.JournalMode
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.lib_room.database.VideoDataBase

/**
 * Builds the app's database, the file "Hide_DB": the database role (type 26, VideoDataBase's
 * versionTag) of the merged ServiceFactory.
 */
class VideoDataBaseFactory {

    /**
     * Synchronized on this instance only, and a new database is built on every call, so callers
     * must keep the result rather than call repeatedly.
     */
    @Synchronized
    fun getInstance(): VideoDataBase {
        var app = AppHolder.application ?: Utils.getApp()
        val builder =
            Room.databaseBuilder(app, VideoDataBase::class.java, "Hide_DB")
        // Main-thread queries are permitted, so callers may block the UI thread on database work.
        builder.allowMainThreadQueries()
        builder.setJournalMode(
            JournalMode.WRITE_AHEAD_LOGGING)
        // Both the stepwise and the direct 1-to-3 migration are registered so a version 1 database
        // can be upgraded by either path.
        builder.addMigrations(
            VideoDataBase.migration1to2,
            VideoDataBase.migration2to3,
            VideoDataBase.migration1to3
        )
        return builder.build() as VideoDataBase
    }
}
