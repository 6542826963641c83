package recyclebin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.me.mod_notepad.preview.LiveEvent

/**
 * State of the recycle-bin page, shared by the page and its photo and video lists.
 */
class RecycleBinViewModel : ViewModel() {

    /** The tab shown: 2 photos, 1 videos. */
    val modeState = MutableLiveData<Int>()

    /** True while items are being selected: the tab bar is away and the lists show their marks. */
    val tabState = MutableLiveData(false)

    /**
     * True when the page asks the shown list to empty the bin; a list added later does not get
     * an earlier request.
     */
    val actionEvent = LiveEvent<Boolean>()
}
