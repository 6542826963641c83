package app.photo

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.fileselection.adapter.PreviewInfo
import app.view.util.FileScanner
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class FolderViewModel : ViewModel() {

    var folderName = ViewHelper.getString(R.string.all_photos)

    /**
     * Holds at most one pending folder list.
     */
    val queue = LinkedBlockingQueue<List<AllFolderInfo>>(1)

    val itemsFlow = MutableSharedFlow<List<FileInfo>>()

    val selectionFlow = MutableSharedFlow<List<FolderInfo>>()
    val folderList = MutableLiveData<List<PreviewInfo>>()
    val selectedIndex = MutableLiveData(0)
    val foldersByName = HashMap<String, ArrayList<FileInfo>>()
    val allImages = ArrayList<FileInfo>()
    val images = ArrayList<FileInfo>()
    val fileRepository = FileScanner()
    val stateHolder = fileRepository.map { it.size }
    val positions = HashMap<Uri, Int>()
    val recentItems = ArrayDeque<FolderClickInfo?>(0)
    val scrollPosition = MutableLiveData(0)
    val pendingAction = MutableLiveData<Any>()
    val currentFolderNameState = MutableLiveData<String>(folderName)
    val selectedCount = MutableLiveData(0)
    val imageListState = lazy { HashMap<String, Boolean>() }
    init {
        // The history always starts with the "all photos" folder, marked -1 as not clicked.
        recentItems.addFirst(FolderClickInfo(folderName, -1))
    }

    // Groups the images by parent directory and publishes them together with the "all photos" folder.
    suspend fun loadFolders(items: ArrayList<FileInfo>) {
        // Each image goes into allImages and into the list for its parent directory name; an image
        // with no parent falls under the empty name. A later call (the screen made anew) starts over.
        allImages.clear()
        foldersByName.clear()
        images.clear()
        items.forEach { image ->
            allImages.add(image)
            val processed = image.path
            val dirName = File(processed).parentFile?.name.orEmpty()
            foldersByName.getOrPut(dirName) { arrayListOf() }.add(image)
        }

        itemsFlow.emit(allImages)
        images.addAll(allImages)

        val name = folderName
        // The "all photos" entry reuses allImages itself, so it is keyed by the display name and
        // can replace a directory of that name.
        foldersByName[name] = allImages

        val folders = arrayListOf<AllFolderInfo>().apply {
            foldersByName.forEach { (folder, infolist) ->
                add(AllFolderInfo(folder, infolist))
            }
        }


        // With capacity 1, the latest folder list replaces the earlier one, which is only peeked.
        queue.clear()
        queue.offer(folders)

    }

    // Publishes a 1-based preview entry per image with its stored position, or -1 if none.
    suspend fun runInBackground() {
        withContext(Dispatchers.IO) {
            val previews = images.mapIndexed { index, image ->
                PreviewInfo(uri = image.uri, position = index + 1, isClick = positions[image.uri] ?: -1)
            }
            folderList.postValue(previews)
        }
    }


    suspend fun runCatch() {
        withContext(Dispatchers.IO) { SelectionStateEmitter(this@FolderViewModel).run() }
    }

    suspend fun emitItems() {
        withContext(Dispatchers.IO) {

            val updated = images.map { image ->

                val key = image
                val pos = positions[key.uri]

                // Only images with a stored position get a click state; the others are emitted
                // unchanged.
                if (pos != null) key.withClickState(pos) else key

            }
            itemsFlow.emit(updated)

        }

    }
}
