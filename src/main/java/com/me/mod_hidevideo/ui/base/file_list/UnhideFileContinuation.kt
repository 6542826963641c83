/*
 * Unhides one recycle-bin record by processing its current path, then routes the resulting content
 * with the record's enhanced flag and id.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import app.recyclebin.RecycleBinRecord
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import java.nio.file.Paths

suspend fun BaseHideFragment<*>.unhideFileContinuation(file: RecycleBinRecord?) {
    if (file == null) return
    val info = HideRequest(HideOrUnHide.UNHIDE, "file", file.enhanced == true)
    val filePath = Paths.get(file.nowPosition.toString())
    val result = FileHideUtils.processFile(filePath, info)
    // A null record or any result other than RESULT_OK ends the call before routerMedia, and a
    // null enhanced flag counts as false.
    if (result.type != ResultType.RESULT_OK) return
    val isMark = file.enhanced == true
    val content = result.content
    routerMedia(content, isMark, file.id)
}
