package app.recyclebin2

import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.DaoProvider
import app.dao.HideDaoProvider
import app.dao.NotepadDaoProvider
import app.dao.NotepadQueryProvider
import com.blankj.utilcode.util.Utils
import com.me.lib_room.database.VideoDataBase

/**
 * The app's one database, the file "Hide_DB", built on first use, and its four DAOs.
 */
object HideDatabaseHolder {

    /**
     * Main-thread queries are allowed and the journal is write-ahead; a version 1 or 2 file is
     * upgraded by the registered migrations.
     */
    val database: VideoDataBase by lazy {
        Room.databaseBuilder(Utils.getApp(), VideoDataBase::class.java, "Hide_DB")
            .allowMainThreadQueries()
            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            .addMigrations(VideoDataBase.migration1to2, VideoDataBase.migration2to3, VideoDataBase.migration1to3)
            .build()
    }

    /** Hidden photos (table elviZa). */
    fun getDaoProvider(): DaoProvider = database.getHideVideoDao()

    /** Hidden videos (table hideVideo). */
    fun hideVideoDao(): HideDaoProvider = database.getHidePhotoDao()

    fun notepadDao(): NotepadDaoProvider = database.getNotepadDao()

    fun recycleBinDao(): NotepadQueryProvider = database.getRecycleBinDao()
}
