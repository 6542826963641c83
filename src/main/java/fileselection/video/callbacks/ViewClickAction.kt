/*
 * Handles the video selection screen's callbacks by an integer code fixed at construction. Most
 * branches cast the untyped event to the type their code expects, then update the activity's
 * binding views, the view model's LiveData state, the loading dialog or the adapter. Code 6
 * gathers the chosen videos and hands them to FinishSelectionAction, which closes the screen.
 * Codes 2 and 11 together drive selectionState through 0, 1 and 3, and any code without its own
 * branch treats the event as a list for the adapter.
 */
package fileselection.video.callbacks

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import com.me.mod_fileselection.video.VideoSelectionActivity
import com.me.mod_notepad.preview.getResString
import com.me.mod_notepad.preview.hide
import com.me.mod_notepad.preview.show
import com.almevio.framework.R
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.publicstring.folder.FolderName
import app.ui.DebugLog
import kotlinx.coroutines.launch

/**
 * The code is fixed for each instance, so an instance only ever runs one branch of invoke.
 */
class ViewClickAction(
    private val activity: VideoSelectionActivity,
    // Selects which handler this callback runs
    private val action: Int
): (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (action) {
            0 -> {
                // A non-String event throws ClassCastException; code 4 uses the same cast for
                // changeFolderText.
                activity.viewBinding.selectionFolder.text = event as String
            }
            // Pause Show/hide
            1 -> {
                // A null or non-Boolean event throws here; true shows the pause icon and false
                // hides it.
                when (event as Boolean) {
                    true -> {
                        activity.viewBinding.ivVideoPause.show()
                    }
                    false -> {
                        activity.viewBinding.ivVideoPause.hide()
                    }
                }
            }
            2 -> {
                // Toggles selectionState: 0 or 3 become 1, 1 becomes 0, and any other value, null
                // included, is left unchanged; 3 is the value that code 11 sets.
                if (activity.viewModel.selectionState.value == 0) {
                    activity.viewModel.selectionState.setValue(1)
                } else if (activity.viewModel.selectionState.value == 3) {
                    activity.viewModel.selectionState.setValue(1)
                } else if (activity.viewModel.selectionState.value == 1) {
                    activity.viewModel.selectionState.setValue(0)
                }
            }
            3 -> {
                // Finishes without publishing any result, unlike code 6.
                activity.finish()
                DebugLog.logSecondary("selectionBack", activity.TAG)
            }
            4 -> {
                activity.viewBinding.changeFolderText.text = (event as String).toString()
            }
            // 上下方view狀態動畫
            5 -> {
                // The nullable cast lets a null event through, where it matches no branch and
                // changes nothing.
                when (event as Int?) {
                    // 檔案清單的view
                    // The view of the file list
                    0 -> {
                        activity.viewBinding.toolbar.visibility = View.VISIBLE
                        // The 10 ms duration makes the top-out animation nearly instant before the
                        // folder panel is set to GONE.
                        val animationTop: Animation = AnimationUtils.loadAnimation(activity, R.anim.view_top_out).apply {
                            duration = 10
                        }
                        activity.viewBinding.constraintFolder.startAnimation(animationTop)
                        activity.viewBinding.constraintFolder.visibility = View.GONE
                        activity.viewBinding.constraintFile.visibility = View.VISIBLE
                        activity.viewBinding.constraintPreview.visibility = View.GONE
                        activity.viewBinding.bottomSubassembly.visibility = View.VISIBLE
                    }
                    // 顯示資料夾的view
                    // View of the display folder
                    1 -> {
                        activity.viewBinding.toolbar.visibility = View.VISIBLE
                        activity.viewBinding.constraintFile.visibility = View.GONE
                        // Slides the folder panel from 15 px below into place over 600 ms, and
                        // fillAfter keeps the end position.
                        val slide = TranslateAnimation(0f, 0f, 15f, 0f)
                        slide.duration = 600
                        slide.fillAfter = true
                        activity.viewBinding.rotationTop.rotation = 180f
                        activity.viewBinding.allSelection.visibility = View.GONE
                        activity.viewBinding.constraintFolder.startAnimation(slide)
                        activity.viewBinding.constraintFolder.visibility = View.VISIBLE
                        activity.viewBinding.constraintPreview.visibility = View.GONE
                        activity.viewBinding.bottomSubassembly.visibility = View.GONE
                    }
                    // 首次預覽檔案的view
                    // Preview file view for the first time
                    2 -> {
                        // Preview hides the toolbar and both lists but leaves bottomSubassembly as
                        // it was.
                        activity.viewBinding.toolbar.visibility = View.GONE
                        activity.viewBinding.constraintPreview.visibility = View.VISIBLE
                        activity.viewBinding.constraintFile.visibility = View.GONE
                        activity.viewBinding.constraintFolder.visibility = View.GONE
                    }
                    // Returns to the file list like case 0, but without animation and without
                    // touching bottomSubassembly.
                    3 -> {
                        activity.viewBinding.toolbar.visibility = View.VISIBLE
                        activity.viewBinding.constraintPreview.visibility = View.GONE
                        activity.viewBinding.constraintFile.visibility = View.VISIBLE
                        activity.viewBinding.constraintFolder.visibility = View.GONE
                    }
                }
            }
            6 -> {
                // With nothing selected, the screen stays open and no result is sent.
                if (activity.viewModel.mediaScanner.isEmpty()) return
                activity.viewModel.selectedIndexLiveData.setValue(1)
                // peek reads the head of resultQueue without removing it and looks for the folder
                // whose name equals the all_videos string, so only videos in that folder can be
                // returned.
                val allVideosFolder = activity.viewModel.resultQueue.peek()?.firstOrNull { folderInfo ->
                    folderInfo.name == getResString(R.string.all_videos)
                }
                // Keeps the videos whose uri string is in mediaScanner, scaling time by 1000 so
                // that 1700 becomes 1700000; folderName falls back to rootPath when no folder is
                // current. A missing queue head or folder gives an empty list, which is still
                // published.
                val results = allVideosFolder?.videoInfo?.filter { video ->
                    activity.viewModel.mediaScanner.contains(video.uri.toString())
                }?.map { video ->
                    SelectionVideoResult(
                        uri = video.uri,
                        name = video.name,
                        paths = video.path,
                        fileType = FolderName.HIDE_VIDEO_FOLDER.mName,
                        time = video.time * 1000,
                        fileSize = video.size,
                        videoTime = video.videoDuration,
                        folderName = (activity.viewModel.loadingState.value
                            ?: activity.viewModel.rootPath)
                    )
                } ?: emptyList()
                // run suspends at its IO step, so the log below does not wait for the screen to
                // close.
                activity.lifecycleScope.launch {
                    FinishSelectionAction(results, activity).run()
                }
                DebugLog.logSecondary("closeSelection", activity.TAG)
            }
            7 -> {
                // This value is the current folder that FolderLoadAction compares against when it
                // flags folders.
                activity.viewModel.loadingState.setValue(event as String)
            }
            8 -> {
                // The event must be a non-null Int.
                activity.viewBinding.selectionNumber.text = (event as Int).toString()
            }
            9 -> {
                // The folder to toggle is the type of the first pending task; a null or empty type
                // does nothing.
                val folderName = activity.viewModel.pendingTasks.firstOrNull()?.type
                if (folderName != null && folderName.isNotEmpty()) {
                    val selected = activity.viewModel.folderSelection.value[folderName]
                    // True calls unselectAll and false calls selectAll; with no entry, the flag
                    // stored under allVideosTitle decides, and a missing entry there also selects
                    // all.
                    when (selected) {
                        true -> activity.unselectAll(folderName)
                        false -> activity.selectAll(folderName)
                        null -> {
                            // 如果沒有找到則使用默認選擇狀態進行處理
                            // 從 folderSelection 中獲取默認選擇狀態
                            val defaultSelection = activity.viewModel.folderSelection.value[activity.viewModel.allVideosTitle]
                            when (defaultSelection) {
                                true -> activity.unselectAll(folderName)
                                else -> activity.selectAll(folderName)
                            }
                        }
                    }
                    DebugLog.logSecondary("allSelection", activity.TAG)
                }
            }
            10 -> {
                // -1 and 0 both dismiss the dialog, 1 shows it with the default loading text, and
                // null or any other value does nothing.
                when (event as Int?) {
                    -1 -> {
                        activity.dismissLoadingDialog()
                    }
                    0 -> {
                        activity.dismissLoadingDialog()
                    }
                    1 -> {
                        activity.loadingDialog.value.show(activity.getString(R.string.default_loading))
                    }
                }
            }
            11 -> {
                // Code 2 later turns state 3 back into 1.
                activity.viewModel.selectionState.setValue(3)
                DebugLog.logSecondary("backOnPreview", activity.TAG)
            }
            else -> {
                // Any code above 11 or below 0 lands here; the event must be a non-null List, and
                // its size becomes the total shown.
                val list = event as List<*>
                activity.adapter.submitList(list)
                activity.viewBinding.textAllNumber.text = list.size.toString()
            }
        }
    }
}
