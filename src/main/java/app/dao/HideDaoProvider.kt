package app.dao

import androidx.room.CoroutinesRoom
import com.me.lib_room.database.VideoDataBase_Impl

/**
 * Holds the hide and unhide queries; statement numbers 8 to 15 are used only here.
 */
class HideDaoProvider(@JvmField val database: VideoDataBase_Impl) {

    @JvmField val insertionAdapter = MediaDao(database, 2)

    /**
     * Construction alone must be enough for these, since the references are dropped at once.
     */
    init {
        // Built but not kept.
        NotepadUpdateAdapter(database, 1)
        SqlStatement(database, 9)
    }

    @JvmField val photoPool = SqlStatement(database, 10)

    @JvmField val videoPool = SqlStatement(database, 11)

    @JvmField val videoNamePool = SqlStatement(database, 12)

    @JvmField val renameStatement = SqlStatement(database, 13)

    @JvmField val updateFolderStatement = SqlStatement(database, 14)

    @JvmField val deleteByIdStatement = SqlStatement(database, 15)

    @JvmField val queryHideMedia = SqlStatement(database, 8)

    /** Sets now_position of the video with this id; the number of rows changed. */
    suspend fun updatePreviewPosition(id: Long, path: String): Int =
        CoroutinesRoom.execute(database, true, UpdateStringTask(this, path, id, 1)) as Int
}
