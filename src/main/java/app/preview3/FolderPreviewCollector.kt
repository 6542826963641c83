/*
 * Turns the group at the head of state.resultQueue into one FolderInfo per folder that has videos,
 * sorted by name, and emits the list to state.videosFlow. An empty queue emits an empty list.
 * Because peek is used, the group stays in the queue.
 */
package app.preview3


class FolderPreviewCollector(
    private val state: PreviewState
) {
    suspend fun collect() {

        val group =
            state.resultQueue.peek() ?: run {
                state.videosFlow.emit(emptyList())
                return
            }

        val folders =
            group
                .sortedBy { it.name }

        val folderInfos =
            folders.mapNotNull { folder ->

                folder.videoInfo.firstOrNull()
                    ?.let {

                        val count = folder.videoInfo.size

                        // 1 marks the folder whose name equals the type of the first pending task.
                        // Every other folder gets -1, and all get -1 when no task is pending.
                        val active =
                            if (folder.name == state.pendingTasks.firstOrNull()?.type) 1 else -1

                        FolderInfo(
                            count,
                            active,
                            it.id,
                            it.uri,
                            folder.name
                        )
                    }
            }

        state.videosFlow.emit(folderInfos)
    }
}
