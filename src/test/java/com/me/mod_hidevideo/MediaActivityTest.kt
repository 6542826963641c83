/*
 * Tests the media screen for hidden videos and photos under Robolectric. The screen is opened by
 * its route with playMedia_int 0 for videos or 1 for photos, and every screen opened is destroyed
 * after the test. emptyTables fixes the stored options and clears both hidden-file tables before
 * each test. Most steps poll with waitFor, which advances the main looper 50 ms at a time while
 * worker threads run, then inspect the file and folder fragments, their view models, the latest
 * dialog and the file system. Jobs handed to ProcessFileService are built and run by
 * runStartedService, since Robolectric only records a started service.
 */
package com.me.mod_hidevideo

import android.app.AppOpsManager
import android.app.Dialog
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppSettings
import app.media3.MediaFiles
import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import com.almevio.framework.dataclass.SelectHideFileData
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.databinding.WidgetTipsToastBinding
import com.example.fate.repeats
import com.example.fate.windowShown
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.mod_hidevideo.ui.MediaActivity
import com.me.mod_hidevideo.ui.base.file_list.BaseHideFragment
import com.me.mod_hidevideo.ui.base.folder.BaseFolderHideFragment
import com.me.mod_hidevideo.ui.photo.folder.SaveFolderInBackgroundLambda
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.me.mod_hidevideo.ui.video.in_folder_video.HideListInFolderByVideoActivity
import com.me.mod_notepad.preview.ViewHelper
import com.xiaojinzi.component.impl.Router
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import processing.TaskStatus

/** The media screen as the home grid's Videos and Photos tiles open it, through MyApplication. */
@RunWith(RobolectricTestRunner::class)
class MediaActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every screen opened, so that close can take each one through pause, stop and destroy after
     * the test.
     */
    private val opened = ArrayList<ActivityController<MediaActivity>>()

    @Before
    fun emptyTables() {
        // The stored options get fixed values before each test. The sort test's first tap depends
        // on the photo sort key starting at ".".
        AppSettings.store.encode("layout_Manger_Key", false)
        AppSettings.store.encode("processDialogKey/dialog", true)
        AppSettings.store.encode("sort_videoList_Key", ".")
        AppSettings.store.encode("photoList_Key", ".")
        // Deletes every row from the photo table (elviZa) and the video table through the Room
        // database's writable handle, so no records carry over between tests.
        HidePhotoDao.getDao().database.openHelper.writableDatabase.execSQL("DELETE FROM elviZa")
        HideVideoDao.getDao().database.openHelper.writableDatabase.execSQL("DELETE FROM hideVideo")
    }

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /** Turns the main looper (and its clock) until [get] gives a value, giving the worker threads time. */
    private fun <T> waitFor(get: () -> T?): T {
        // Returns the first value that is neither null nor false, so the same helper serves
        // Boolean conditions and lookups. After 15 seconds it fails with AssertionError.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Opens the screen as the tile does: route mod_hide_file/hide_file/Activity with playMedia_int. */
    private fun open(media: Int): MediaActivity {
        // The route's started intent must name MediaActivity before it is replayed into
        // buildActivity.
        Router.with(app).host("mod_hide_file").path("hide_file/Activity").putInt("playMedia_int", media).forward()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MediaActivity::class.java, intent).also { opened += it }.setup().get()
    }

    /**
     * Each screen is expected to hold exactly one files fragment and one folders fragment; single
     * fails on zero or two.
     */
    private fun MediaActivity.files() = supportFragmentManager.fragments.filterIsInstance<BaseHideFragment<*>>().single()
    private fun MediaActivity.folders() = supportFragmentManager.fragments.filterIsInstance<BaseFolderHideFragment<*>>().single()
    /**
     * The names come from the adapter's current snapshot, so they cover only items already loaded.
     */
    private fun BaseHideFragment<*>.names() = mAdapter!!.snapshot().items.map { it.oldName }
    /**
     * Scrolls to row i and polls until its holder is bound, then returns the row's view.
     */
    private fun BaseHideFragment<*>.row(i: Int) =
        waitFor { binding!!.rvHideList.run { scrollToPosition(i); findViewHolderForAdapterPosition(i) } }.itemView
    /**
     * Finds the folder by name in the view model's list. An index of -1 yields no holder, so
     * waitFor keeps polling until the folder appears.
     */
    private fun BaseFolderHideFragment<*>.row(name: String) = waitFor {
        val i = viewModel.folders.value!!.indexOfFirst { it.folderName == name }
        binding!!.folderRc.findViewHolderForAdapterPosition(i)
    }.itemView

    /** A long press chooses the folder [name] once its files are counted. */
    private fun BaseFolderHideFragment<*>.choose(name: String) {
        // Waits until the named folder's itemNumber is above 0 before the long press.
        waitFor { viewModel.folders.value?.firstOrNull { it.folderName == name }?.itemNumber?.let { it > 0 } }
        row(name).performLongClick()
    }

    /**
     * Returns the latest dialog only while it is showing; a closed latest dialog counts as none
     * and polling goes on.
     */
    private fun dialog(): Dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    private fun <V : View> Dialog.view(id: Int): V = findViewById(id)

    /**
     * Paths are built from the name, and later lookups use that name through getPhotoByOldName.
     */
    private fun photo(name: String, size: Long, time: Long, folder: String = "All") = HidePhotoDao.insertPhoto(
        HidePhotoInfo(0L, name, "/sdcard/DCIM/$name", ".", "/hidden/$name", "photo", time, ".", false, folder, size, null, 0))

    private fun video(name: String) = HideVideoDao.insertHideVideo(
        HideVideoInfo(name, "/sdcard/Movies/$name", ".", "/hidden/$name", "video", 1L, ".", false, "All", 10L, 1L))

    /** A file picked in the gallery, as the picker hands it back. */
    private fun pick(file: File, type: String, folder: String) = SelectionVideoResult(
        Uri.fromFile(file), file.name, file.path, type, 1_000L, file.length(), 0L, folder)

    /** The user has granted the app all-files access, which hiding and unhiding ask for. */
    private fun allFilesAccess() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /**
     * Runs the service job the screen started, as the system would, and ends the service when it stops itself.
     * [startedAgain]: the service is started once more while its job runs, and turns that start away.
     */
    private fun runStartedService(startedAgain: Boolean = false) {
        // The service intent the screen asked for, as recorded by the application's shadow.
        val started = waitFor { shadowOf(app).nextStartedService }
        assertEquals(ProcessFileService::class.java.name, started.component!!.className)
        // Creates the service and delivers start id 1. With startedAgain, a second start (id 2)
        // during the job must show the in-progress text, read through the custom toast view's
        // binding.
        val service = Robolectric.buildService(ProcessFileService::class.java, started).create().startCommand(0, 1)
        if (startedAgain) {
            service.startCommand(0, 2)
            assertEquals(app.getString(R.string.A_task_is_in_progress_please_wait),
                ShadowToast.getLatestToast()?.view?.let { WidgetTipsToastBinding.bind(it).tipToastTxt.text.toString() })
        }
        // Polls until the service has stopped itself, then destroys it as the system would.
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
    }

    @Test
    fun filesAndFoldersTabsForVideosAndPhotos() {
        for ((media, title) in listOf(0 to "Videos", 1 to "Photos")) {
            val page = open(media)
            // mediaType echoes the route extra. The files fragment reports fileType 1 for videos
            // and 2 for photos.
            assertEquals(media, page.mediaType)
            assertEquals(title, page.binding.textTitle.text.toString())
            waitFor { page.files().isVisible }
            assertEquals(if (media == 0) 1 else 2, page.files().fileType)
            assertFalse(page.folders().isVisible)

            // The folder tab swaps the two fragments' visibility and shows groupFolder; the
            // all-files tab swaps them back.
            page.binding.folderConstraint.performClick()
            waitFor { page.folders().isVisible && !page.files().isVisible }
            assertEquals(View.VISIBLE, page.binding.groupFolder.visibility)
            page.binding.allVideosConstraint.performClick()
            waitFor { page.files().isVisible && !page.folders().isVisible }
            assertEquals(View.VISIBLE, page.binding.groupAllVideos.visibility)
        }
    }

    @Test
    fun theSortDialogReordersThePhotos() {
        // Sizes 300, 100 and 200 with times 1, 3 and 2 make each sort give a different order.
        photo("b.jpg", 300, 1)
        photo("a.jpg", 100, 3)
        photo("c.jpg", 200, 2)
        val page = open(1)
        val photos = page.files()
        waitFor { photos.names().size == 3 }

        page.binding.tab1Sort.performClick()
        val sort = dialog()
        // With no saved order the dialog marks name ascending, so the first tap on name turns it.
        sort.view<View>(R.id.sort_name).performClick()
        // Name descending gives c, b, a and is saved as "Z_A"; the next tap on name gives a, b, c.
        waitFor { photos.names() == listOf("c.jpg", "b.jpg", "a.jpg") }
        assertEquals("Z_A", AppSettings.store.decodeString("photoList_Key"))
        sort.view<View>(R.id.sort_name).performClick()
        waitFor { photos.names() == listOf("a.jpg", "b.jpg", "c.jpg") }
        sort.view<View>(R.id.sort_size).performClick()
        // Size ascending gives a (100), c (200), b (300); time then gives b (1), c (2), a (3).
        waitFor { photos.names() == listOf("a.jpg", "c.jpg", "b.jpg") }
        sort.view<View>(R.id.sort_time).performClick()
        waitFor { photos.names() == listOf("b.jpg", "c.jpg", "a.jpg") }
    }

    @Test
    fun aLongPressSelectsAndSelectAllCountsEveryFile() {
        listOf("one.mp4", "two.mp4", "three.mp4").forEach { video(it) }
        val page = open(0)
        val videos = page.files()
        waitFor { videos.names().size == 3 }

        // A long press on row 0 shows the bottom action bar and switches the toolbar to its
        // selection form with a count of 1.
        videos.row(0).performLongClick()
        waitFor { videos.binding!!.layoutGroup.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.binding.constraintToolbarSelection.visibility)
        assertEquals("1", page.binding.includedToolbarSelection.selectionNumberText.text.toString())

        // Select all counts all three files, both in the toolbar text and in chooses().
        page.binding.includedToolbarSelection.selectionAll.performClick()
        waitFor { page.binding.includedToolbarSelection.selectionNumberText.text.toString() == "3" }
        assertEquals(3, videos.viewModel.chooses().size)

        // Closing selection hides the bar, brings back the default toolbar and empties chooses().
        page.binding.includedToolbarSelection.closeImg.performClick()
        waitFor { videos.binding!!.layoutGroup.root.visibility == View.GONE }
        assertEquals(View.VISIBLE, page.binding.constraintToolbarDef.visibility)
        assertTrue(videos.viewModel.chooses().isEmpty())
    }

    @Test
    fun moveOffersTheFoldersAndMovesTheChosenPhoto() {
        photo("a.jpg", 100, 1)
        // Creates the Keepsakes folder before the screen opens, so the move dialog can offer it.
        runBlocking { SaveFolderInBackgroundLambda("Keepsakes").saveFolderInBackground() }
        val photos = open(1).files()
        waitFor { photos.names() == listOf("a.jpg") }

        photos.row(0).performLongClick()
        waitFor { photos.binding!!.layoutGroup.root.visibility == View.VISIBLE }
        photos.binding!!.layoutGroup.move.performClick()
        // The test uses Keepsakes's index in the view model's folder list as its row position in
        // the dialog.
        val list = dialog().view<RecyclerView>(com.almevio.framework.R.id.rc_folder)
        val folders = photos.viewModel.folders.value!!.map { it.folderName }
        assertTrue(folders.toString(), "Keepsakes" in folders)
        waitFor { list.findViewHolderForAdapterPosition(folders.indexOf("Keepsakes")) }.itemView.performClick()
        // The move is done once the record for a.jpg names Keepsakes as its folder.
        waitFor { HidePhotoDao.getPhotoByOldName("a.jpg")!!.folderName == "Keepsakes" }
    }

    @Test
    fun tenPickedPhotosAreHiddenByTheServiceAndPutBack() {
        allFilesAccess()
        // Ten 32-byte files, each filled with its own index, so every restored file can be matched
        // to its original.
        val dir = File(app.getExternalFilesDir(null), "DCIM/Trip").apply { mkdirs() }
        val originals = (0 until 10).map { i -> File(dir, "trip$i.jpg").apply { writeBytes(ByteArray(32) { i.toByte() }) } }
        val page = open(1)
        val photos = page.files()

        // The picker hands the chosen photos back; ten are more than the screen hides itself.
        ViewHelper.liveEvent(SelectHideFileData::class.java, "selection_photo_result")
            .post(SelectHideFileData(originals.map { pick(it, "photo", "All") }))
        // The progress dialog shows the total of 10 files.
        val progress = dialog()
        assertEquals("10", progress.view<TextView>(R.id.text_all_num).text.toString())
        // Its animation repeats until the job's end: the dialog ends only when an animation ends.
        assertTrue(progress.repeats())
        // The service runs the hide; a second start during the job is turned away with the toast.
        runStartedService(startedAgain = true)

        // Hidden means every original is gone and the list shows ten names. Each record's
        // nowPosition file must exist, and the oldPositionPath values must equal the original
        // paths in order.
        waitFor { originals.none { it.exists() } && photos.names().size == 10 }
        val records = originals.map { HidePhotoDao.getPhotoByOldName(it.name)!! }
        records.forEach { assertTrue(File(it.nowPosition!!).exists()) }
        assertEquals(originals.map { it.path }, records.map { it.oldPositionPath })
        // The progress dialog counted every file the service hid; the host shows its window, its
        // closing animation then ends it and the done dialog follows.
        assertEquals("10", progress.view<TextView>(R.id.text_now_num).text.toString())
        // Once windowShown has run, the wait holds until the progress dialog is closed and the
        // latest dialog has a confirm button.
        progress.windowShown()
        waitFor { if (!progress.isShowing) ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_confirm) else null }

        // Selected and put back: the same service brings them home.
        photos.row(0).performLongClick()
        // Long press and select all choose all ten files; restore and the sure button then start
        // the put-back.
        page.binding.includedToolbarSelection.selectionAll.performClick()
        waitFor { photos.viewModel.chooses().size == 10 }
        photos.binding!!.layoutGroup.restore.performClick()
        dialog().view<View>(R.id.text_sure).performClick()
        // Its progress dialog counts its own job, not the hide's end.
        val putBack = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== progress && it.findViewById<View>(R.id.text_now_num) != null } }
        // The put-back's progress dialog is a new one, told apart from the hide's dialog by
        // identity, and its count starts at 0.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", putBack.view<TextView>(R.id.text_now_num).text.toString())
        runStartedService()

        // Restored means every original is back with byte 5 equal to its index, every hidden copy
        // is gone, and no record remains.
        waitFor { originals.all { it.exists() } && photos.names().isEmpty() }
        originals.forEachIndexed { i, f -> assertEquals(i.toByte(), f.readBytes()[5]) }
        records.forEach { assertFalse(File(it.nowPosition!!).exists()) }
        assertNull(HidePhotoDao.getPhotoByOldName("trip0.jpg"))
    }

    @Test
    fun foldersAreAddedRenamedAndUnhidden() {
        allFilesAccess()
        val page = open(0)
        page.binding.folderConstraint.performClick()
        val folders = page.folders()
        waitFor { folders.isVisible }

        // Add: the add button's menu (its items out while it is closed), new folder, a name.
        waitFor { page.binding.addFunNewFolder.visibility == View.GONE }
        // Opening the menu turns addState true and shows the new-folder item.
        page.binding.addImg.performClick()
        waitFor { page.viewModel.addState.value == true }
        assertEquals(View.VISIBLE, page.binding.addFunNewFolder.visibility)
        page.binding.addFunNewFolder.performClick()
        val add = dialog()
        add.view<EditText>(R.id.textInputEditText).setText("Trips")
        add.view<View>(R.id.ok).performClick()
        // The new folder exists once the folders view model lists Trips.
        waitFor { folders.viewModel.folders.value?.any { it.folderName == "Trips" } }

        // A tap opens the folder's own list.
        folders.row("Trips").performClick()
        // The tap starts HideListInFolderByVideoActivity with the folder name under
        // "folderName/Activity/Fa".
        val inFolder = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(HideListInFolderByVideoActivity::class.java.name, inFolder.component!!.className)
        assertEquals("Trips", inFolder.getStringExtra("folderName/Activity/Fa"))

        // Rename: a long press chooses the folder, the bar's rename asks the new name.
        folders.row("Trips").performLongClick()
        waitFor { folders.binding!!.layoutGroup.root.visibility == View.VISIBLE }
        folders.binding!!.layoutGroup.rename.performClick()
        val rename = dialog()
        rename.view<EditText>(R.id.edit_rename).setText("Holidays")
        rename.view<View>(R.id.rename_dialog_ok).performClick()
        // The rename is done when Holidays is listed and Trips no longer is.
        waitFor { folders.viewModel.folders.value?.map { it.folderName }?.let { "Holidays" in it && "Trips" !in it } }
        // Leaves selection mode before the pick arrives.
        page.binding.includedToolbarSelection.closeImg.performClick()

        // A video picked into the folder is hidden there.
        val movie = File(File(app.getExternalFilesDir(null), "Movies").apply { mkdirs() }, "beach.mp4").apply { writeBytes(ByteArray(64) { 7 }) }
        ViewHelper.liveEvent(SelectHideFileData::class.java, "selection_video_result")
            .post(SelectHideFileData(listOf(pick(movie, "video", "Holidays"))))
        // A single picked video is hidden without runStartedService, and its record is filed under
        // the folder named in the pick.
        waitFor { !movie.exists() && HideVideoDao.findByOldName("beach.mp4") != null }
        assertEquals("Holidays", HideVideoDao.findByOldName("beach.mp4")!!.folderName)

        // Unhide the folder: its files go back through the service.
        folders.choose("Holidays")
        // Restoring a chosen folder goes through the service. Afterwards the file is back with its
        // bytes (7) and its record is gone.
        folders.binding!!.layoutGroup.restore.performClick()
        dialog().view<View>(R.id.text_sure).performClick()
        runStartedService()
        waitFor { movie.exists() && HideVideoDao.findByOldName("beach.mp4") == null }
        assertEquals(7.toByte(), movie.readBytes()[3])
    }

    @Test
    fun aPhotoFolderIsUnhidden() {
        allFilesAccess()
        // Albums is created first so that the picked photo can be hidden into it.
        runBlocking { SaveFolderInBackgroundLambda("Albums").saveFolderInBackground() }
        val lake = File(File(app.getExternalFilesDir(null), "Pictures").apply { mkdirs() }, "lake.jpg").apply { writeBytes(ByteArray(64) { 5 }) }
        val page = open(1)
        ViewHelper.liveEvent(SelectHideFileData::class.java, "selection_photo_result")
            .post(SelectHideFileData(listOf(pick(lake, "photo", "Albums"))))
        // The single photo is hidden into Albums without the service.
        waitFor { !lake.exists() && HidePhotoDao.getPhotoByOldName("lake.jpg")?.folderName == "Albums" }

        page.binding.folderConstraint.performClick()
        val folders = page.folders()
        folders.choose("Albums")
        folders.binding!!.layoutGroup.restore.performClick()
        dialog().view<View>(R.id.text_sure).performClick()
        runStartedService()
        waitFor { lake.exists() && HidePhotoDao.getPhotoByOldName("lake.jpg") == null }
        assertEquals(5.toByte(), lake.readBytes()[3])
    }

    @Test
    fun aFolderOfManyPhotosGoesToTheBinBehindItsProgressDialog() {
        // Twenty-two records go into Albums, each of size 10 with its own time.
        runBlocking { SaveFolderInBackgroundLambda("Albums").saveFolderInBackground() }
        (0 until 22).forEach { photo("p$it.jpg", 10, it.toLong(), "Albums") }
        val page = open(1)
        page.binding.folderConstraint.performClick()
        val folders = page.folders()
        folders.choose("Albums")
        waitFor { folders.binding!!.layoutGroup.root.visibility == View.VISIBLE }
        folders.binding!!.layoutGroup.delete.performClick()
        // text_yes confirms the delete prompt.
        dialog().view<View>(com.almevio.framework.R.id.text_yes).performClick()

        // Twenty files or more: the delete's progress dialog counts them, and the job's end closes it.
        val progress = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.text_all_num) != null } }
        // The total reads 22. After windowShown the dialog closes when the job ends, with the
        // count at 22 and no photo left in Albums.
        assertEquals("22", progress.view<TextView>(R.id.text_all_num).text.toString())
        progress.windowShown()
        waitFor { !progress.isShowing }
        assertEquals("22", progress.view<TextView>(R.id.text_now_num).text.toString())
        assertTrue(runBlocking { HidePhotoDao.getPhotosInFolders(listOf("Albums")) }.isEmpty())
    }

    @Test
    fun theMovedToBinNoticeOpensTheBinOfItsKindAndIsMarkedShown() {
        val page = open(0)
        // Calls the notice directly with type 1. Its yes button opens the recycle bin with
        // put/recycle_bin_type/Fa = 1 and marks the notice as shown.
        runBlocking { MediaFiles.requestPermissionAndShow(page, app, 1) }
        dialog().view<View>(com.almevio.framework.R.id.text_yes).performClick()
        val bin = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("com.me.mod_recycle_bin.RecycleBinActivity", bin.component!!.className)
        assertEquals(1, bin.getIntExtra("put/recycle_bin_type/Fa", -1))
        assertTrue(AppSettings.isRecycleBinDialogShowing())
    }

    @Test
    fun aPickWaitsWhileAnotherJobRuns() {
        open(0)
        val clip = File(File(app.getExternalFilesDir(null), "Clips").apply { mkdirs() }, "clip.mp4").apply { writeBytes(ByteArray(8)) }
        // Marks a job as running under TaskStatus's lock. The finally block clears the mark so
        // that later steps are not held back.
        synchronized(TaskStatus.runningLock) { TaskStatus.isRunning = true }
        try {
            ViewHelper.liveEvent(SelectHideFileData::class.java, "selection_video_result")
                .post(SelectHideFileData(listOf(pick(clip, "video", "All"))))
            // The screen would hide it on a worker thread; give that time, it must not happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // After one second of looper time and half a second of real time, the clip must still
            // exist, with no record and no service started.
            Thread.sleep(500)
            assertTrue(clip.exists())
            assertNull(HideVideoDao.findByOldName("clip.mp4"))
            assertNull(shadowOf(app).nextStartedService)
        } finally {
            synchronized(TaskStatus.runningLock) { TaskStatus.isRunning = false }
        }
    }

    @Test
    fun theRatingDialogFollowsTheDoneDialogUntilRated() {
        allFilesAccess()
        // Both keys are set so that the rating dialog follows the first done dialog, as the test
        // then expects.
        AppSettings.store.encode("ratingKey", false)
        AppSettings.store.encode("ratingTimeKey", 0L)
        val page = open(1)
        val dir = File(app.getExternalFilesDir(null), "DCIM/Rate").apply { mkdirs() }
        // Posts two new photos, marks the progress window shown, waits for the progress dialog to
        // close, then taps the done dialog's close button.
        fun hideTwoAndCloseTheDoneDialog(round: Int) {
            val two = (0..1).map { File(dir, "rate$round$it.jpg").apply { writeBytes(ByteArray(8)) } }
            ViewHelper.liveEvent(SelectHideFileData::class.java, "selection_photo_result")
                .post(SelectHideFileData(two.map { pick(it, "photo", "All") }))
            val progress = dialog().windowShown()
            waitFor { if (!progress.isShowing) dialog().findViewById<View>(R.id.img_close) else null }.performClick()
        }
        // Rating dialogs are recognised by their but_jump view among every dialog shown so far.
        fun ratings() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.but_jump) != null }

        hideTwoAndCloseTheDoneDialog(0)
        val rating = waitFor { ratings().singleOrNull()?.takeIf { it.isShowing } }
        // Three stars, then submit: thanked and marked rated.
        val star = rating.view<View>(R.id.start_three)
        // A touch at the horizontal middle of the third star on rating_layout chooses three stars.
        val now = SystemClock.uptimeMillis()
        rating.view<View>(R.id.rating_layout).dispatchTouchEvent(
            MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (star.left + star.right) / 2f, 1f, 0))
        rating.view<View>(R.id.but_jump).performClick()
        waitFor { !rating.isShowing }
        // Submitting closes the dialog and stores ratingKey as true.
        assertTrue(AppSettings.store.decodeBool("ratingKey", false))

        // A day later the next hide's done dialog closes with no rating dialog after it.
        AppSettings.store.encode("ratingTimeKey", 0L)
        // The time key is reset again, but ratingKey is now true, so the count of rating dialogs
        // stays at 1.
        hideTwoAndCloseTheDoneDialog(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, ratings().size)
    }
}
