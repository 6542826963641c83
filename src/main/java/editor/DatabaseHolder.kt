package editor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.me.lib_room.entity.NotepadInfo
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of the note editor: the stored note handed to the page, the title and content it was
 * loaded or last saved with, and the note built from the input fields for the next save.
 */
class DatabaseHolder : ViewModel() {

    /**
     * The stored note once it is read; the last one is replayed, so a page that starts collecting
     * after the read still fills its fields.
     */
    val flow = MutableSharedFlow<NotepadInfo>(replay = 1)

    /**
     * Title at 0 and content at 1, as loaded or last saved; both empty for a new note. Leaving the
     * page compares the fields with these.
     */
    val originalValues = arrayOf("", "")

    /**
     * Built from the input fields by EditNotepadActivity.saveNote; null until the first edit.
     */
    @Volatile
    var note: NotepadInfo? = null

    val titleState = MutableLiveData<String>()
}
