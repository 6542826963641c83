package app.dao

import com.me.lib_room.database.VideoDataBase_Impl

/**
 * Holds the hide and unhide queries; statement numbers 8 to 15 are used only here.
 */
class HideDaoProvider(val database: VideoDataBase_Impl) {

    val hideVideoDao = MediaDao(database, 2)

    /**
     * Construction alone must be enough for these, since the references are dropped at once.
     */
    init {
        // Built but not kept.
        NotepadUpdateAdapter(database, 1)
        SqlStatement(database, 9)
    }

    val queryHidePhotos = SqlStatement(database, 10)

    val queryHideVideos = SqlStatement(database, 11)

    val queryUnHidePhotos = SqlStatement(database, 12)

    val queryUnHideVideos = SqlStatement(database, 13)

    val queryUnHidePhoto = SqlStatement(database, 14)

    val queryUnhideVideo = SqlStatement(database, 15)

    val queryHideMedia = SqlStatement(database, 8)
}
