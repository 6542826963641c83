/*
 * Runs the hide and put-back jobs on real files in the app's external files directory, then checks
 * the files, bytes and HidePhotoDao records they leave. job bridges the suspend work to the test
 * thread: it launches on the IO dispatcher and keeps idling the main looper until the result
 * completes. pick turns a file into the selection the jobs take. The tests cover one round trip,
 * two same-named files, a newer file in the way on return, the naming and marker helpers, and the
 * split between hiding nine photos in place and handing ten to ProcessFileService.
 */
package fileprocess

import android.net.Uri
import app.folder.AllFolderNameProvider
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import app.media3.sampleFiles
import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HidePhotoDao
import app.elviza.HidePhotoDataSource
import app.util.nextFileName
import com.me.mod_hidevideo.ui.base.file_list.ProcessSelectedFilesLambda
import com.me.mod_hidevideo.ui.service.ProcessFileService
import processing.TaskStatus
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.hidefile.HideOrUnHide
import java.io.File
import kotlin.experimental.inv
import kotlinx.coroutines.flow.toList
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hide job and the put-back job on real files, through the app's own classes. */
@RunWith(RobolectricTestRunner::class)
class HideJobTest {

    /**
     * Creates the named folder under the app's external files directory and returns it. mkdirs
     * does nothing when the folder already exists, so a name can be reused.
     */
    private fun gallery(name: String): File =
        File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name).apply { mkdirs() }

    /**
     * Runs [block] off the main thread while the main looper keeps turning, as in the app (the
     * jobs run on the IO dispatcher; their image loads answer on the main thread).
     */
    private fun <T> job(block: suspend CoroutineScope.() -> T): T {
        // async on a fresh IO scope runs block off the test thread, leaving this thread free to
        // turn the main looper.
        val result = CoroutineScope(Dispatchers.IO).async(block = block)
        // idle runs the main-thread callbacks the job waits on, and the 5 ms sleep gives the IO
        // thread time. A job that never completes hangs the test here.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        return result.getCompleted()
    }

    /**
     * Builds the selection of a photo in the default folder from the file's own Uri, name, path
     * and current length.
     */
    private fun pick(file: File) = SelectionVideoResult(
        Uri.fromFile(file), file.name, file.path, "photo", 1_000L, file.length(), 0L,
        AllFolderNameProvider.defaultFolderName
    )

    @Test
    fun photoLeavesItsFolderIsKeptDisguisedAndComesBack() {
        val original = File(gallery("DCIM"), "cat.jpg")
        // Bytes 0 to 63 in order, so each byte equals its index and the inverted head is easy to
        // check.
        val bytes = ByteArray(64) { it.toByte() }
        original.writeBytes(bytes)

        val picked = listOf(pick(original))
        val codes = job { FileProcessor.processFiles(picked, HideRequest(HideOrUnHide.HIDE, "photo", false), 2).toList() }

        // One status code is collected per picked file, and a single successful hide gives [0].
        assertEquals(listOf(0), codes)
        assertFalse(original.exists())
        val record = HidePhotoDao.getPhotoByOldName("cat.jpg")!!
        assertEquals(original.path, record.oldPositionPath)
        assertEquals(AllFolderNameProvider.defaultFolderName, record.folderName)
        val kept = File(record.nowPosition!!)
        assertTrue(kept.exists())
        assertTrue(kept.name.startsWith("."))
        // The kept copy is dot-prefixed and no longer carries the original name.
        assertFalse(kept.name.contains("cat"))
        // The first 8 bytes are inverted, the rest is as it was.
        assertEquals(bytes[0].inv(), kept.readBytes()[0])
        // Index 8 is the first byte past the inverted head.
        assertEquals(bytes[8], kept.readBytes()[8])

        // Puts the record back through sampleFiles. The original path must then hold the exact
        // bytes again, the kept file must be gone and the record deleted.
        job { sampleFiles(2, arrayListOf(RecycleBinRecord(record)), "file", 0).toList() }

        assertTrue(original.exists())
        assertArrayEquals(bytes, original.readBytes())
        assertFalse(kept.exists())
        assertNull(HidePhotoDao.getPhotoByOldName("cat.jpg"))
    }

    @Test
    fun sameNameFromTwoFoldersIsKeptApartAndBothComeBack() {
        val first = File(gallery("Camera"), "dog.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Same name in two folders with different contents, so any mix-up shows in the bytes read
        // back.
        val second = File(gallery("Download"), "dog.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }

        val picked = listOf(pick(first), pick(second))
        val codes = job { FileProcessor.processFiles(picked, HideRequest(HideOrUnHide.HIDE, "photo", false), 2).toList() }

        assertEquals(listOf(0, 0), codes)
        val one = HidePhotoDao.getPhotoByOldName("dog.jpg")!!
        // The second record is found under dog(1).jpg, the name nextFileName gives after dog.jpg.
        val two = HidePhotoDao.getPhotoByOldName("dog(1).jpg")!!
        assertNotEquals(one.nowPosition, two.nowPosition)
        // The second original took the free name before it left, so it comes back under it.
        assertEquals(File(second.parentFile, "dog(1).jpg").path, two.oldPositionPath)

        job { sampleFiles(2, arrayListOf(RecycleBinRecord(one), RecycleBinRecord(two)), "file", 0).toList() }

        assertArrayEquals(byteArrayOf(1, 2, 3), first.readBytes())
        assertArrayEquals(byteArrayOf(4, 5, 6), File(second.parentFile, "dog(1).jpg").readBytes())
    }

    @Test
    fun aNewerFileOfTheSameNameStaysWhereThePutBackOneReturns() {
        val original = File(gallery("Saved"), "sun.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        job { FileProcessor.processFiles(listOf(pick(original)), HideRequest(HideOrUnHide.HIDE, "photo", false), 2).toList() }
        val record = HidePhotoDao.getPhotoByOldName("sun.jpg")!!
        // The user saves a new sun.jpg there while the old one is hidden.
        original.writeBytes(byteArrayOf(7, 8, 9))

        job { sampleFiles(2, arrayListOf(RecycleBinRecord(record)), "file", 0).toList() }

        // The newer file keeps sun.jpg; the returned one lands beside it as sun(1).jpg.
        assertArrayEquals(byteArrayOf(7, 8, 9), original.readBytes())
        assertArrayEquals(byteArrayOf(1, 2, 3), File(original.parentFile, "sun(1).jpg").readBytes())
        assertNull(HidePhotoDao.getPhotoByOldName("sun.jpg"))
    }

    @Test
    fun freeNamesAndDisguisedNames() {
        assertEquals("a(1).jpg", nextFileName("a.jpg"))
        assertEquals("a(2).jpg", nextFileName("a(1).jpg"))
        // nextFileName puts (1) before the extension and bumps an existing counter. A name without
        // an extension gets the counter at the end.
        assertEquals("notes(1)", nextFileName("notes"))

        val file = File(gallery("Names"), "clip.mp4").apply { writeBytes(ByteArray(16)) }
        // hidden.content holds the path of the renamed file, which the next two calls work on.
        val hidden = FileHideUtils.processFile(file.toPath(), HideRequest(HideOrUnHide.HIDE, "file", true))
        // A disguised file is not disguised twice, and it turns back into its own name.
        assertNull(FileHideUtils.renameWithMarker(File(hidden.content!!).toPath(), HideOrUnHide.HIDE, "_Do_not_delete_this_file_H"))
        val back = FileHideUtils.processFile(File(hidden.content!!).toPath(), HideRequest(HideOrUnHide.UNHIDE, "file", true))
        assertEquals(file.path, back.content)
        // The contents come through both renames unchanged.
        assertArrayEquals(ByteArray(16), file.readBytes())
    }

    @Test
    fun fewerThanTenPhotosAreHiddenInPlaceTenGoToTheService() {
        val app = RuntimeEnvironment.getApplication()
        val request = HideRequest(HideOrUnHide.HIDE, "photo", false)
        val few = (0 until 9).map { File(gallery("Few"), "f$it.jpg").apply { writeBytes(ByteArray(8)) } }
        job { ProcessSelectedFilesLambda(HidePhotoDataSource(), few.map(::pick), request)() }
        // With nine photos the lambda hides them itself: the originals are gone and no service was
        // started.
        assertTrue(few.none { it.exists() })
        assertNull(shadowOf(app).nextStartedService)

        val ten = (0 until 10).map { File(gallery("Ten"), "t$it.jpg").apply { writeBytes(ByteArray(8)) } }
        job { ProcessSelectedFilesLambda(HidePhotoDataSource(), ten.map(::pick), request)() }
        // With ten photos the originals are still in place, because the work is handed to
        // ProcessFileService.
        assertTrue(ten.all { it.exists() })
        assertEquals(ProcessFileService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // TaskStatus holds the pending paths in the order they were picked; the !! fails the test
        // if no list was recorded.
        assertEquals(ten.map { it.path }, TaskStatus.pendingFiles!!.map { it.paths })
        assertEquals(2, TaskStatus.taskId)
    }
}
