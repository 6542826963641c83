/*
 * Drives the hide module's in-folder screens end to end under Robolectric, on files actually
 * hidden with FileHideUtils and rows written through HideVideoDao and HidePhotoDao. Screens are
 * opened by Router routes: forward() leaves the intent on the shadow application, and start builds
 * the named activity from it so the route's extras arrive. Helpers tap views and then advance the
 * main looper's clock, so debounced clicks, frames and posted results run. waitUntil polls a
 * condition while both the fake clock and real time move. Assertions read back files, DAO lookups,
 * MMKV stores and Robolectric's shadow toasts, dialogs and started services.
 */
package com.me.mod_hidevideo.ui

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.analytics.AppSettings
import app.analytics.MmkvHolderC
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.recyclebin2.LoadRecycleBinByTypeLambda
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.publicstring.folder.FolderName
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.me.lib_media.PlayVideoActivity
import com.me.lib_media.ShowPhotoActivity
import com.android.providers.media.MediaProvider
import com.me.mod_fileselection.galleryFile
import com.me.mod_fileselection.laidOut
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import com.me.mod_fileselection.video.VideoSelectionActivity
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.mod_hidevideo.ui.base.folder.BaseFolderHideFragment
import com.me.mod_hidevideo.ui.base.infolder_activity.BaseInFolderActivity
import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderFragment
import com.me.mod_hidevideo.ui.photo.folder.SaveFolderInBackgroundLambda
import com.me.mod_hidevideo.ui.photo.in_folder_photo.photo_preview.PhotoPreviewFragment
import com.me.mod_hidevideo.ui.video.folder.addFolderInfo
import com.me.mod_hidevideo.ui.video.in_folder_video.videoplay.PreviewVideoFragment
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.Router
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import androidx.paging.PagingSource
import app.elviza.HidePhotoDataSource
import app.sort2.SortVideoDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Inside a hidden folder: its list, the paged preview, the add route, the standalone viewers and
 * the in-list dialogs, on real hidden files and the app's Room tables, opened by the routes the
 * app uses. Each test keeps to its own folder and file names.
 */
@RunWith(RobolectricTestRunner::class)
class InFolderJobsTest {
    /**
     * A getter rather than a stored field, so each access returns the application Robolectric set
     * up for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Content of every file the helpers hide: 64 bytes counting up from 0. Previews can compare
     * bytes after unhiding, and the info dialog shows the size as 64.00 B.
     */
    private val bytes = ByteArray(64) { it.toByte() }

    /** [name] written under the app's hidden dir [dir] and hidden there as the hide job does. */
    private fun hide(dir: FolderName, name: String): String {
        // Writes the plain file under filesDir/<dir.mName>, making the directory first. apply
        // returns the File itself, so the chain yields the written file.
        val original = File(File(app.filesDir, dir.mName).apply { mkdirs() }, name).apply { writeBytes(bytes) }
        // A HIDE request returns the hidden file's path as content, and that path becomes
        // nowPosition in the rows below. The !! fails the test at once if hiding gave no path.
        return FileHideUtils.processFile(original.toPath(), HideRequest(HideOrUnHide.HIDE, "file", false)).content!!
    }

    /**
     * Hides [name] and inserts a video row in [folder] with the original name, a public-storage
     * path, a time of 1,000 and the byte count as size. The row is then read back by name, so the
     * caller gets it as stored, id included.
     */
    private fun hiddenVideo(folder: String, name: String): HideVideoInfo {
        val now = hide(FolderName.HIDE_VIDEO_FOLDER, name)
        // The insert reports success as a Boolean; asserting it stops the test before the lookup
        // by name can return null.
        assertTrue(HideVideoDao.insertHideVideo(HideVideoInfo(0L, name, "/sdcard/Movies/$name", "content://media/7", now,
            "video", 1_000L, now, false, folder, bytes.size.toLong(), 5_000L, 0)))
        // The lookup is by original name, so every test uses file names no other test uses.
        return HideVideoDao.findByOldName(name)!!
    }

    /**
     * The same steps for a photo under the photo hide folder, inserted through the photo table.
     */
    private fun hiddenPhoto(folder: String, name: String): HidePhotoInfo {
        val now = hide(FolderName.HIDE_PHOTO_FOLDER, name)
        assertTrue(HidePhotoDao.insertPhoto(HidePhotoInfo(0L, name, "/sdcard/DCIM/$name", "content://media/8", now,
            "photo", 1_000L, now, false, folder, bytes.size.toLong(), null, 0)))
        return HidePhotoDao.getPhotoByOldName(name)!!
    }

    /**
     * Polls [check] until it holds, failing after about ten seconds of wall time. [what] is either
     * a label or a lambda that builds one. The lambda runs only on timeout, so the message shows
     * state at the moment of failure, such as the URI then playing.
     */
    private fun waitUntil(what: Any, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("waited for ${(what as? () -> Any?)?.invoke() ?: what}")
            // The clock moves too: frames (layout) and the screen's delayed clicks run on it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Real sleep lets work on other threads move on between checks, since idling the
            // looper only runs main-thread work.
            Thread.sleep(10)
        }
        // A final idle runs whatever the last change posted, so callers continue with the screen
        // settled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap, and the time the screen's debounced and delayed clicks take. */
    private fun press(view: View) {
        view.performClick()
        // Tests that need more than these 300 ms of looper time add their own idleFor, as the add
        // menu and the video picker do with one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The in-folder screen of [folder], as the folders tab opens it. */
    private fun openFolder(path: String, folder: String): BaseInFolderActivity<*> {
        // The folder name goes in as a string extra under this key; the started intent is taken
        // from the shadow application, not launched.
        Router.with(app).host("mod_hide_file").path(path).putString("folderName/Activity/Fa", folder).forward()
        return start(shadowOf(app).nextStartedActivity) as BaseInFolderActivity<*>
    }

    /** The in-folder screen of [folder], opened from the folders tab of the media screen for [media] (0 videos, 1 photos). */
    private fun fromMediaScreen(media: Int, folder: String): BaseInFolderActivity<*> {
        // The folder as the tab's add menu makes it.
        runBlocking { if (media == 0) addFolderInfo(folder) else SaveFolderInBackgroundLambda(folder).saveFolderInBackground() }
        // The home grid's tile opens the media screen by its route.
        Router.with(app).host("mod_hide_file").path("hide_file/Activity").putInt("playMedia_int", media).forward()
        // Media 0 or 1 travels as playMedia_int and picks which media screen opens.
        val page = start(shadowOf(app).nextStartedActivity) as MediaActivity
        // Pressing folderConstraint shows the folders tab. single() then fails if there is no
        // folder-list fragment or more than one.
        press(page.binding.folderConstraint)
        val folders = page.supportFragmentManager.fragments.filterIsInstance<BaseFolderHideFragment<*>>().single()
        // Recomputed on each call: the folder's index in the view model's list, then its view
        // holder. The holder stays null until the RecyclerView has laid that row out, which is
        // what the wait below polls for.
        val row = { folders.viewModel.folders.value?.indexOfFirst { it.folderName == folder }
            ?.let { folders.binding!!.folderRc.findViewHolderForAdapterPosition(it) } }
        waitUntil("the folder's row") { row() != null }
        press(row()!!.itemView)
        // The folder row starts the in-folder screen by its own intent, read from the shadow
        // application like the routes above.
        return start(shadowOf(app).nextStartedActivity) as BaseInFolderActivity<*>
    }

    private fun start(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        // Builds the activity the intent names, passing the intent so its extras reach onCreate.
        // setup() takes it through create, start, postCreate, resume and visible, and the idle
        // runs what those steps posted.
        return Robolectric.buildActivity(screen, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Waits for the holder at adapter [position] (counted from 0 in the list's current order),
     * then presses its row.
     */
    private fun InFolderFragment<*>.tap(position: Int) {
        val rc = getTheBinding()!!.hideListRc
        waitUntil("row $position") { rc.findViewHolderForAdapterPosition(position) != null }
        press(rc.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Selection mode with the rows at [positions] chosen. */
    private fun InFolderFragment<*>.choose(vararg positions: Int) {
        // After this, taps toggle rows in the choice instead of opening them. The rename test
        // relies on this: it chooses 0 and 1, then tap(1) leaves one.
        press(getTheBinding()!!.imgLayoutEdit)
        positions.forEach { tap(it) }
    }

    /**
     * Depth-first texts of every TextView under [view], in child order. EditText and Button are
     * TextViews, so their text counts too; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the app's toast (its own tips layout). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    /**
     * The newest dialog Robolectric saw, asserted to be showing, so a dismissed dialog from an
     * earlier step fails the test instead of being clicked.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun Dialog.click(id: Int) {
        // Clicks the view with this id inside the dialog, with the same clock advance as any other
        // press.
        press(findViewById(id))
    }

    /**
     * Reels folder by direct route. The one video's preview unhides it next to its hidden file
     * under the original name and plays that copy. Info shows its fields, and back hides it again.
     * Delete then moves the row out of the videos table into the video recycle bin.
     */
    @Test
    fun aFoldersVideoPlaysUnhiddenInPlaceShowsItsInfoAndGoesToTheBin() {
        // Written before the screen opens so the stored value for this key is the same in every
        // run; each video-folder test does the same.
        AppSettings.store.encode("folder_Layout_MangerKey", false)
        val video = hiddenVideo("Reels", "reel.mp4")
        val screen = openFolder("hide_video_list_by_folder/Activity", "Reels")
        val list = screen.folderFragment as InFolderFragment<*>

        list.tap(0)
        // viewMode 2 is the preview page and 1 the list page, as this wait and the one after back
        // show.
        waitUntil("the preview page") { screen.viewModel.viewMode.value == 2 }
        val preview = screen.hiddenFragment as PreviewVideoFragment
        // The unhidden copy is expected in the hidden file's own directory under oldName, e.g.
        // hidden at <dir>/<hidden name>, shown at <dir>/reel.mp4.
        val shown = File(File(video.nowPosition!!).parent, "reel.mp4")
        waitUntil("the video unhidden in place") { shown.exists() }
        assertArrayEquals(bytes, shown.readBytes())
        // The player's item is a file URI for that unhidden copy, not the hidden path.
        assertEquals(android.net.Uri.fromFile(shown), preview.mExoPlayer!!.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(preview.mBinding!!.rcPreview.findViewById<ViewGroup>(com.me.mod_hidevideo.R.id.fr_play_video)
            .getChildAt(0) is StyledPlayerView)

        press(preview.mBinding!!.imageView5)
        val info = texts(dialog().window!!.decorView)
        // The record's time of 1,000 ms after the epoch, formatted year/month/day in the default
        // locale and time zone, so the expected day matches the machine the test runs on.
        val day = java.text.SimpleDateFormat("yyyy/M/d", java.util.Locale.getDefault()).format(java.util.Date(1_000L))
        // containsAll ignores order and extra labels. The message prints every text found in the
        // dialog if the check fails.
        assertTrue(info.toString(), info.containsAll(listOf("reel.mp4", "video", day, "64.00 B", "/sdcard/Movies/reel.mp4")))

        press(preview.mBinding!!.backButton)
        waitUntil("the list page") { screen.viewModel.viewMode.value == 1 }
        // Leaving the preview removes the unhidden copy, while the hidden file stays at
        // nowPosition.
        assertFalse(shown.exists())
        assertTrue(File(video.nowPosition).exists())

        list.choose(0)
        press(list.getTheBinding()!!.addProcessLayout.delete)
        // Delete asks for confirmation; text_yes is that dialog's accept button.
        dialog().click(com.almevio.framework.R.id.text_yes)
        waitUntil("the video in the bin") { HideVideoDao.findById(video.recordId) == null }
        // The bin row keeps the same nowPosition as the deleted video row.
        assertTrue(runBlocking { LoadRecycleBinByTypeLambda("video").invoke() }.any { it.nowPosition == video.nowPosition })
    }

    /**
     * Pages folder from the media screen. The preview starts on the second row and is swiped to
     * the first, which must then play from its own unhidden copy while the second's copy is gone.
     */
    @Test
    fun thePreviewOpenedOnTheSecondRowSwipesBackToTheFirst() {
        AppSettings.store.encode("folder_Layout_MangerKey", false)
        listOf("page1.mp4", "page2.mp4").forEach { hiddenVideo("Pages", it) }
        val screen = fromMediaScreen(0, "Pages")
        (screen.folderFragment as InFolderFragment<*>).tap(1)
        waitUntil("the preview page") { screen.viewModel.viewMode.value == 2 }
        val preview = screen.hiddenFragment as PreviewVideoFragment
        // Each preview page holds a RecycleBinRecord, and its unhidden copy sits beside
        // nowPosition under oldName.
        fun shown(page: Int) = (preview.adapter!!.getItem(page) as RecycleBinRecord).let { File(File(it.nowPosition!!).parent, it.oldName!!) }
        fun playing() = preview.mExoPlayer!!.currentMediaItem?.localConfiguration?.uri
        // The message lambda reports the URI playing at timeout.
        waitUntil({ "the second file playing: ${playing()}" }) { playing() == android.net.Uri.fromFile(shown(1)) }

        // A swipe back to the first page unhides and plays its file, and hides the second again.
        preview.mBinding!!.rcPreview.smoothScrollToPosition(0)
        waitUntil({ "the first file playing: ${playing()}" }) { playing() == android.net.Uri.fromFile(shown(0)) }
        assertArrayEquals(bytes, shown(0).readBytes())
        assertFalse(shown(1).exists())
    }

    /**
     * Photo folder Outings. The preview unhides kitten.jpg, and back hides it again. Move sends it
     * to Keepsakes through the folder picker. Restore from Keepsakes then starts the processing
     * service with an unhide request.
     */
    @Test
    fun aFoldersPhotoIsPreviewedUnhiddenThenMovedAndPutBack() {
        AppSettings.store.encode("photo_folder_Layout_MangerKey", false)
        // Both folders must exist before the move dialog can list Keepsakes as a target.
        runBlocking { listOf("Outings", "Keepsakes").forEach { SaveFolderInBackgroundLambda(it).saveFolderInBackground() } }
        val photo = hiddenPhoto("Outings", "kitten.jpg")
        val screen = openFolder("hide_photo_list_by_folder/Activity", "Outings")
        val list = screen.folderFragment as InFolderFragment<*>

        list.tap(0)
        waitUntil("the preview page") { screen.viewModel.viewMode.value == 2 }
        val shown = File(File(photo.nowPosition!!).parent, "kitten.jpg")
        waitUntil("the photo unhidden in place") { shown.exists() }
        assertArrayEquals(bytes, shown.readBytes())
        press((screen.hiddenFragment as PhotoPreviewFragment).mBinding!!.backButton)
        // Both halves are checked: the unhidden copy gone and the hidden file still there.
        waitUntil("the photo hidden again") { !shown.exists() && File(photo.nowPosition).exists() }

        list.choose(0)
        press(list.getTheBinding()!!.addProcessLayout.move)
        // The folder dialog may show after a delay, so this waits for any showing dialog before
        // dialog() asserts on it.
        waitUntil("the folders") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val folders = dialog().findViewById<androidx.recyclerview.widget.RecyclerView>(com.almevio.framework.R.id.rc_folder)
        // Rows are found by the folder name in their texts, not by position. The message prints
        // adapter count, child count and size to tell an empty list from one not yet laid out.
        waitUntil({ "the folder rows: ${folders.adapter?.itemCount} / ${folders.childCount} ${folders.width}x${folders.height}" }) {
            (0 until folders.childCount).any { "Keepsakes" in texts(folders.getChildAt(it)) }
        }
        press(folders.getChildAt((0 until folders.childCount).first { "Keepsakes" in texts(folders.getChildAt(it)) }))
        // Moving changes folderName only; the row is still found by its original name.
        waitUntil("the photo moved") { HidePhotoDao.getPhotoByOldName("kitten.jpg")!!.folderName == "Keepsakes" }

        val album = openFolder("hide_photo_list_by_folder/Activity", "Keepsakes")
        val albumList = album.folderFragment as InFolderFragment<*>
        albumList.choose(0)
        press(albumList.getTheBinding()!!.addProcessLayout.restore)
        // Restore confirms with text_sure, a different id from delete's text_yes.
        dialog().click(com.almevio.framework.R.id.text_sure)
        // Only the service start and the shared TaskStatus are checked, not the file: the
        // selection must hold just this photo's id and the request must be UNHIDE.
        val job = shadowOf(app).nextStartedService
        assertEquals(ProcessFileServiceName, job.component!!.className)
        assertEquals(listOf(photo.recordId), processing.TaskStatus.selectedFiles!!.map { it.id })
        assertEquals(HideOrUnHide.UNHIDE, processing.TaskStatus.request!!.hideOrShow)
    }

    /**
     * Picks folder, once per kind: video at index 0, then photo at 1. Add leads to that kind's
     * gallery picker, the one file is ticked and hidden, and its row must be in Picks with the
     * gallery's time.
     */
    @Test
    fun filesPickedInTheGalleryAreHiddenInTheFolderOpenedFromTheMediaScreen() {
        // Hiding asks for all-files access; the gallery is real files that the media store serves.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        // Sets the MANAGE_EXTERNAL_STORAGE app op to allowed for this app's uid and package.
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        val gallery = File(app.getExternalFilesDir(null), "gallery")
        // The third argument, 5,000,000 for the clip and 6,000,000 for the snap, comes back as the
        // record time in the last assertion.
        val picks = listOf(galleryFile(gallery, "Camera/clip.mp4", 5_000_000L), galleryFile(gallery, "Camera/snap.jpg", 6_000_000L))
        // A MediaProvider over the gallery directory, registered under the media authority, so the
        // pickers' queries find these two files.
        ContentProviderController.of(MediaProvider(gallery)).create("media")

        // The index doubles as the media kind passed to fromMediaScreen; the folder is created
        // again for each kind's folder list.
        for ((media, file) in picks.withIndex()) {
            val screen = fromMediaScreen(media, "Picks")
            val list = screen.folderFragment as InFolderFragment<*>

            // Add, the gallery picker for this kind, the file ticked and confirmed.
            press(list.getTheBinding()!!.imgAddFile)
            // The add menu's view model turning isCameraEnabled true is the point the test waits
            // for; the extra second lets delayed work finish before the system-file entry is
            // pressed.
            waitUntil("the add menu") { list.getTheViewModel().isCameraEnabled.value == true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            press(list.getTheBinding()!!.constraintAddSystemFile)
            // The picker is started by the folder screen, so its intent is read from that
            // activity's shadow, not the application's.
            when (val picker = start(shadowOf(screen).nextStartedActivity)) {
                is VideoSelectionActivity -> {
                    waitUntil("the video grid") { picker.binding.rcFile.adapter!!.itemCount == 1 }
                    // In the video grid the tick is img_click inside the row, and loadState
                    // reaching 1 is awaited. In the photo grid the row itself ticks, and the
                    // selection counter reading 1 is awaited.
                    press(picker.binding.rcFile.laidOut().findViewHolderForAdapterPosition(0)!!.itemView
                        .findViewById(com.me.mod_fileselection.R.id.img_click))
                    waitUntil("the video ticked") { picker.viewModel.loadState.value == 1 }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    press(picker.binding.constraintHideButton)
                }
                is PhotoSelectionActivity -> {
                    waitUntil("the photo grid") { picker.binding.rcFile.adapter!!.itemCount == 1 }
                    press(picker.binding.rcFile.laidOut().findViewHolderForAdapterPosition(0)!!.itemView)
                    waitUntil("the photo ticked") { picker.binding.selectionNumber.text.toString() == "1" }
                    press(picker.binding.constraintHideButton)
                }
            }

            // Hidden in the open folder, dated as the gallery dates it (milliseconds).
            val record = { if (media == 0) HideVideoDao.findByOldName(file.name)?.let { it.folderName to it.time }
                else HidePhotoDao.getPhotoByOldName(file.name)?.let { it.folderName to it.time } }
            // Done when the gallery file is gone and the row exists.
            waitUntil({ "${file.name} hidden: ${record()}" }) { !file.exists() && record() != null }
            // 5,000,000 + media × 1,000,000: 5,000,000 for the clip, 6,000,000 for the snap.
            assertEquals("Picks" to 5_000_000L + media * 1_000_000L, record())
        }
    }

    /**
     * The standalone viewers are reached as the files tab reaches them: the test unhides the file,
     * routes with mediaPath, enhanced false and the id, then checks the file is hidden again after
     * the activity is torn down.
     */
    @Test
    fun theStandaloneViewersShowTheUnhiddenFileAndHideItAgainOnLeaving() {
        val video = hiddenVideo("Solo", "walk.mp4")
        // The files tab unhides the file, then routes to the viewer with its path, mode and id.
        val path = FileHideUtils.processFile(File(video.nowPosition!!).toPath(), HideRequest(HideOrUnHide.UNHIDE, "file", false)).content!!
        Router.with(app).host("lib_media").path("play_video/Activity").putString("mediaPath", path)
            .putBoolean("enhanced", false).putLong("id", video.recordId).forward()
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup()
        val viewer = controller.get()
        // The player's item is mediaPath parsed as a URI.
        assertEquals(android.net.Uri.parse(path), viewer.player!!.currentMediaItem!!.localConfiguration!!.uri)
        // While the viewer is open, the record id is stored in MMKV under idkey.
        assertEquals(video.recordId, MmkvHolderC.store.decodeLong("idkey", -1L))

        // pause, stop and destroy in lifecycle order; the unhidden file is already gone once
        // destroy returns.
        controller.pause().stop().destroy()
        assertFalse(File(path).exists())
        // Hidden again under the name it had; the stored path is written again, then the pending id cleared.
        waitUntil("the pending id cleared") { MmkvHolderC.store.decodeLong("idkey", 0L) == -1L }
        // nowPosition is read from the table again rather than taken from video.
        assertTrue(File(HideVideoDao.findById(video.recordId)!!.nowPosition!!).exists())

        val photo = hiddenPhoto("Solo", "sun.jpg")
        val shown = FileHideUtils.processFile(File(photo.nowPosition!!).toPath(), HideRequest(HideOrUnHide.UNHIDE, "file", false)).content!!
        Router.with(app).host("lib_media").path("show_photo/Activity").putString("mediaPath", shown)
            .putBoolean("enhanced", false).putLong("id", photo.recordId).forward()
        val photoViewer = Robolectric.buildActivity(ShowPhotoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The photo viewer keeps the routed path as imagePath.
        assertEquals(shown, photoViewer.get().imagePath)
        photoViewer.pause().stop().destroy()
        assertFalse(File(shown).exists())
        // The photo's hidden file is back at the nowPosition it had before viewing.
        assertTrue(File(photo.nowPosition).exists())
    }

    /**
     * Renames folder with two videos. With both chosen, rename is hidden. Once one is left, empty
     * and "." are each refused with a toast, and a valid name renames only the chosen row.
     */
    @Test
    fun renameHidesForSeveralFilesRefusesEmptyAndDotAndRenamesOne() {
        AppSettings.store.encode("folder_Layout_MangerKey", false)
        val files = listOf(hiddenVideo("Renames", "first.mp4"), hiddenVideo("Renames", "second.mp4"))
        val screen = openFolder("hide_video_list_by_folder/Activity", "Renames")
        val list = screen.folderFragment as InFolderFragment<*>

        fun rename(name: String) {
            press(list.getTheBinding()!!.addProcessLayout.rename)
            val d = dialog()
            d.findViewById<EditText>(com.almevio.framework.R.id.edit_rename).setText(name)
            d.click(com.almevio.framework.R.id.rename_dialog_ok)
        }
        val notSupported = app.getString(com.me.mod_hidevideo.R.string.Renaming_to_this_name_is_not_supported)
        list.choose(0, 1)
        // Rename is GONE with two chosen, so rename() is only called after tap(1) leaves one.
        assertEquals(View.GONE, list.getTheBinding()!!.addProcessLayout.rename.visibility)
        list.tap(1)
        for (bad in listOf("", ".")) {
            // Cleared before each attempt so toast() reads the toast this attempt showed, not an
            // earlier one.
            ShadowToast.reset()
            rename(bad)
            assertEquals(notSupported, toast())
        }
        // items() is the current choice; single() asserts exactly one remains, and its id is the
        // row to watch.
        val chosen = list.getTheViewModel().items()!!.single().hideRoomInfo
        rename("holiday.mp4")
        waitUntil("the renamed record") { HideVideoDao.findById(chosen.id)!!.oldName == "holiday.mp4" }
        val other = files.single { it.recordId != chosen.id }
        // The other file keeps its original name.
        assertEquals(other.oldName, HideVideoDao.findById(other.recordId)!!.oldName)
    }

    /**
     * Presses folder. A long press enters selection mode with that row chosen; select-all then
     * chooses both rows, and pressing it again clears the choice.
     */
    @Test
    fun aLongPressChoosesTheFileAndSelectAllChoosesEveryFileThenNone() {
        AppSettings.store.encode("folder_Layout_MangerKey", false)
        val files = listOf(hiddenVideo("Presses", "press1.mp4"), hiddenVideo("Presses", "press2.mp4"))
        val list = openFolder("hide_video_list_by_folder/Activity", "Presses").folderFragment as InFolderFragment<*>
        val rc = list.getTheBinding()!!.hideListRc
        waitUntil("row 1") { rc.findViewHolderForAdapterPosition(1) != null }
        rc.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        fun chosen() = list.getTheViewModel().items().orEmpty().map { it.hideRoomInfo.id }.toSet()
        // The pressed row's id comes from the adapter's snapshot at position 1, so the check holds
        // whichever file the list places second.
        val pressed = (rc.adapter as hidevideo.list.SelectionItemHolder).snapshot()[1]!!.id
        waitUntil({ "the pressed file chosen: ${chosen()} ${list.getTheViewModel().isSelectionMode.value}" }) {
            chosen() == setOf(pressed) && list.getTheViewModel().isSelectionMode.value == true
        }
        // The toolbar counter shows one chosen.
        assertEquals("1", list.getTheBinding()!!.layoutToolbarSelection.selectionNumberText.text.toString())

        press(list.getTheBinding()!!.layoutToolbarSelection.selectionAll)
        waitUntil({ "every file chosen: ${chosen()}" }) { chosen() == files.map { it.recordId }.toSet() }
        // The same button toggles back: with every file chosen, a second press clears them all.
        press(list.getTheBinding()!!.layoutToolbarSelection.selectionAll)
        waitUntil({ "none chosen: ${chosen()}" }) { chosen().isEmpty() }
    }

    /** The photos named [names] as the photos tab's source lists them now. */
    private fun sortedPhotos(names: List<String>): List<String?> = runBlocking {
        // One refresh page of up to 500 rows with no key, filtered to this test's names in source
        // order. Each call builds a fresh source, so the order it shows comes from state kept
        // outside any one source.
        val page = HidePhotoDao.getSortedPhotos().load(PagingSource.LoadParams.Refresh(null, 500, false))
        (page as PagingSource.LoadResult.Page).data.map { (it as HidePhotoInfo).oldName }.filter { it in names }
    }

    /**
     * Sorts folder. Each press on a row of the sort dialog must set that row's state and reorder
     * the photo source, and a new dialog must open with the last order.
     */
    @Test
    fun theSortDialogTogglesEachOrderAndTheListFollowsIt() {
        val names = listOf("b.jpg", "c.jpg", "a.jpg")
        // i = 0, 1, 2 gives b, c, a times 1,000, 1,001, 1,002 and sizes 300, 200, 100, so name,
        // time and size each give a different order.
        names.forEachIndexed { i, name ->
            assertTrue(HidePhotoDao.insertPhoto(HidePhotoInfo(0L, name, "/sdcard/$name", null, "/x/$name", "photo",
                1_000L + i, "/x/$name", false, "Sorts", (3L - i) * 100, null, 0)))
        }
        // Stored before the dialog opens; with this value the dialog starts at timeSortState 2.
        AppSettings.store.encode("photoList_Key", "T2_T1")
        val screen = openFolder("hide_photo_list_by_folder/Activity", "Sorts")
        val source = HidePhotoDataSource()
        val sort = SortVideoDialog(screen as androidx.fragment.app.FragmentActivity, 2)
        // Each change is passed to a separate data source through updateSortType.
        sort.onSortChanged = { source.updateSortType(it) }
        sort.show()
        assertEquals(2, sort.timeSortState)

        val rows = listOf(sort.binding.sortName.root, sort.binding.sortTime.root, sort.binding.sortSize.root)
        // Presses name, name, time, size, size, time, recording the three states and the photo
        // order after each press.
        val seen = listOf(0, 0, 1, 2, 2, 1).map { row ->
            press(rows[row])
            listOf(sort.nameSortState, sort.timeSortState, sort.sizeSortState) to sortedPhotos(names)
        }
        // Traced: name 1 gives a,b,c and 2 gives c,b,a. Time 1 gives b,c,a, by time 1,000 to
        // 1,002. Size 1 gives a,c,b, by size 100 to 300, and size 2 reverses it to b,c,a. Pressing
        // a row sets the other two rows to 0, and time pressed after size comes back at 1.
        assertEquals(listOf(
            listOf(1, 0, 0) to listOf("a.jpg", "b.jpg", "c.jpg"),
            listOf(2, 0, 0) to listOf("c.jpg", "b.jpg", "a.jpg"),
            listOf(0, 1, 0) to listOf("b.jpg", "c.jpg", "a.jpg"),
            listOf(0, 0, 1) to listOf("a.jpg", "c.jpg", "b.jpg"),
            listOf(0, 0, 2) to listOf("b.jpg", "c.jpg", "a.jpg"),
            listOf(0, 1, 0) to listOf("b.jpg", "c.jpg", "a.jpg"),
        ), seen)
        // Opened again, the dialog shows the order last chosen.
        assertEquals(1, SortVideoDialog(screen, 2).timeSortState)
    }

    private companion object {
        /**
         * Compared as a string with the class name of the service the restore started.
         */
        const val ProcessFileServiceName = "com.me.mod_hidevideo.ui.service.ProcessFileService"
    }
}
