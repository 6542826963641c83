package com.me.mod_fileselection

import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.folder.AllFolderNameProvider
import app.preview3.FolderInfo
import app.recyclebin2.HideVideoDao
import com.almevio.framework.dataclass.SelectHideFileData
import com.almevio.framework.dataclass.SelectionVideoResult
import com.android.providers.media.MediaProvider
import com.me.mod_fileselection.video.VideoSelectionActivity
import com.me.mod_notepad.preview.ViewHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ContentProviderController

/** The video picker over a gallery of real files, as the media screen's add button opens it. */
@RunWith(RobolectricTestRunner::class)
class VideoPickerTest {

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun video(root: File, path: String, modified: Long) =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(path); setLastModified(modified) }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
    }

    @Test
    fun picksVideosFromTheGalleryForTheTargetFolder() {
        val app = RuntimeEnvironment.getApplication()
        val root = File(app.getExternalFilesDir(null), "gallery")
        val a = video(root, "Camera/a.mp4", 1_000_000L)
        val b = video(root, "Camera/b.mp4", 2_000_000L)
        val c = video(root, "Trips/c.mp4", 3_000_000L)
        File(root, "Camera/note.txt").writeText("not a video")
        ContentProviderController.of(MediaProvider(root)).create("media")
        val target = AllFolderNameProvider.defaultFolderName
        // The app's start makes the default hidden folder.
        until("the default folder") { HideVideoDao.getAllFolderNames().contains(target) }

        val results = ArrayList<SelectHideFileData>()
        ViewHelper.liveEvent(SelectHideFileData::class.java, "selection_video_result").observeForever { results += it }
        val intent = Intent(app, VideoSelectionActivity::class.java).putExtra("jump/selection/activity", 0)
        val activity = Robolectric.buildActivity(VideoSelectionActivity::class.java, intent).setup().get()
        val binding = activity.binding

        // Newest first in the grid; the gallery's folders by name, with all videos among them.
        until("the grid") { binding.rcFile.adapter!!.itemCount == 3 }
        until("the folders") { binding.rcFolder.adapter!!.itemCount == 3 }
        val folders = (0 until 3).map { (binding.rcFolder.adapter as base.BaseListAdapter<*, *>).getItem(it) as FolderInfo }
        assertEquals(listOf("All videos" to 3, "Camera" to 2, "Trips" to 1), folders.map { it.type to it.number })
        until("the target folder") { activity.viewModel.loadingState.value == target }

        // Tick c (first) and a (last), then confirm.
        val grid = binding.rcFile.laidOut()
        for (position in listOf(0, 2)) {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.img_click).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        until("the count") { activity.viewModel.loadState.value == 2 }
        binding.constraintHideButton.performClick()
        until("the result") { results.isNotEmpty() }

        fun picked(file: File, id: Long) = SelectionVideoResult(
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), file.name, file.path,
            "video", file.lastModified() / 1000, file.length(), 0L, target
        )
        assertEquals(listOf(picked(c, 4), picked(a, 1)), results.single().data)
        assertTrue(activity.isFinishing)
    }
}
