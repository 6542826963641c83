/*
 * Suspends until the view model's awaitReset returns; it does nothing else.
 */
package com.me.mod_notepad.preview

class SuspendRunLambda(val viewModel: NotepadPreviewViewModel) {

    suspend operator fun invoke() {
        viewModel.awaitReset()
    }
}
