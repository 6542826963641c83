/*
 * Handles the preview pager's page events for the fragment. When a page is selected or first
 * shown, it stores that page's adapter item as the fragment's current record and loads the image
 * into the page view. When a page is released, it hides that page's file again. The fragment's
 * needHidePath entries are the shared state: a release replaces an entry with a hidden result, and
 * a later selection of that page then loads without the delay.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo.photo_preview

import android.view.View

import androidx.lifecycle.lifecycleScope

import app.filedata.DataSaveFilePreviewMsg
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest

import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType

import listener.ItemClickListener

import java.nio.file.Paths

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhotoPreviewActionListener(private val fragment: PhotoPreviewFragment) : ItemClickListener {
    override fun onPageSelected(position: Int, view: View) {
        fragment.lifecycleScope.launch {
            fragment.nowRoomInfo.value = fragment.adapter?.getItem(position) as app.recyclebin.RecycleBinRecord?
            val data = fragment.needHidePath[position]
            // An entry that exists with state false waits 300 ms before the image loads. A missing
            // entry, or one with state true, loads at once.
            if (data != null && !data.state) {
                delay(300)
                fragment.setImage(position, view)
            } else {
                fragment.setImage(position, view)
            }
        }
    }

    override fun onPageReleased(position: Int) {
        // The enhanced flag follows the current record, so a null record or a null adapter item
        // gives false.
        val request = HideRequest(
            HideOrUnHide.HIDE,
            "file",
            fragment.nowRoomInfo.value?.enhanced == true
        )
        fragment.needHidePath[position]?.path?.let { path ->
            val result = FileHideUtils.processFile(Paths.get(path), request)
            // Only a successful hide replaces the entry with state true and the returned content.
            // On any other result the entry stays as it was.
            if (result.type == ResultType.RESULT_OK) {
                fragment.needHidePath[position] = DataSaveFilePreviewMsg(true, result.content)
            }
        }
    }

    override fun onInitComplete(position: Int, view: View) {
        fragment.nowRoomInfo.value = fragment.adapter?.getItem(position) as app.recyclebin.RecycleBinRecord?
        fragment.setImage(position, view)
    }
}
