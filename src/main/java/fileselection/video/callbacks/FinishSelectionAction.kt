/*
 * Closes the video selection screen with its result: run builds a SelectHideFileData from the
 * chosen videos on the IO dispatcher, then, back in the caller's context, dismisses the loading
 * dialog, finishes the activity, removes it from ActivityUtils2's stack and posts the data as a
 * live event.
 */
package fileselection.video.callbacks

import com.me.mod_fileselection.video.VideoSelectionActivity
import com.me.mod_notepad.preview.liveEvent
import com.almevio.framework.dataclass.SelectHideFileData
import com.almevio.framework.dataclass.SelectionVideoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preview.ActivityUtils2

class FinishSelectionAction(
    private val resultList: List<SelectionVideoResult>,
    private val activity: VideoSelectionActivity) {

    suspend fun run() {
        val data = withContext(Dispatchers.IO) { SelectHideFileData(resultList) }
        activity.dismissLoadingDialog()
        activity.finish()
        ActivityUtils2.activityStack.remove(activity)
        // Publishes the result under the "selection_video_result" key
        liveEvent(Any::class.java, "selection_video_result").post(data)
    }
}
