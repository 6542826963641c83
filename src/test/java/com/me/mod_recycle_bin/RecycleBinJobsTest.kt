package com.me.mod_recycle_bin

import android.app.Application
import app.recyclebin.HideMediaManager
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.recyclebin2.LoadRecycleBinByTypeLambda
import app.recyclebin2.RecycleBinRepository
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.lib_room.entity.RecycleBinInfo
import com.me.mod_recycle_bin.base.ExpiryInfoMapper
import com.me.mod_recycle_bin.base.LoadAndRefreshLambda
import com.me.mod_recycle_bin.base.RefreshListTask
import com.me.mod_recycle_bin.base.ThresholdCleanupAction
import com.me.mod_recycle_bin.base.isWithinRestoreWindow
import com.me.mod_recycle_bin.photo.PhotoRecycleBinState
import com.me.mod_recycle_bin.video.VideoRecycleBinState
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recycle bin's jobs on real files and the app's Room database. Each test works on its own
 * folder name and file paths, so it does not depend on what the other tests left in the tables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecycleBinJobsTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val day = 24 * 60 * 60 * 1000L

    private fun file(name: String) = temp.newFile(name).apply { writeText(name) }

    /** A hidden photo in [folder] (its file and its preview are real), moved to the bin. */
    private suspend fun photoInBin(folder: String, name: String): RecycleBinInfo {
        val now = file("$name.hide")
        val preview = file("$name.jpg")
        assertTrue(HidePhotoDao.insertPhoto(HidePhotoInfo(0L, name, "/sdcard/DCIM/$name", "content://media/1", now.path,
            "photo", 1_000L, preview.path, false, folder, 10L, null, 0)))
        assertEquals(1, HidePhotoDao.moveToRecycleBin(listOf(folder)))
        return LoadRecycleBinByTypeLambda("photo").invoke().single { it.nowPosition == now.path }
    }

    @Test
    fun restoredPhotoGoesBackToItsHiddenFolder() = runBlocking {
        val item = photoInBin("Trips", "beach")
        assertTrue(HidePhotoDao.getPhotosInFolders(listOf("Trips")).isEmpty())

        val bin = PhotoRecycleBinState()
        ThresholdCleanupAction(item.recordId, bin)()
        RefreshListTask(bin)()

        val back = HidePhotoDao.getPhotosInFolders(listOf("Trips")).single()
        assertEquals(item.nowPosition, back.nowPosition)
        assertEquals("beach", back.oldName)
        assertTrue(File(item.nowPosition!!).exists())
        assertTrue(LoadRecycleBinByTypeLambda("photo").invoke().none { it.recordId == item.recordId })
        assertTrue(bin.itemLoader.isEmpty())
    }

    @Test
    fun deletedForGoodLeavesNoFileAndNoRecord() = runBlocking {
        val now = file("clip.hide")
        val preview = file("clip.jpg")
        assertTrue(HideVideoDao.insertHideVideo(HideVideoInfo(0L, "clip.mp4", "/sdcard/clip.mp4", "content://media/2", now.path,
            "video", 1_000L, preview.path, false, "Films", 20L, 5_000L, 0)))
        assertEquals(1, HideVideoDao.moveToRecycleBin(listOf("Films")))
        val item = LoadRecycleBinByTypeLambda("video").invoke().single { it.nowPosition == now.path }

        val bin = VideoRecycleBinState()
        ThresholdCleanupAction(item.recordId, bin)()
        LoadAndRefreshLambda(bin)()

        assertFalse(now.exists())
        assertFalse(preview.exists())
        assertTrue(LoadRecycleBinByTypeLambda("video").invoke().none { it.recordId == item.recordId })
        assertTrue(HideVideoDao.findByOldName("clip.mp4") == null)
    }

    @Test
    fun itemsPastFifteenDaysAreCleanedAndHidden() = runBlocking {
        val oldFile = file("old.hide")
        val oldPreview = file("old.jpg")
        val newFile = file("new.hide")
        val old = RecycleBinInfo(0L, "old.jpg", null, null, oldFile.path, "photo", System.currentTimeMillis() - 16 * day,
            oldPreview.path, false, "Album", 1L, null, 0)
        val recent = old.copy(oldName = "new.jpg", nowPosition = newFile.path, previewPosition = newFile.path,
            time = System.currentTimeMillis() - day)
        assertTrue(RecycleBinRepository.insert(old))
        assertTrue(RecycleBinRepository.insert(recent))

        // The list leaves out what is past the window and shows the days left of the rest.
        assertFalse(isWithinRestoreWindow(old))
        assertTrue(isWithinRestoreWindow(recent))
        assertEquals(14L, ExpiryInfoMapper(PhotoRecycleBinState())(recent).displayTime)

        HideMediaManager.purgeExpiredRecycleBin()

        val left = LoadRecycleBinByTypeLambda("photo").invoke().filter { it.folderName == "Album" }
        assertEquals(listOf(newFile.path), left.map { it.nowPosition })
        assertFalse(oldFile.exists())
        assertFalse(oldPreview.exists())
        assertTrue(newFile.exists())
    }
}
