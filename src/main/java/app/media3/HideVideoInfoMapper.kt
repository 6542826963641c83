package app.media3

import androidx.paging.return__2
import com.me.lib_room.entity.HideVideoInfo

fun mapToSlotFlow(info: HideVideoInfo, fileType: Int): Any {
    // Wraps a single Slot built from info and fileType.
    return return__2(Slot(info, fileType, null))
}
