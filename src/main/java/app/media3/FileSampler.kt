package app.media3

import app.recyclebin.RecycleBinRecord
import com.me.mod_hidevideo.ui.base.file_list.FileListFlow
import androidx.paging.return__2
import kotlinx.coroutines.flow.x0_2

fun sampleFiles(fileType: Int, fileNames: ArrayList<RecycleBinRecord>, folderId: String, random: Int): Any {
    // The restore flow is built first and then passed into the hide stage.
    val restored = FileListFlow(return__2 { updateHideState(fileNames, folderId) }, 2)
    val hidden = FileListFlow(x0_2.while__3(fileType, HideFlowFactory(random, folderId, null), restored), 2)
    // The outer stage wraps the hide stage with PagingLambda.
    return x0_2.while__3(fileType, PagingLambda(2, null), hidden)
}
