package app.dao

import com.me.lib_room.database.VideoDataBase_Impl

/**
 * Notepad DAO and its update adapter share the database passed in.
 */
class NotepadDaoProvider(val database: VideoDataBase_Impl) {

    val notepadDao = MediaDao(database, 3)

    /**
     * Code 2 falls to the else branch, so this adapter runs the notepad UPDATE.
     */
    val notepadUpdateAdapter = NotepadUpdateAdapter(database, 2)

    init {
        // Built but not kept.
        SqlStatement(database, 16)
    }

    val queryNotepads = SqlStatement(database, 17)

    val queryNotepad = SqlStatement(database, 18)
}
