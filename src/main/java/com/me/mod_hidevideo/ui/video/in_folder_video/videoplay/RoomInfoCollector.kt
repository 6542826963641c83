/*
 * Collects only non-null records from nowRoomInfo into PreviewFlowCollector type 2, which shows
 * each record's oldName.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

import kotlinx.coroutines.flow.filterNotNull

object RoomInfoCollector {

    suspend fun collect(fragment: PreviewVideoFragment) {
        fragment.nowRoomInfo.filterNotNull().collect(PreviewFlowCollector(fragment, 2))
    }
}
