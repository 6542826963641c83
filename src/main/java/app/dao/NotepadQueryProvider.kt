package app.dao

import com.me.lib_room.database.VideoDataBase_Impl

/**
 * Separate instance codes (4, and 19 to 22) from the other notepad provider.
 */
class NotepadQueryProvider(val database: VideoDataBase_Impl) {

    val mediaDao = MediaDao(database, 4)

    val queryNotepads = SqlStatement(database, 19)

    val queryNotepad = SqlStatement(database, 20)

    val lastedNotepad = SqlStatement(database, 21)

    val findNotepads = SqlStatement(database, 22)
}
