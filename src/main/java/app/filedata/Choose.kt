/*
 * Holds a recycle-bin record paired with a file type that callers can reassign.
 */
package app.filedata

import app.recyclebin.RecycleBinRecord
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType

data class Choose(
    val hideRoomInfo: RecycleBinRecord,
    var chooseFileType: ChooseFileType
)
