/*
 * Holds the video picker's shared state. groupByFolder splits a scanned list by parent directory
 * into videosByFolder and a one-slot resultQueue. selectFolder queues one folder and runs
 * FolderMapCoroutine to rebuild allVideos. publishVideoList turns allVideos into numbered
 * PreviewInfo items on foldersLiveData. The coroutine helpers read and replace these mutable
 * collections directly.
 */
package app.preview3

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.folder.AllFolderNameProvider
import app.view.util.FileScanner
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import preview.PreviewInfo

class PreviewState : ViewModel() {
    val selectedIndex = -1
    var rootPath: String = AllFolderNameProvider.get()
    /**
     * This is declared before pendingTasks and titleLiveData, which read it while initializing,
     * because Kotlin runs property initializers in declaration order.
     */
    var allVideosTitle: String = ViewHelper.getText(R.string.all_videos)

    val resultQueue = LinkedBlockingQueue<ArrayList<AllFolderInfo>>(1)
    val foldersFlow = MutableSharedFlow<List<FileInfo>>()
    val videosFlow = MutableSharedFlow<List<FolderInfo>>()
    val selectedIndexLiveData = MutableLiveData<Int>(0)
    /**
     * Keyed by parent directory name, plus allVideosTitle for the full list; groupByFolder fills
     * it.
     */
    val videosByFolder = HashMap<String, ArrayList<FileInfo>>()
    val currentVideos = ArrayList<FileInfo>()
    val allVideos = ArrayList<FileInfo>()
    val mediaScanner = FileScanner()

    val loadState =
        mediaScanner.map(FileListCallback(14))
    val folderPositions = HashMap<Uri, Int>()

    /**
     * Starts with one task for the all-videos title with mark -1; FolderMapCoroutine reads only
     * the first task.
     */
    val pendingTasks = ArrayDeque(listOf(FolderClickInfo(allVideosTitle, -1)))
    val scanCount = MutableLiveData<Int>(0)
    val loadingState = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>(allVideosTitle)
    val visibleCount = MutableLiveData<Int>(0)
    val isScanning = MutableLiveData<Boolean>(false)
    val foldersLiveData = MutableLiveData<List<PreviewInfo>>()
    /** Whether select-all is on, by gallery folder name. */
    val folderSelection = lazy { HashMap<String, Boolean>() }

    // The picker's screen: 0 the grid, 1 the gallery folders, 2 the preview, 3 back from the
    // preview; the preview's position, and the select-all and preview marks it shows.
    val selectionState = MutableLiveData<Int>(0)
    val previewNavState = MutableLiveData<Int>()
    val allSelectState = MutableLiveData<Boolean>(false)
    val previewSelectState = MutableLiveData<Int>()

    /** Shows the gallery folder at [position] of the folder list (sorted by name, as listed). */
    fun selectFolder(position: Int) {
        // An empty queue or an out-of-range position returns early with no change. For example,
        // folders B (3 videos), A (none) and C (2) give [B, C], so position 1 selects C.
        val name = resultQueue.peek()?.filter { it.videoInfo.isNotEmpty() }?.sortedBy { it.name }
            ?.getOrNull(position)?.name ?: return
        // Replaces every pending task, so FolderMapCoroutine reads this folder.
        pendingTasks.clear()
        pendingTasks.addFirst(FolderClickInfo(name, 1))
        titleLiveData.value = name
        viewModelScope.launch {
            // Runs first, so allVideos holds the chosen folder before the collector starts.
            FolderMapCoroutine(this@PreviewState).run()
            FolderPreviewCollector(this@PreviewState).collect()
        }
    }

    fun loadFolders() {
        viewModelScope.launch {
            // Emits copies whose isClick is the uri's folderPositions entry, or the video
            // unchanged when there is none; allVideos itself is not modified.
            val updatedList = allVideos.map { video ->
                folderPositions[video.uri]?.let { position ->
                    video.copyWithClicked(position)
                } ?: video
            }

            foldersFlow.emit(updatedList)
        }
    }

    suspend fun groupByFolder(list: ArrayList<FileInfo>) {
        // Step 1: Group videos by parent folder
        currentVideos.clear()
        videosByFolder.clear()
        allVideos.clear()
        for (video in list) {
            currentVideos.add(video)
            // The key is the parent directory's name, so /sdcard/Movies/a.mp4 goes under Movies.
            val folder = File(video.path).parentFile?.name ?: ""
            videosByFolder.getOrPut(folder) { ArrayList<FileInfo>() }.add(video)
        }

        foldersFlow.emit(currentVideos)

        // Step 2: Build final list
        allVideos.addAll(currentVideos)

        // Step 3: Register every video under the "all videos" title
        videosByFolder[allVideosTitle] = currentVideos

        val folderList = ArrayList<AllFolderInfo>()
        videosByFolder.forEach { (folderName, videos) ->
            folderList.add(
                AllFolderInfo(
                    folderName,
                    videos
                )
            )
        }

        // With capacity one, the latest grouping replaces the earlier one, which is only peeked.
        resultQueue.clear()
        resultQueue.offer(folderList)
    }

    fun publishVideoList() {
        val result = ArrayList<preview.PreviewInfo>()
        allVideos.forEachIndexed { index, item ->
            val num = index + 1
            // -1 marks a video with no folderPositions entry; num counts from 1 in allVideos
            // order.
            val position: Int = folderPositions[item.uri] ?: -1
            result += preview.PreviewInfo(num, item.id, item.uri, position)
        }
        // postValue allows this to be called from any thread.
        foldersLiveData.postValue(result)
    }
}
