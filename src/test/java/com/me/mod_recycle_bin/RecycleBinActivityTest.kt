package com.me.mod_recycle_bin

import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.recycle.DataRecycleBin
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.LoadRecycleBinByTypeLambda
import app.recyclebin2.RecycleBinRepository
import com.almevio.framework.R
import com.me.lib_room.entity.HidePhotoInfo
import com.me.mod_recycle_bin.base.BaseRecycleFragment
import com.me.mod_recycle_bin.databinding.EmptyFileLayoutBinding
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.Router
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The recycle-bin page as the home tile opens it: its tabs, lists, selection and dialogs, on real
 * files and the app's database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecycleBinActivityTest {

    @get:Rule
    val temp = TemporaryFolder()

    @Before
    fun routes() {
        Component.init("recycle", "mod_recycle_bin")
    }

    /** Runs the main looper until [done], giving the database threads time. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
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
        // The home grid's tile opens the page by its route.
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("mod_recycle_bin").path("path_recycle_bin/Activity").forward()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RecycleBinActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(RecycleBinActivity::class.java, opened).setup().get()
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
        page.binding.tabPhoto.performClick()
        waitFor { photos.isVisible }
        row.performLongClick()
        waitFor { page.viewModel.tabState.value == true && photos.faViewModel.itemLoader.contains(photos.adapter!!.snapshot()[photos.item("sea.jpg")]!!.recordId) }
        assertEquals("1", photos.viewBinding!!.includeSelection.selectionNumberText.text.toString())
        photos.viewBinding!!.groupRestore.performClick()
        waitFor { runBlocking { HidePhotoDao.getPhotosInFolders(listOf("Holiday")) }.any { it.nowPosition == file.path } }
        waitFor { page.viewModel.tabState.value == false && photos.item("sea.jpg") < 0 }
        assertTrue(file.exists())
    }

    @Test
    fun emptyingTheBinAsksFirstThenDeletesForGood() {
        runBlocking { LoadRecycleBinByTypeLambda("photo").invoke().forEach { RecycleBinRepository.deleteById(it.recordId) } }
        val file = photoInBin("Old", "cat.jpg")
        val page = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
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
}
