package app.recyclebin2

import android.app.Application
import androidx.room.RoomSQLiteQuery
import app.dao.HideVideoLoader
import com.me.lib_room.entity.HideVideoInfo
import com.me.lib_room.entity.NotepadInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HideDatabaseHolderTest {
    @Test
    fun hiddenVideoAndNoteAreKeptInTheAppDatabase() = runBlocking {
        val videos = HideDatabaseHolder.hideVideoDao()
        val video = HideVideoInfo("clip.mp4", "/sdcard/DCIM/clip.mp4", "content://media/external/video/7", "/data/hide/clip",
            "video", 1_000L, "/data/hide/clip.jpg", true, "Movies", 2_048L, 30_000L)
        val videoId = videos.insertionAdapter.insertAndReturnId(video)
        val query = RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE id = ?", 1)
        query.bindLong(1, videoId)
        assertEquals(listOf(video.copy(recordId = videoId)), HideVideoLoader(videos, query, 0).call())

        val notes = DbExecutor.notepadDao()
        val noteId = notes.insert(NotepadInfo(0L, 5_000L, "Shopping", "milk, bread", 0, null))
        assertEquals(NotepadInfo(noteId, 5_000L, "Shopping", "milk, bread", 0, null), notes.getNotepadById(noteId))

        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("Hide_DB").exists())
    }
}
