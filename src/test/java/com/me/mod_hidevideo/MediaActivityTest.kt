package com.me.mod_hidevideo

import android.os.Looper
import android.view.View
import com.me.mod_hidevideo.ui.MediaActivity
import com.me.mod_hidevideo.ui.base.file_list.BaseHideFragment
import com.me.mod_hidevideo.ui.base.folder.BaseFolderHideFragment
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The media screen as the home grid's Videos and Photos tiles open it, through MyApplication. */
@RunWith(RobolectricTestRunner::class)
class MediaActivityTest {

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

    /** Opens the screen as the tile does: route mod_hide_file/hide_file/Activity with playMedia_int. */
    private fun open(media: Int): MediaActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("mod_hide_file").path("hide_file/Activity").putInt("playMedia_int", media).forward()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
    }

    private fun MediaActivity.files() = supportFragmentManager.fragments.filterIsInstance<BaseHideFragment<*>>().single()
    private fun MediaActivity.folders() = supportFragmentManager.fragments.filterIsInstance<BaseFolderHideFragment<*>>().single()

    @Test
    fun filesAndFoldersTabsForVideosAndPhotos() {
        for ((media, title) in listOf(0 to "Videos", 1 to "Photos")) {
            val page = open(media)
            assertEquals(media, page.mediaType)
            assertEquals(title, page.binding.textTitle.text.toString())
            waitFor { page.files().isVisible }
            assertEquals(if (media == 0) 1 else 2, page.files().fileType)
            assertFalse(page.folders().isVisible)

            page.binding.folderConstraint.performClick()
            waitFor { page.folders().isVisible && !page.files().isVisible }
            assertEquals(View.VISIBLE, page.binding.groupFolder.visibility)
            page.binding.allVideosConstraint.performClick()
            waitFor { page.files().isVisible && !page.folders().isVisible }
            assertTrue(page.binding.groupAllVideos.visibility == View.VISIBLE)
        }
    }
}
