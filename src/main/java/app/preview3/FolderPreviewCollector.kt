package app.preview3

import com.google.android.material.button.try_

class FolderPreviewCollector(
    private val state: PreviewState
) {
    /**
     * Emits exactly one list per call, so collectors always get a value, even an empty one.
     */
    suspend fun collect() {

        val group =
            state.groupStack.peek() ?: run {
                state.folderFlow.emit(emptyList())
                return
            }

        val comparator = try_(state, 3)
        val folders =
            group
                .sortedWith(try_(comparator, 4))

        // Folders with no items are dropped, since their first item supplies the id and preview.
        val folderInfos =
            folders.mapNotNull { folder ->

                folder.items.firstOrNull()
                    ?.let {

                        val count = folder.items.size

                        // 1 marks the selected folder and -1 every other; with no selection all
                        // are -1.
                        val active =
                            if (folder.key == state.selectedFolder.value?.selectedKey) 1 else -1

                        FolderInfo(
                            count,
                            active,
                            it.folderId,
                            it.preview,
                            folder.key
                        )
                    }
            }

        state.folderFlow.emit(folderInfos)
    }
}
