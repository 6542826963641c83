/*
 * Unhides the records, expands each resulting DeleteFile through HideFlowFactory.create and passes
 * each item to PagingLambda, with flatMapConcat keeping the records in input order.
 */
package app.media3

import app.recyclebin.RecycleBinRecord
import com.me.mod_hidevideo.ui.base.file_list.ModeSwitchFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import app.filedata.DeleteFile
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun sampleFiles(fileType: Int, fileNames: ArrayList<RecycleBinRecord>, folderId: String, random: Int): Flow<Any?> {
    // Nothing runs until the returned flow is collected, since flow blocks are cold.
    val restored = ModeSwitchFlow(flow<DeleteFile?> { updateHideState(fileNames, folderId) }, 2)
    val hidden = ModeSwitchFlow(restored.flatMapConcat { HideFlowFactory.create(it as DeleteFile, fileType, folderId) }, 2)
    return hidden.flatMapConcat { item -> suspendCoroutineUninterceptedOrReturn<Flow<Any?>> { PagingLambda(2, null).invoke(item, it) } }
}
