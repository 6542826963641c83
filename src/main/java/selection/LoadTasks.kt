package selection

import app.fileselection.adapter.FileGridAdapter
import app.fileselection.adapter.PhotoAdapter
import app.photo.PhotoRefreshJob
import app.photo.StartLambda
import app.selection.CollectSourceLambda
import app.selection.ObserveStateLambda
import app.selection.RefreshLambda
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import folders.FolderItemInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The grid shows each photo list the view model emits. */
class ActivityLoadTask(
    private val activity: PhotoSelectionActivity,
    private val adapter: PhotoAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObserveStateLambda(activity, adapter).invoke()
}

/** The folder list shows each folder list the view model emits. */
class FolderListTask(
    private val activity: PhotoSelectionActivity,
    private val adapter: FileGridAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectSourceLambda(activity, adapter).invoke()
}

/** Publishes the folder list once. */
class InitialStateTask(
    private val activity: PhotoSelectionActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RefreshLambda(activity).invoke()
}

/**
 * Fills [list] with the hidden photo folders that have a preview; the first of them becomes the
 * folder the photos go to.
 */
class SelectedListTask(
    private val activity: PhotoSelectionActivity,
    private val list: MutableList<Any>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val names = withContext(Dispatchers.IO, StartLambda()) as List<*>
        names.filterIsInstance<String>().filter { it != "." }.forEach { name ->
            withContext(Dispatchers.IO) { PhotoRefreshJob(name).run() }?.let { preview ->
                list.add(FolderItemInfo(preview.time, name, preview.count,
                    if (name == activity.viewModel.pendingAction.value) 1 else -1,
                    preview.preview_position ?: "."))
                if (activity.viewModel.pendingAction.value == null) {
                    activity.viewModel.pendingAction.value = name
                }
            }
        }
    }
}
