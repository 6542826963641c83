/*
 * Wraps FileHideFlow.hide in a cold flow, so the move runs each time the returned flow is
 * collected, not when create is called.
 */
package app.media3

import app.filedata.DeleteFile
import app.filedata.DeleteFileTwo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 为单个文件创建取消隐藏流程的 Flow，具体逻辑见 [FileHideFlow.hide]。
 */
object HideFlowFactory {
    fun create(
        file: DeleteFile,
        kind: Int,
        fileName: String
    ): Flow<DeleteFileTwo?> = flow {
        with(FileHideFlow) {
        hide(file, kind, fileName)
    }}
}
