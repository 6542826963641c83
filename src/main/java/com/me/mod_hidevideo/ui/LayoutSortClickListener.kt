/*
 * Handles two taps on the media screen through one Function1, with a private kind choosing the
 * branch. Kind 0 flips the view model's layoutFlag, swaps the icon and saves the new value under
 * "layout_Manger_Key". Kind 1 posts the view's payload on the "Sort_File/..." event channel. The
 * two public constructors take the same arguments in opposite order, and that order alone sets the
 * kind.
 */
package com.me.mod_hidevideo.ui

import android.view.View
import android.widget.ImageView
import com.me.mod_hidevideo.R
import com.me.mod_notepad.preview.ViewHelper
import app.ui.DebugLog
import app.analytics.AppSettings

// kind 0 toggles the list layout, kind 1 posts the sort event
class LayoutSortClickListener private constructor(val kind: Int, val activity: MediaActivity, val view: ImageView) :Function1<Any?,Any?>{

    /**
     * Putting the view first selects kind 1, the sort branch.
     */
    constructor(view: ImageView, activity: MediaActivity):this(1,activity,view)
    /**
     * Putting the activity first selects kind 0, the layout toggle.
     */
    constructor(activity: MediaActivity, view: ImageView):this(0,activity,view)

    /**
     * Always returns Unit. p1 is cast to a view type, so an argument of any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                MediaActivity.defaultMode
                (p1 as ImageView)
                DebugLog.log("${activity.mediaType} sort Grid or Linear", "mediaType ac")

                // A null flag is handled like true, so the first tap on an unset flag sets it to
                // false, shows ic_view_short and stores false.
                when (activity.viewModel.layoutFlag.value) {
                    true, null -> {
                        activity.viewModel.layoutFlag.value = false
                        view.setImageResource(R.drawable.ic_view_short)
                        AppSettings.store.encode("layout_Manger_Key", false)
                    }
                    false -> {
                        activity.viewModel.layoutFlag.value = true
                        view.setImageResource(R.drawable.ic_view_big)
                        // The stored value is always the same as the new layoutFlag value.
                        AppSettings.store.encode("layout_Manger_Key", true)
                    }
                }
            }
            else -> {
                p1 as View
                MediaActivity.defaultMode
                ViewHelper.payloadOf(view)
                ViewHelper.eventOf(Any::class.java,"Sort_File/videoActivity/videoListFragment").post(ViewHelper.payloadOf(view))
                DebugLog.log("${activity.mediaType} Sort_File", "mediaType ac")
            }
        }
        return Unit
    }
}
