/*
 * Exercises the video picker under Robolectric over real files served by a media provider on a
 * test folder. The tests cover picking and confirming, rereading the gallery after a recreate,
 * unticking, per-folder grids with select-all, the back key's steps, and hiding into a folder
 * chosen in a dialog. openPicker writes three videos plus a text file, registers the provider,
 * waits for the default hidden folder and opens the picker by its route. It keeps the controller
 * in picker so that one test can recreate the activity. The helpers tap with a one-second gap,
 * tick a grid row's check view, and read each row's name together with its isClick mark.
 */
package com.me.mod_fileselection

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.folder.AllFolderNameProvider
import app.preview3.FileInfo
import app.preview3.FolderInfo
import base.BaseListAdapter
import fileselection.video.callbacks.ViewClickAction
import android.view.KeyEvent
import app.folder.adapter.FolderAdapter
import app.recyclebin2.HideVideoDao
import com.me.lib_room.entity.HideVideoInfo
import com.me.mod_hidevideo.ui.MediaActivity
import com.almevio.framework.dataclass.SelectHideFileData
import com.android.providers.media.MediaProvider
import com.me.mod_fileselection.video.VideoSelectionActivity
import com.me.mod_notepad.preview.ViewHelper
import com.xiaojinzi.component.impl.Router
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** The video picker over a gallery of real files, as the media screen's add button opens it. */
@RunWith(RobolectricTestRunner::class)
class VideoPickerTest {

    /**
     * Set by openPicker; tests that add files after opening the picker read it, so openPicker must
     * run first.
     */
    private lateinit var root: File
    /**
     * Kept so that a test can recreate the same activity after openPicker returns.
     */
    private lateinit var picker: ActivityController<VideoSelectionActivity>

    /** A gallery of Camera/a.mp4, Camera/b.mp4 and Trips/c.mp4 (oldest to newest), and the picker on it. */
    private fun openPicker(): VideoSelectionActivity {
        val app = RuntimeEnvironment.getApplication()
        root = File(app.getExternalFilesDir(null), "gallery")
        galleryFile(root, "Camera/a.mp4", 1_000_000L)
        galleryFile(root, "Camera/b.mp4", 2_000_000L)
        galleryFile(root, "Trips/c.mp4", 3_000_000L)
        // A non-video file in a gallery folder. The grid still shows three rows and Camera still
        // counts 2.
        File(root, "Camera/note.txt").writeText("not a video")
        // Registers the provider over root under the media store's authority, so the picker's
        // video queries reach these files.
        ContentProviderController.of(MediaProvider(root)).create("media")
        // The app's start makes the default hidden folder.
        until("the default folder") { HideVideoDao.getAllFolderNames().contains(AllFolderNameProvider.defaultFolderName) }
        // The hidden video list's add button opens it by its route.
        Router.with(app).host("mod_fileselection").path("file_video_selection/Activity")
            .putInt("jump/selection/activity", 0).forward()
        picker = Robolectric.buildActivity(VideoSelectionActivity::class.java, shadowOf(app).nextStartedActivity)
        val activity = picker.setup().get()
        // Three grid rows and three folder rows: the all-videos entry, Camera and Trips.
        until("the grid") { activity.binding.rcFile.adapter!!.itemCount == 3 }
        until("the folders") { activity.binding.rcFolder.adapter!!.itemCount == 3 }
        return activity
    }

    /** A tap a second after the last one, as the debounced buttons take them. */
    private fun View.tap() {
        // Moves the main looper's clock forward one second before clicking, so a button that
        // ignores quick repeats accepts this click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        performClick()
    }

    /**
     * Ticks the row through its img_click view rather than the row itself. The grid is laid out
     * first so the holder exists, and the looper is idled afterwards so the tick's update lands.
     */
    private fun VideoSelectionActivity.tick(position: Int) {
        binding.rcFile.laidOut().findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.img_click).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pairs each grid row's name with its isClick value; the tests expect 1 for a ticked row and
     * -1 for an unticked one.
     */
    private fun VideoSelectionActivity.gridNames() =
        (0 until binding.rcFile.adapter!!.itemCount).map {
            ((binding.rcFile.adapter as BaseListAdapter<*, *>).getItem(it) as FileInfo).name to
                (binding.rcFile.adapter as BaseListAdapter<*, *>).getItem(it)!!.let { i -> (i as FileInfo).isClick }
        }

    @Test
    fun picksVideosFromTheGalleryForTheTargetFolder() {
        val results = ArrayList<SelectHideFileData>()
        ViewHelper.liveEvent(SelectHideFileData::class.java, "selection_video_result").observeForever { results += it }
        val activity = openPicker()
        val binding = activity.binding
        val target = AllFolderNameProvider.defaultFolderName
        val (a, c) = File(root, "Camera/a.mp4") to File(root, "Trips/c.mp4")

        // Newest first in the grid; the gallery's folders by name, with all videos among them.
        val folders = (0 until 3).map { (binding.rcFolder.adapter as BaseListAdapter<*, *>).getItem(it) as FolderInfo }
        assertEquals(listOf("All videos" to 3, "Camera" to 2, "Trips" to 1), folders.map { it.type to it.number })
        // loadingState holds the target folder's name once the picker has it, and each picked
        // result carries that name.
        until("the target folder") { activity.viewModel.loadingState.value == target }

        // Tick c (first) and a (last), then confirm.
        activity.tick(0)
        activity.tick(2)
        // loadState carries the picked count, which is 2 after ticking c and a.
        until("the count") { activity.viewModel.loadState.value == 2 }
        binding.constraintHideButton.tap()
        until("the result") { results.isNotEmpty() }

        val base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Results come in tick order, c then a: c.mp4 at media store row 4 and a.mp4 at row 1
        // under the video content uri.
        assertEquals(listOf(picked(base, c, 4, "video", target), picked(base, a, 1, "video", target)), results.single().data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTurnedPickerListsEachVideoOnceAndTheGalleryFoldersAsTheyAreNow() {
        openPicker()
        // A video taken meanwhile, in a folder of its own.
        galleryFile(root, "Clips/d.mp4", 4_000_000L)
        // Turning the device makes the screen anew over the same view model, and it reads the
        // gallery again.
        val turned = picker.recreate().get()
        // Waits only for some rows to appear, then gives the reload another second before the
        // names are compared.
        until("the grid") { turned.binding.rcFile.adapter!!.itemCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Four names, newest first with d on top, and each video listed once.
        assertEquals(listOf("d.mp4", "c.mp4", "b.mp4", "a.mp4"), turned.gridNames().map { it.first })
        until("the new folder") { turned.binding.rcFolder.adapter!!.itemCount == 4 }
    }

    @Test
    fun aSecondTickTakesTheVideoOutAndNothingPickedKeepsThePickerOpen() {
        val activity = openPicker()
        activity.tick(1)
        // A second tick on the same row takes b out again, so every row reads -1.
        activity.tick(1)
        until("the marks") { activity.gridNames() == listOf("c.mp4" to -1, "b.mp4" to -1, "a.mp4" to -1) }
        // The count falls back to 0, and with it the hide button is disabled.
        until("no count") { activity.viewModel.loadState.value == 0 }
        assertFalse(activity.binding.constraintHideButton.isEnabled)
        // Calling ViewClickAction(activity, 6) directly with a null view must not finish the
        // activity either while nothing is picked.
        ViewClickAction(activity, 6).invoke(null)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aChosenGalleryFolderShowsOnlyItsVideosAndSelectAllTogglesThem() {
        val activity = openPicker()
        // Folder row 1 is Camera, after the all-videos entry at 0. The grid narrows to Camera's
        // two videos, newest first, and the header shows the folder's name.
        activity.binding.rcFolder.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        until("the Camera grid") { activity.gridNames().map { it.first } == listOf("b.mp4", "a.mp4") }
        assertEquals("Camera", activity.binding.changeFolderText.text.toString())
        // selectionState reads 0 once a folder has been chosen from the list.
        assertEquals(0, activity.viewModel.selectionState.value)

        // The first select-all marks both Camera rows 1 and counts 2. A second select-all a second
        // later clears both rows back to -1.
        activity.binding.allSelection.tap()
        until("all ticked") { activity.gridNames() == listOf("b.mp4" to 1, "a.mp4" to 1) }
        until("the count") { activity.viewModel.loadState.value == 2 }
        activity.binding.allSelection.tap()
        until("none ticked") { activity.gridNames() == listOf("b.mp4" to -1, "a.mp4" to -1) }
    }

    @Test
    fun backStepsOutOfTheFolderListAndThePreviewBeforeLeaving() {
        val activity = openPicker()
        // With selectionState 1, back returns false and resets it to 0.
        activity.viewModel.selectionState.value = 1
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(0, activity.viewModel.selectionState.value)
        // With selectionState 2, back returns false and sets 3. In neither case does the activity
        // finish.
        activity.viewModel.selectionState.value = 2
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(3, activity.viewModel.selectionState.value)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theFolderChosenInTheDialogIsWhereThePickedVideoIsHidden() {
        val app = RuntimeEnvironment.getApplication()
        // All-files access, which hiding asks for; a hidden folder besides the default one.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        until("the default folder") { HideVideoDao.getAllFolderNames().contains(AllFolderNameProvider.defaultFolderName) }
        // A record in folder Holidays gives the folder dialog a second folder beside the default
        // one.
        HideVideoDao.insertHideVideo(HideVideoInfo(".", ".", ".", ".", AllFolderNameProvider.ALL_FOLDERS, 1L, ".", false, "Holidays", 0, null))
        // The media screen's video list takes the picker's result.
        Router.with(app).host("mod_hide_file").path("hide_file/Activity").putInt("playMedia_int", 0).forward()
        // The media screen is built before the picker so that it is already observing when the
        // picker posts its result.
        Robolectric.buildActivity(MediaActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = openPicker()
        until("the target folder") { activity.viewModel.loadingState.value == AllFolderNameProvider.defaultFolderName }

        activity.tick(0)
        activity.binding.constraintFolderButton.tap()
        // The folder dialog lists two rows, and the test finds Holidays by title rather than by
        // position.
        val folders = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rc_selection_folder).laidOut()
        val row = (0 until 2).single { (folders.adapter as FolderAdapter).getItem(it)!!.title == "Holidays" }
        folders.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        until("the chosen folder") { activity.binding.selectionFolder.text.toString() == "Holidays" }
        activity.binding.constraintHideButton.tap()

        val clip = File(root, "Trips/c.mp4")
        // The video counts as hidden once the original c.mp4 is gone and a record keyed by its old
        // name exists. That record's folder is the dialog's choice, not the default target.
        until("the video hidden") { !clip.exists() && HideVideoDao.findByOldName("c.mp4") != null }
        assertEquals("Holidays", HideVideoDao.findByOldName("c.mp4")!!.folderName)
    }
}
