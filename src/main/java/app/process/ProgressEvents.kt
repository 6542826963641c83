package app.process

import kotlinx.coroutines.flow.MutableSharedFlow

object ProgressEvents {
    /**
     * Replay 2 lets a late collector see the last two values, for example a reset followed by the
     * newest progress.
     * Each job that opens a progress dialog (hide, unhide, move, folder delete, the recycle bin's
     * restore and delete) clears it (resetReplayCache) as it starts, before its dialog opens, so
     * that dialog gets only its own job's values.
     */
    val progressFlow = MutableSharedFlow<Int>(
        replay = 2,
    )

    suspend fun emitProgress(progress: Int) {
        progressFlow.emit(progress)
    }

    /**
     * -1 is the reset marker, kept apart from normal progress values.
     */
    suspend fun emitReset() {
        progressFlow.emit(-1)
    }

    /** Told once a job's progress dialog has shown the job finished. */
    val successFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun showSuccess() {
        successFlow.tryEmit(Unit)
    }
}
