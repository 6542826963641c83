/*
 * Sends an event to one of four screens, chosen by kind. Kinds 0 and 2 start the add-folder flow
 * on the photo or video folder fragment. Kind 1, and any other value, take the selected files from
 * a SelectHideFileData event and pass a hide request for photos or videos to that screen's view
 * model. target must have the type that kind expects, or the cast throws.
 */
package com.me.mod_hidevideo.ui.photo.folder

import app.hidefile.HideRequest
import app.preview.ActivityUtils2
import v1.EventObserver
import com.me.mod_hidevideo.ui.photo.in_folder_photo.FolderListInfoByPhotoActivity
import com.me.mod_hidevideo.ui.video.folder.FolderListFragment
import com.me.mod_hidevideo.ui.video.in_folder_video.HideListInFolderByVideoActivity
import com.almevio.framework.dataclass.SelectHideFileData
import com.almevio.framework.hidefile.HideOrUnHide

// Shared observer: kind selects the target type and the action taken on an event.
class FolderActionListener(private val target: Any, private val kind: Int) : EventObserver<Any?>() {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as PhotoFolderFragment).addFolder()
            1 -> {
                // A null event or a null data list returns here, before target is cast.
                val arrayList = (value as SelectHideFileData?)?.data ?: return
                val activity = target as FolderListInfoByPhotoActivity
                // It acts only when this activity is on top of ActivityUtils2.activityStack (its
                // last) and the list is not empty.
                if (ActivityUtils2.activityStack.last() != activity || arrayList.isEmpty()) return
                val viewModel = activity.mViewModel
                // The request carries HIDE, the "photo" type and false, and covers the whole
                // selected list.
                viewModel.startProcessing(arrayList, HideRequest(HideOrUnHide.HIDE, "photo", false))
            }
            2 -> (target as FolderListFragment).addFolder()
            else -> {
                val arrayList = (value as SelectHideFileData?)?.data ?: return
                val activity = target as HideListInFolderByVideoActivity
                // This is the same top-of-stack and non-empty check as the photo branch.
                if (ActivityUtils2.activityStack.last() != activity || arrayList.isEmpty()) return
                val viewModel = activity.mViewModel
                viewModel.submitVideos(arrayList, HideRequest(HideOrUnHide.HIDE, "video", false))
            }
        }
    }
}
