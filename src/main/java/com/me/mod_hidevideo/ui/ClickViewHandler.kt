package com.me.mod_hidevideo.ui

import android.view.View
import com.me.mod_hidevideo.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Taps on the add button and its menu: each view has its AnimatedClickHandler key (1 the add
 * button, 2 the dimmed background, 3 new folder, 0 add files, 4 camera).
 */
class ClickViewHandler {
    fun handleClickEvent(
        scope: CoroutineScope,
        view: View,
        isExpanded: Ref.BooleanRef,
        activity: MediaActivity,
    ) {
        val key = when (view.id) {
            R.id.add_img -> 1
            R.id.add_fun_background -> 2
            R.id.add_fun_new_folder -> 3
            R.id.add_fun_videos -> 0
            else -> 4
        }
        AnimatedClickHandler(isExpanded, activity, key).invoke(view)
    }
}
