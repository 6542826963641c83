/*
 * Maps each paged note for display and hands back the same note object.
 */
package com.me.mod_notepad.preview

import com.me.lib_room.entity.NotepadInfo

/**
 * 分页数据转换:[NotepadPreviewViewModel.active]为true时将[NotepadInfo.isMark]置为0
 */
class NoteInfoResetLambda(private val viewModel: NotepadPreviewViewModel) {

    suspend operator fun invoke(noteInfo: NotepadInfo): NotepadInfo {
        // apply mutates and returns this same instance, so the item is changed in place and not
        // copied.
        return noteInfo.apply {
            if (viewModel.active) {
                isMark = 0
            }
        }
    }

}
