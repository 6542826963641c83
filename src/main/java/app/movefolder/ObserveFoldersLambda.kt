/*
 * Suspends while collecting ProgressEvents.progressFlow, passing each value to a
 * MoveProgressCollector built around the given FolderDialog.
 */
package app.movefolder

import app.folder.dialog.FolderDialog
import app.folder.dialog.MoveProgressCollector
import app.process.ProgressEvents

class ObserveFoldersLambda (val loader: FolderDialog) {
    suspend fun observe() {
        ProgressEvents.progressFlow.collect(MoveProgressCollector(loader))
    }
}
