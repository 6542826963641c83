/*
 * Runs the photo picker under Robolectric over three real files, served by a media provider built
 * on a test folder, and opens it by the route the hidden photo list uses. openPicker writes the
 * files with fixed modification times, registers the provider, waits for the default hidden
 * folder, routes to the picker and waits until the grid and the folder list each hold three rows.
 * The tests then tap rows and preview controls, wait on the screen's own counters with until, and
 * compare the posted selection against results built by picked.
 */
package com.me.mod_fileselection

import android.provider.MediaStore
import android.view.View
import app.folder.AllFolderNameProvider
import app.photo.FolderInfo
import app.recyclebin2.HidePhotoDao
import base.BaseListAdapter
import com.almevio.framework.dataclass.SelectHideFileData
import com.android.providers.media.MediaProvider
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import com.me.mod_notepad.preview.ViewHelper
import com.xiaojinzi.component.impl.Router
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ContentProviderController

/** The photo picker over a gallery of real files, as the hidden photo list's add button opens it. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {

    /**
     * Lazy so that the application exists before the path is read. JUnit makes a new instance for
     * each test, and every openPicker call rewrites the files under this root.
     */
    private val root by lazy { File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gallery") }

    /** A gallery of Camera/a.jpg, Camera/b.jpg and Trips/c.jpg (oldest to newest), and the picker on it. */
    private fun openPicker(): ActivityController<PhotoSelectionActivity> {
        val app = RuntimeEnvironment.getApplication()
        galleryFile(root, "Camera/a.jpg", 1_000_000L)
        galleryFile(root, "Camera/b.jpg", 2_000_000L)
        galleryFile(root, "Trips/c.jpg", 3_000_000L)
        // Registers the provider over root under the media store's authority, so the picker's
        // media queries reach these three files.
        ContentProviderController.of(MediaProvider(root)).create("media")
        // The picker targets the default hidden folder, so the photo table must list that folder
        // before routing.
        until("the default folder") { HidePhotoDao.getFolderNames().contains(AllFolderNameProvider.defaultFolderName) }

        Router.with(app).host("mod_fileselection").path("file_photo_selection/Activity")
            .putInt("jump/selection/activity", 0).forward()
        // The started intent carries "jump/selection/activity" = 0 from the route into the screen.
        val picker = Robolectric.buildActivity(PhotoSelectionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        until("the grid") { picker.get().binding.rcFile.adapter!!.itemCount == 3 }
        until("the folders") { picker.get().binding.rcFolder.adapter!!.itemCount == 3 }
        return picker
    }

    /**
     * Reads every folder row through the adapter as FolderInfo, so each row's type (the folder's
     * label) and number (its photo count) can be compared.
     */
    private fun PhotoSelectionActivity.folders() =
        (0 until binding.rcFolder.adapter!!.itemCount).map { (binding.rcFolder.adapter as BaseListAdapter<*, *>).getItem(it) as FolderInfo }

    @Test
    fun picksTwoPhotosFromTheGalleryForTheTargetFolder() {
        val results = ArrayList<SelectHideFileData>()
        ViewHelper.getLiveEvent(SelectHideFileData::class.java, "selection_photo_result").observeForever { results += it }
        val activity = openPicker().get()
        val (a, c) = File(root, "Camera/a.jpg") to File(root, "Trips/c.jpg")
        val target = AllFolderNameProvider.defaultFolderName
        val binding = activity.binding
        // The all-photos entry counts all 3 files, Camera counts a and b, and Trips counts c.
        assertEquals(listOf("All photos" to 3, "Camera" to 2, "Trips" to 1), activity.folders().map { it.type to it.number })
        until("the target folder") { activity.viewModel.pendingAction.value == target }

        // Newest first: tap c (first) in the grid and tick a (last) in its preview, then confirm.
        binding.rcFile.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until("one picked") { binding.selectionNumber.text.toString() == "1" }
        // Tapping the whole row picks the photo, while tapping img_big in a row opens the preview
        // instead, here at a's row, the last in the grid.
        binding.rcFile.laidOut().findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.img_big).performClick()
        // The preview settles on a's page (the third photo).
        until("a's preview page") { binding.rcPreview.laidOut(); binding.textNowNumber.text.toString() == "3" }
        // The preview's pick control adds the photo on the shown page, a, which brings the count
        // to 2.
        binding.imgPreviewClick!!.performClick()
        until("two picked") { binding.selectionNumber.text.toString() == "2" }
        binding.constraintHideButton.performClick()
        until("the result") { results.isNotEmpty() }

        val base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The expected list is in pick order, c then a, with c at media store row 3 and a at row 1
        // under the images uri. picked fills in each file's name, path, modification time and
        // length.
        assertEquals(listOf(picked(base, c, 3, "photo", target), picked(base, a, 1, "photo", target)), results.single().data)
        // Posting the result also finishes the picker.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTurnedPickerListsEachPhotoOnceAndTheGalleryFoldersAsTheyAreNow() {
        val picker = openPicker()
        // A photo taken meanwhile, in a folder of its own.
        galleryFile(root, "Clips/d.jpg", 4_000_000L)
        // Turning the device makes the screen anew over the same view model, and it reads the
        // gallery again.
        val turned = picker.recreate().get()
        // The folder list is read again: the new Clips folder comes between Camera and Trips, and
        // the all-photos count rises to 4.
        until("the new folder") { turned.folders().map { it.type to it.number } ==
            listOf("All photos" to 4, "Camera" to 2, "Clips" to 1, "Trips" to 1) }
        // The grid has four rows rather than the three it had before plus the four now there, so
        // no photo appears twice.
        until("the grid") { turned.binding.rcFile.adapter!!.itemCount == 4 }
    }
}
