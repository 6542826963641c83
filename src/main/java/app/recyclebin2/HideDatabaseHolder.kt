package app.recyclebin2

import app.dao.DaoProvider
import app.dao.HideDaoProvider
import app.dao.NotepadDaoProvider
import app.dao.NotepadQueryProvider
import com.me.lib_room.database.VideoDataBase

/**
 * The app's one database, the file "Hide_DB", built on first use, and its four DAOs.
 */
object HideDatabaseHolder {

    /** Built once: the factory builds a new database on every call, so this keeps the first. */
    val database: VideoDataBase by lazy { VideoDataBase.versionTag.getInstance() }

    /** Hidden photos (table elviZa). */
    fun getDaoProvider(): DaoProvider = database.getHideVideoDao()

    /** Hidden videos (table hideVideo). */
    fun hideVideoDao(): HideDaoProvider = database.getHidePhotoDao()

    fun notepadDao(): NotepadDaoProvider = database.getNotepadDao()

    fun recycleBinDao(): NotepadQueryProvider = database.getRecycleBinDao()
}
