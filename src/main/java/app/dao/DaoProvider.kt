package app.dao

import com.me.lib_room.database.VideoDataBase_Impl

/**
 * Every DAO and statement here shares one database; the number passed picks which query or
 * behaviour each instance takes.
 */
class DaoProvider(val database: VideoDataBase_Impl) {

    val photoDao = MediaDao(database, 0)

    val videoDao = MediaDao(database, 1)

    init {
        // Built but not kept.
        NotepadUpdateAdapter(database, 0)
        SqlStatement(database, 2)
    }

    val queryPhotos = SqlStatement(database, 3)

    val queryVideos = SqlStatement(database, 4)

    val queryOldVideos = SqlStatement(database, 5)

    val queryTransports = SqlStatement(database, 6)

    val queryPhoto = SqlStatement(database, 7)

    /**
     * Statement numbers are not in declaration order; query code 0 is shared with no other
     * statement in this class.
     */
    val queryVideo = SqlStatement(database, 0)

    val queryMedia = SqlStatement(database, 1)
}
