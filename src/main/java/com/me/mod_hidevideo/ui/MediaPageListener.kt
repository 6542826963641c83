/*
 * Serves several MediaActivity callbacks with one class, and the kind given at construction picks
 * which one. Kind 0 takes a tab position: 1 and 2 switch the visible group and the bottom-tab
 * highlight between the all-items and folder pages, and 3 swaps in the selection toolbar. Kinds 2
 * to 5 post strings on named ViewHelper event channels. Kind 1 shows an ad, kind 6 shows or hides
 * the bottom group, and any other kind writes a count into the selection toolbar. Every branch
 * casts p1 to the type it expects and returns Unit.
 */
package com.me.mod_hidevideo.ui

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.VibrateUtils
import com.me.mod_hidevideo.R
import com.me.mod_notepad.preview.ViewHelper
import app.ui.DebugLog
import firestore.model.AdClickTracker

// kind selects which of the activity's callbacks this instance handles
class MediaPageListener(val activity: MediaActivity, val kind: Int) : Function1<Any?, Any?> {
    /**
     * None of the casts is checked first, so an argument of the wrong type throws
     * ClassCastException. In kind 0, a null position or one other than 1, 2 or 3 changes nothing.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Int?
                MediaActivity.defaultMode
                when (p1) {
                    // Position 2 shows the default toolbar and the folder group, highlights the
                    // folder tab and dims the all-items tab.
                    2 -> {
                        ViewHelper.show(activity.binding.constraintToolbarDef)
                        ViewHelper.hide(activity.binding.constraintToolbarSelection)
                        ViewHelper.hide(activity.binding.groupAllVideos)
                        ViewHelper.show(activity.binding.groupFolder)

                        // A mediaType of 0 uses the video icon and the "all videos" label. Any
                        // other value uses the photo icon and the "all photos" label.
                        if (activity.mediaType==0) {
                            activity.binding.allVideosImg.setImageResource(R.drawable.ic_video_bottom_not_click)
                            activity.binding.allVideosText.text = ViewHelper.getString(com.almevio.framework.R.string.all_videos)
                        }else{
                            activity.binding.allVideosImg.setImageResource(R.drawable.ic_photo_not_click)
                            activity.binding.allVideosText.text = ViewHelper.getString(com.almevio.framework.R.string.all_photos)
                        }

                        activity.binding.allVideosText.setTextColor(activity.getColor(R.color.bottom_text_not_Click_color))
                        activity.binding.folderImg.setImageResource(R.drawable.ic_folder_bottom_click)
                        activity.binding.folderText.setTextColor(activity.getColor(R.color.bottom_text_color))
                    }

                    // Position 1 is the mirror of 2: the all-items group is shown and its tab
                    // highlighted, and the folder tab is dimmed.
                    1 -> {
                        ViewHelper.show(activity.binding.constraintToolbarDef)
                        ViewHelper.hide(activity.binding.constraintToolbarSelection)
                        ViewHelper.show(activity.binding.groupAllVideos)
                        ViewHelper.hide(activity.binding.groupFolder)

                        if (activity.mediaType==0) {
                            activity.binding.allVideosImg.setImageResource(R.drawable.ic_video_bottom_click)
                            activity.binding.allVideosText.text = ViewHelper.getString(com.almevio.framework.R.string.all_videos)
                            activity.binding.allVideosText.setTextColor(activity.getColor(R.color.bottom_text_color))
                        }else{
                            activity.binding.allVideosImg.setImageResource(R.drawable.ic_photo_click)
                            activity.binding.allVideosText.text = ViewHelper.getString(com.almevio.framework.R.string.all_photos)
                            activity.binding.allVideosText.setTextColor(activity.getColor(R.color.bottom_text_color))
                        }
                        activity.binding.folderImg.setImageResource(R.drawable.ic_folder_bottom_not_click)
                        activity.binding.folderText.setTextColor(activity.getColor(R.color.bottom_text_not_Click_color))
                    }
                    // Position 3 only swaps the two toolbars. Group visibility and tab colors keep
                    // whatever the last position 1 or 2 set.
                    3 -> {
                        ViewHelper.hide(activity.binding.constraintToolbarDef)
                        ViewHelper.show(activity.binding.constraintToolbarSelection)
                    }
                }
            }
            1 -> {
                p1 as View
                MediaActivity.defaultMode
                DebugLog.log("${activity.mediaType} back", "mediaType ac")
                AdClickTracker.showAd(activity)
            }
            // Posts the long-click edit event, then clears isEditPanelStatus and sets
            // mediaTabPosition to 3, the value kind 0 handles as the selection-toolbar state.
            2 -> {
                p1 as View
                MediaActivity.defaultMode
                ViewHelper.eventOf(Any::class.java,"Edit_File_LongClick/videoActivity/videoListFragment").post("Tag/isActivityEvent")
                activity.viewModel.let { vm ->
                    vm.isEditPanelStatus.value = false
                    vm.mediaTabPosition.value = 3
                }
                DebugLog.log("${activity.mediaType} tab1Edit", "mediaType ac")
            }
            // Posts on the folder-list channel. Unlike kind 2, it changes no view model state.
            3 -> {
                p1 as ImageView
                MediaActivity.defaultMode
                ViewHelper.eventOf(Any::class.java,"Edit_File/videoActivity/FolderListFragment").post("Tag/Edit_Folder_Mark/FolderListFragment")
                DebugLog.log("${activity.mediaType} tab2Edit", "mediaType ac")
            }
            4 -> {
                p1 as ImageView
                MediaActivity.defaultMode
                // The finish-selection event carries an empty string as its payload.
                ViewHelper.eventOf(Any::class.java,"Finish_Selection/videoActivity/videoListFragment").post("")
                DebugLog.log("${activity.mediaType} closeImg", "mediaType ac")
            }
            5 -> {
                p1 as View

                MediaActivity.defaultMode

                ViewHelper.eventOf(Any::class.java,"Selection_All_File/videoActivity/videoListFragment").post("")
                // A 20 ms vibration goes with each select-all post.
                VibrateUtils.vibrate(20)
                DebugLog.log("${activity.mediaType} selectionAll", "mediaType ac")
            }
            6 -> {
                // Only true and false are possible after the cast: true shows groupBottomActivity
                // and false hides it.
                p1 as Boolean

                MediaActivity.defaultMode
                p1.let {
                    when (it) {
                        true -> {
                            ViewHelper.show(activity.binding.groupBottomActivity)
                        }
                        false -> {
                            ViewHelper.hide(activity.binding.groupBottomActivity)
                        }
                    }
                }
            }
            else -> {
                // Covers every kind except 0 to 6. The Int is shown as decimal text, for example
                // 12 becomes "12".
                p1 as Int
                MediaActivity.defaultMode
                activity.binding.includedToolbarSelection.selectionNumberText.text = p1.toString()
            }
        }
        return Unit
    }
}
