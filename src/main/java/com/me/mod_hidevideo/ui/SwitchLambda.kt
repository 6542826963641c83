/*
 * Dispatches a single callback to one of nine behaviors chosen by caseIndex, casting the argument
 * and the three captured values to the types that branch expects. Cases 1, 3, 6 and 7 build
 * another callable from the same three captures and pass the argument on. The other branches
 * switch tabs in MediaActivity, cache a loaded bitmap and show it, toggle a preview item's
 * selection, refresh a list row, and store a new search url. Captures must match the chosen case's
 * types, or the casts throw ClassCastException.
 */
package com.me.mod_hidevideo.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.transient__2
import androidx.recyclerview.widget.RecyclerView
import com.me.mod_browser.R.string
import com.me.mod_fileselection.video.VideoSelectionActivity
import com.almevio.framework.R.drawable
import app.bookmark.ImageLoadContext
import i9.BitmapCache
import kotlin.jvm.internal.Ref
import app.ui.DebugLog
import qa.CustomSearch
import app.preview3.PreviewState
import ta.SearchSettingsController
import ta.SummaryUpdater
import browser.BookmarkEntry
import browser.BookmarkItem

/* One Function1 shared by several callers; caseIndex picks the behavior and the captured values. */
class SwitchLambda(
    val outerThis: Any?,
    val capturedFirst: Any?,
    val capturedThird: Any?,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts only its own values, so a mismatch fails only when that branch runs.
     */
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                // A null position, or any value other than 1 or 2, matches no branch, and nothing
                // happens.
                val position = p0 as Int?
                val f = MediaActivity.TAB_VIDEO
                val activity = outerThis as MediaActivity
                val photoFrag = capturedFirst as transient__2?
                val videoFrag = capturedThird as transient__2?
                when (position) {
                    1 -> {
                        // Positions 1 and 2 run the same steps with the two fragments in swapped
                        // roles. A call is skipped when its fragment is null, and class__3 always
                        // follows. Both view-model tabs then receive the same position.
                        val ftVideo = androidx.fragment.app.if__2(activity.supportFragmentManager)
                        if (photoFrag != null) ftVideo.case__3(photoFrag)
                        if (videoFrag != null) ftVideo.this__3(videoFrag)
                        ftVideo.class__3()
                        activity.viewModel.videoTab.select(1)
                        activity.viewModel.photoTab.select(1)
                    }
                    2 -> {
                        val ftPhoto = androidx.fragment.app.if__2(activity.supportFragmentManager)
                        if (videoFrag != null) ftPhoto.case__3(videoFrag)
                        if (photoFrag != null) ftPhoto.this__3(photoFrag)
                        ftPhoto.class__3()
                        activity.viewModel.videoTab.select(2)
                        activity.viewModel.photoTab.select(2)
                    }
                }
                return
            }
            // A new AddMenuToggle is built from the same captures on every call.
            1 -> AddMenuToggle(outerThis, capturedFirst, capturedThird)(p0)
            2 -> {
                val bitmap = p0 as Bitmap
                val ctx = outerThis as ImageLoadContext
                val entry = capturedFirst as BookmarkItem
                val imageView = capturedThird as ImageView
                // The bitmap is cached under the bookmark's url before the tag check, so it is
                // stored even when the view is not updated.
                val cache = ctx.cache as BitmapCache
                val url = (entry as BookmarkEntry).url
                cache.put(url, bitmap)

                // A view whose tag now holds a different url keeps its current image.
                if (imageView.tag == url) {
                    imageView.setImageBitmap(bitmap)
                }
                return
            }
            3 -> HomePageFill(outerThis, capturedFirst, capturedThird)(p0)
            4 -> {
                val view = p0 as View
                val f = VideoSelectionActivity.TAB_PHOTO
                val activity = outerThis as VideoSelectionActivity
                // The IntRef is read at click time, so its current element is used rather than the
                // value at creation.
                val pos = capturedFirst as Ref.IntRef
                val imgClick = capturedThird as ImageView
                val vm = activity.viewModel as PreviewState
                val selections = vm.selections
                // A null or -1 entry means unselected, and 1 means selected. On a first tap, the
                // uri string is added, 1 is stored and the click icon is shown. A second tap
                // removes the uri, stores -1 and shows the not-click icon. Any other stored value
                // matches neither branch.
                when (selections[activity.adapter.items()[pos.element].uri]) {
                    null, -1 -> {
                        vm.scanner.addToSelection(activity.adapter.items()[pos.element].uri.toString())
                        selections[activity.adapter.items()[pos.element].uri] = 1
                        imgClick.setImageResource(drawable.ic_system_folder_click)
                    }

                    1 -> {
                        vm.scanner.removeFromSelection(activity.adapter.items()[pos.element].uri.toString())
                        selections[activity.adapter.items()[pos.element].uri] = -1
                        imgClick.setImageResource(drawable.ic_selection_not_click)
                    }
                }
                // This runs after either branch and also when no branch matched.
                vm.updateButtons()
                vm.saveState()
                DebugLog.debug("imgPreviewClick", activity.selectedFolder.toString())
                return
            }
            5 -> {
                val index = p0 as Int?
                val f = VideoSelectionActivity.TAB_PHOTO
                val mainList = outerThis as RecyclerView
                val pos = capturedFirst as Ref.IntRef
                val activity = capturedThird as VideoSelectionActivity
                try {
                    // A null index makes !! throw NullPointerException, which the catch logs. The
                    // preview refreshes only when the index equals pos.element.
                    mainList.w(index!!)
                    if (index == pos.element) {
                        activity.refreshPreview(pos)
                    }
                } catch (e: Exception) {
                    // Any exception from w or refreshPreview ends up here and is logged with the
                    // selected folder.
                    DebugLog.error("data not refreshed in time index out of", activity.selectedFolder.toString())
                }
                return
            }
            6 -> LongPressReport(outerThis, capturedFirst, capturedThird)(p0)
            7 -> CustomAgentUpdate(outerThis, capturedFirst, capturedThird)(p0)
            else -> {
                // The else branch handles caseIndex 8 and every value outside 0 to 8.
                val newSearch = p0 as String
                val ctrl = outerThis as SearchSettingsController
                val updater = capturedFirst as SummaryUpdater
                val prefs = capturedThird as CustomSearch

                // The url is stored before the summary is built from prefs and passed to the
                // updater.
                ctrl.agentSettings.searchUrl = newSearch
                updater.update(ctrl.buildSummary(prefs))
                return
            }
        }
    }
}
