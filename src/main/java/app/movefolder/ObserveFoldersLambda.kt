package app.movefolder

import androidx.paging.while__2
import app.folder.dialog.FolderDialog
import app.process.ProgressEvents

class ObserveFoldersLambda (val loader: FolderDialog) {
    /**
     * Suspends for as long as progressFlow keeps emitting and the caller stays active.
     */
    suspend fun observe() {
        ProgressEvents.progressFlow.collect(while__2(loader, 16))
    }
}
