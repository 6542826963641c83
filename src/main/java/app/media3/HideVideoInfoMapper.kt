/*
 * Wraps a HideVideoRenameTask for the given info and file type as the body of a cold flow.
 */
package app.media3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.me.lib_room.entity.HideVideoInfo

fun mapToSlotFlow(info: HideVideoInfo, fileType: Int): Flow<Any?> {
    return flow(HideVideoRenameTask(info, fileType, null) as suspend FlowCollector<Any?>.() -> Unit)
}
