package com.me.mod_recycle_bin

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.recycle.DataRecycleBin
import app.process.ProgressEvents
import app.recyclebin2.HideDatabaseHolder
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.LoadRecycleBinByTypeLambda
import app.recyclebin2.RecycleBinRepository
import com.almevio.framework.R
import app.recyclebin2.HideVideoDao
import com.example.fate.repeats
import com.example.fate.windowShown
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.mod_recycle_bin.base.BaseRecycleFragment
import com.me.mod_recycle_bin.databinding.EmptyFileLayoutBinding
import com.xiaojinzi.component.impl.Router
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The recycle-bin page as the home tile opens it: its tabs, lists, selection and dialogs, on real
 * files and the app's database, with the app's own Application and route tables.
 */
@RunWith(RobolectricTestRunner::class)
class RecycleBinActivityTest {

    @get:Rule
    val temp = TemporaryFolder()

    /** Opens the page as the home grid's recycle-bin tile does: by its route. */
    private fun openBin(): RecycleBinActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("mod_recycle_bin").path("path_recycle_bin/Activity").forward()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RecycleBinActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(RecycleBinActivity::class.java, opened).setup().get()
    }

    /**
     * Runs the main looper until [done], giving the database threads time; with [idle] false the
     * main looper waits, so a background task reads the selection before the page resets it.
     */
    private fun waitFor(idle: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (idle) shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** A hidden photo of [folder] deleted from the hidden list, so it is in the bin. */
    private fun photoInBin(folder: String, name: String): File = runBlocking {
        val now = temp.newFile("$name.hide").apply { writeText(name) }
        val preview = temp.newFile("$name.jpg").apply { writeText(name) }
        HidePhotoDao.insertPhoto(HidePhotoInfo(0L, name, "/sdcard/DCIM/$name", "content://media/3", now.path,
            "photo", 1_000L, preview.path, false, folder, 10L, null, 0))
        HidePhotoDao.moveToRecycleBin(listOf(folder))
        now
    }

    private fun BaseRecycleFragment<*>.item(name: String): Int =
        adapter!!.snapshot().indexOfFirst { (it as DataRecycleBin?)?.oldName == name }

    @Test
    fun deletedPhotoShowsInThePhotoTabAndIsRestoredToItsFolder() {
        val file = photoInBin("Holiday", "sea.jpg")
        runBlocking { LoadRecycleBinByTypeLambda("video").invoke().forEach { RecycleBinRepository.deleteById(it.recordId) } }
        val page = openBin()
        // The tabs let one click through per 200 ms of uptime; the user takes a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val photos = page.photoFragment.value as BaseRecycleFragment<*>

        // The photo tab lists it with its name and the days left.
        waitFor { photos.item("sea.jpg") >= 0 }
        val rv = photos.viewBinding!!.rvMediaList
        waitFor { rv.findViewHolderForAdapterPosition(photos.item("sea.jpg")) != null }
        val row = rv.findViewHolderForAdapterPosition(photos.item("sea.jpg"))!!.itemView
        assertEquals("sea.jpg", row.findViewById<TextView>(com.me.mod_recycle_bin.R.id.rv_file_name).text.toString())
        assertEquals("15", row.findViewById<TextView>(com.me.mod_recycle_bin.R.id.rv_recycle_time).text.toString())

        // The video tab has nothing: its empty layout shows.
        page.binding.tabVideo.performClick()
        val videos = page.videoFragment.value as BaseRecycleFragment<*>
        waitFor { videos.viewBinding?.frameEmptyLayout?.childCount == 1 }
        assertEquals(videos.emptyContentLayout.root, videos.viewBinding!!.frameEmptyLayout.getChildAt(0))

        // Back on photos: a long press selects the photo, restore puts it back into its folder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.tabPhoto.performClick()
        waitFor { photos.isVisible }
        row.performLongClick()
        waitFor(idle = false) { photos.faViewModel.isSelectionMode }
        waitFor { page.viewModel.tabState.value == true && photos.faViewModel.itemLoader.contains(photos.adapter!!.snapshot()[photos.item("sea.jpg")]!!.recordId) }
        // The count follows the selection on the main looper.
        waitFor { photos.viewBinding!!.includeSelection.selectionNumberText.text.toString() == "1" }
        photos.viewBinding!!.groupRestore.performClick()
        waitFor(idle = false) { runBlocking { HidePhotoDao.getPhotosInFolders(listOf("Holiday")) }.any { it.nowPosition == file.path } }
        waitFor { page.viewModel.tabState.value == false && photos.item("sea.jpg") < 0 }
        assertTrue(file.exists())
    }

    @Test
    fun emptyingTheBinAsksFirstThenDeletesForGood() {
        runBlocking { LoadRecycleBinByTypeLambda("photo").invoke().forEach { RecycleBinRepository.deleteById(it.recordId) } }
        val file = photoInBin("Old", "cat.jpg")
        val page = openBin()
        val photos = page.photoFragment.value as BaseRecycleFragment<*>
        waitFor { photos.item("cat.jpg") >= 0 }

        page.binding.imgDeleteAll.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Empty", dialog.findViewById<TextView>(R.id.text_yes).text.toString())
        assertEquals("Cancel", dialog.findViewById<TextView>(R.id.text_no).text.toString())
        assertEquals("Empty all files in the Recycle Bin?", dialog.findViewById<TextView>(R.id.text_remind).text.toString())
        dialog.findViewById<TextView>(R.id.text_yes).performClick()

        waitFor { !file.exists() && runBlocking { LoadRecycleBinByTypeLambda("photo").invoke() }.isEmpty() }
        waitFor { photos.viewBinding?.frameEmptyLayout?.childCount == 1 }
        assertFalse(File(file.path.replace(".hide", ".jpg")).exists())
    }

    @Test
    fun selectedVideosAreDeletedForGoodAfterTheOptionDialog() {
        runBlocking { LoadRecycleBinByTypeLambda("video").invoke().forEach { RecycleBinRepository.deleteById(it.recordId) } }
        val files = listOf("a.mp4", "b.mp4").map { name ->
            val now = temp.newFile("$name.hide").apply { writeText(name) }
            val preview = temp.newFile("$name.jpg").apply { writeText(name) }
            HideVideoDao.insertHideVideo(HideVideoInfo(0L, name, "/sdcard/$name", "content://media/9", now.path,
                "video", 1_000L, preview.path, false, "Films", 20L, 5_000L, 0))
            now
        }
        runBlocking { HideVideoDao.moveToRecycleBin(listOf("Films")) }
        val page = openBin()
        // The tab and the rows let one click through per 200 ms of uptime; the user takes a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.tabVideo.performClick()
        val videos = page.videoFragment.value as BaseRecycleFragment<*>
        waitFor { videos.isVisible && videos.item("a.mp4") >= 0 && videos.item("b.mp4") >= 0 }
        val rv = videos.viewBinding!!.rvMediaList
        fun row(name: String) = rv.findViewHolderForAdapterPosition(videos.item(name))?.itemView

        // A long press starts the selection with one video; a tap adds the other.
        waitFor { row("a.mp4") != null && row("b.mp4") != null }
        row("a.mp4")!!.performLongClick()
        waitFor(idle = false) { videos.faViewModel.isSelectionMode }
        waitFor { videos.faViewModel.itemLoader.queue.size == 1 }
        row("b.mp4")!!.performClick()
        waitFor { videos.viewBinding!!.includeSelection.selectionNumberText.text.toString() == "2" }

        // A hide earlier in this session ended with its marker, which the progress flow replays.
        runBlocking { ProgressEvents.emitProgress(-1) }
        // Delete asks first, in the option dialog's words for the selection.
        videos.viewBinding!!.groupDelete.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Delete the selected items permanently?", dialog.findViewById<TextView>(R.id.text_remind).text.toString())
        assertEquals("Delete", dialog.findViewById<TextView>(R.id.text_yes).text.toString())
        // The database is held, so the job stops at its first record.
        val database = HideDatabaseHolder.database.openHelper.writableDatabase
        database.beginTransaction()
        lateinit var progress: Dialog
        try {
            dialog.findViewById<TextView>(R.id.text_yes).performClick()
            // Its progress dialog stays while the job runs: its animation repeats, which the hide's end
            // marker would have stopped.
            waitFor { ShadowDialog.getLatestDialog().let { progress = it; it.isShowing && it.findViewById<View>(R.id.text_now_num) != null } }
            assertTrue(progress.repeats())
            // It names no hide or unhide: the layout's own label and animation stay.
            assertEquals("Processing files", progress.findViewById<TextView>(R.id.text_process_type).text.toString())
            assertEquals("0", progress.findViewById<TextView>(R.id.text_now_num).text.toString())
        } finally {
            database.setTransactionSuccessful()
            database.endTransaction()
        }
        // The job's own end stops the repeat; with its window shown the dialog closes.
        waitFor { files.none { it.exists() } && runBlocking { LoadRecycleBinByTypeLambda("video").invoke() }.isEmpty() && !progress.repeats() }
        progress.windowShown()
        waitFor { !progress.isShowing }
        assertNull(HideVideoDao.findByOldName("a.mp4"))
        waitFor { videos.viewBinding?.frameEmptyLayout?.getChildAt(0) == videos.emptyContentLayout.root }
    }
}
