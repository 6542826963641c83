/*
 * Checks the recycle bin's age rule end to end, with real files behind Room records. Two photo
 * records are inserted through RecycleBinRepository, one 16 days old and one a day old. The window
 * check and the expiry mapper are asked about each. The purge then runs, and the list loaded for
 * the photo type, together with the files on disk, shows what survived.
 */
package com.me.mod_recycle_bin

import app.recyclebin.HideMediaManager
import app.recyclebin2.LoadRecycleBinByTypeLambda
import app.recyclebin2.RecycleBinRepository
import com.me.lib_room.entity.RecycleBinInfo
import com.me.mod_recycle_bin.base.ExpiryInfoMapper
import com.me.mod_recycle_bin.base.isWithinRestoreWindow
import com.me.mod_recycle_bin.photo.PhotoRecycleBinState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recycle bin's age rule on real files and the app's Room database (restore and delete for good
 * go through the page, in RecycleBinActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class RecycleBinJobsTest {

    @get:Rule
    val temp = TemporaryFolder()

    /**
     * Milliseconds in a day, 86,400,000. The Long literal at the end makes the product a Long
     * before it is subtracted from the clock.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * Each file holds its own name as text, so none is empty. TemporaryFolder deletes them after
     * each test.
     */
    private fun file(name: String) = temp.newFile(name).apply { writeText(name) }

    @Test
    fun itemsPastFifteenDaysAreCleanedAndHidden() = runBlocking {
        val oldFile = file("old.hide")
        val oldPreview = file("old.jpg")
        val newFile = file("new.hide")
        val old = RecycleBinInfo(0L, "old.jpg", null, null, oldFile.path, "photo", System.currentTimeMillis() - 16 * day,
            oldPreview.path, false, "Album", 1L, null, 0)
        // copy keeps every other field of old, including the "photo" type and the "Album" folder
        // that the later filter relies on. Both the stored file and the preview point at newFile.
        val recent = old.copy(oldName = "new.jpg", nowPosition = newFile.path, previewPosition = newFile.path,
            time = System.currentTimeMillis() - day)
        assertTrue(RecycleBinRepository.insert(old))
        assertTrue(RecycleBinRepository.insert(recent))

        // The list leaves out what is past the window and shows the days left of the rest.
        assertFalse(isWithinRestoreWindow(old))
        assertTrue(isWithinRestoreWindow(recent))
        // A record one day into a fifteen-day window is expected to show 14 days left.
        assertEquals(14L, ExpiryInfoMapper(PhotoRecycleBinState())(recent).displayTime)

        HideMediaManager.purgeExpiredRecycleBin()

        // Only rows of the "Album" folder are compared, so other photo rows in the database do not
        // affect the list.
        val left = LoadRecycleBinByTypeLambda("photo").invoke().filter { it.folderName == "Album" }
        assertEquals(listOf(newFile.path), left.map { it.nowPosition })
        // The purge removed both the expired record's stored file and its preview.
        assertFalse(oldFile.exists())
        assertFalse(oldPreview.exists())
        assertTrue(newFile.exists())
    }
}
