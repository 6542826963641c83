/*
 * Drives the notepad's list and editor pages under Robolectric against the app's real Room
 * database, which every test starts empty. Notes are either written straight through the DAO
 * before a list is opened, or typed into the editor and saved with its button. The pages load and
 * save on background threads, so each check polls with waitUntil, which spins the main looper
 * until the condition holds. Rows are read by forcing a layout of the RecyclerView and binding
 * each laid-out child, and the stored notes are re-read from the database to confirm what the
 * pages wrote.
 */
package com.me.mod_notepad

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.recyclebin2.DbExecutor
import app.recyclebin2.HideDatabaseHolder
import com.almevio.framework.databinding.WidgetTipsToastBinding
import com.me.lib_room.entity.NotepadInfo
import com.me.mod_notepad.databinding.RcNotepadLayoutBinding
import com.me.mod_notepad.edit.EditNotepadActivity
import com.me.mod_notepad.preview.NotepadActivity
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The notepad's jobs through its own pages, with the app's own Application and route tables and the
 * notes kept in the app's Room database.
 */
@RunWith(RobolectricTestRunner::class)
class NotepadJobsTest {

    @Before
    fun emptyDatabase() {
        // Wipes every table on an IO thread so counts such as two items or one stored note include
        // only the notes the current test saved.
        runBlocking(Dispatchers.IO) { HideDatabaseHolder.database.clearAllTables() }
    }

    /** Opens the list as the home grid's notepad tile does: by its route. */
    private fun openNotepad(): NotepadActivity {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric records the started intent instead of launching it, so the intent is taken
        // back from the application's shadow and driven by hand through create, start and resume
        // with setup().
        Router.with(app).host("mod_notepad").path("path_notepad_preview/Activity").forward()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NotepadActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(NotepadActivity::class.java, opened).setup().get()
    }

    @Test
    fun listShowsTheSavedNotesOrTheEmptyState() {
        val empty = openNotepad()
        // The list fills in the background, so an empty database is seen only once the empty-state
        // view has been attached as the group's single child.
        waitUntil { empty.binding.emptyGroup.childCount == 1 }
        assertEquals(0, empty.adapter!!.itemCount)

        // Times 1000 and 2000 give the two notes a known order: the later time must come first in
        // the list.
        save("Older", "first body", 1_000L)
        save("Newer", "second body", 2_000L)
        // A fresh page is opened because the first one loaded before these notes existed.
        val list = openNotepad()
        waitUntil { list.adapter!!.itemCount == 2 }
        // Newest first.
        assertEquals(listOf("Newer", "Older"), rows(list.binding.recyclerView).map { it.textTitle.text.toString() })
        assertEquals("second body", rows(list.binding.recyclerView)[0].textContent.text.toString())
        assertEquals(0, list.binding.emptyGroup.childCount)
    }

    @Test
    fun aNewNoteIsSavedAndListed() {
        val list = openNotepad()
        list.binding.imgAddFile.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(EditNotepadActivity::class.java.name, intent.component!!.className)

        val edit = Robolectric.buildActivity(EditNotepadActivity::class.java, intent).setup().get()
        // A page opened from the add button carries -1 as its note id, the value for a note not
        // yet stored.
        assertEquals(-1L, edit.noteId)
        edit.binding.inputTitle.setText("Shopping")
        edit.binding.inputContent.setText("milk, eggs")
        // The save button lets one click through per 500 ms of uptime; the user takes a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        edit.binding.save.performClick()
        waitUntil { notes().size == 1 }
        // Only the toast's custom view carries the text, so latestToast reads it through the toast
        // layout's binding.
        waitUntil { latestToast() == "Saved successfully" }

        // Saved again from the same page, the note is updated, not stored a second time.
        edit.binding.inputContent.setText("milk, eggs, bread")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        edit.binding.save.performClick()
        // The size is already one after the first save, so the wait keys on the new content; the
        // size check that follows shows the second save updated the row instead of adding one.
        waitUntil { notes().any { it.content == "milk, eggs, bread" } }
        val stored = notes()
        assertEquals(1, stored.size)
        assertEquals("Shopping", stored[0].title)
        val again = openNotepad()
        waitUntil { again.adapter!!.itemCount == 1 }
        assertEquals("Shopping", rows(again.binding.recyclerView)[0].textTitle.text.toString())
    }

    @Test
    fun openingANoteEditsItAndTheChangeIsKept() {
        save("Plan", "draft", 1_000L)
        val list = openNotepad()
        waitUntil { list.adapter!!.itemCount == 1 }
        rows(list.binding.recyclerView)[0].root.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(EditNotepadActivity::class.java.name, intent.component!!.className)

        val edit = Robolectric.buildActivity(EditNotepadActivity::class.java, intent).setup().get()
        // The editor fills its fields from the database after setup, so the content is awaited
        // before the title is read.
        waitUntil { edit.binding.inputContent.text.toString() == "draft" }
        assertEquals("Plan", edit.binding.inputTitle.text.toString())
        edit.binding.inputContent.setText("final version")
        // The save button lets one click through per 500 ms of uptime; the user takes a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        edit.binding.save.performClick()
        waitUntil { notes()[0].content == "final version" }
        waitUntil { latestToast() == "Saved successfully" }

        val stored = notes()
        assertEquals(1, stored.size)
        assertEquals("Plan", stored[0].title)
        assertEquals("final version", stored[0].content)
    }

    /** The stored note opened from the list in its editor. */
    private fun editStored(title: String, content: String): EditNotepadActivity {
        save(title, content, 1_000L)
        val list = openNotepad()
        waitUntil { list.adapter!!.itemCount == 1 }
        rows(list.binding.recyclerView)[0].root.performClick()
        // The row click's intent is taken from the list's shadow and built into a live editor, as
        // in the other editor tests.
        val edit = Robolectric.buildActivity(EditNotepadActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { edit.binding.inputContent.text.toString() == content }
        return edit
    }

    /** Back in the editor brings the not-saved dialog. */
    private fun notSavedDialog(edit: EditNotepadActivity): android.app.Dialog {
        edit.binding.buttonBack.performClick()
        // The dialog is posted to the main looper, so the looper runs before the latest dialog is
        // looked up.
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("The content is not saved. Exit anyway?", dialog.findViewById<TextView>(R.id.text_remind).text.toString())
        return dialog
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirstAndKeepsTheStoredNote() {
        val edit = editStored("Plan", "draft")
        // The editor keeps what is typed in hand; only the save button writes it.
        edit.binding.inputContent.setText("not saved")
        // Waiting until the typed text reaches the view model's note makes sure the page sees the
        // change when back is pressed.
        waitUntil { edit.viewModel.note?.content == "not saved" }

        // Confirming exit closes the page, and the database still holds the old content because
        // nothing was saved.
        notSavedDialog(edit).findViewById<TextView>(R.id.text_yes).performClick()
        assertTrue(edit.isFinishing)
        assertEquals("draft", notes().single().content)
    }

    @Test
    fun aTitleOnlyChangeAlsoAsksBeforeLeaving() {
        val edit = editStored("Call mum", "at six")
        edit.binding.inputTitle.setText("Call dad")
        waitUntil { edit.viewModel.note?.title == "Call dad" }

        notSavedDialog(edit)
        // The dialog is left unanswered, so the page must not have started finishing.
        assertFalse(edit.isFinishing)
    }

    @Test
    fun theBackKeyEndsASelectionThenLeavesTheList() {
        save("Plan", "draft", 1_000L)
        val list = openNotepad()
        waitUntil { list.adapter!!.itemCount == 1 }
        // A long press starts selection mode; the view model's page cache holding one entry shows
        // the row was selected.
        rows(list.binding.recyclerView)[0].root.performLongClick()
        waitUntil { list.viewModel.pageCache.value?.size == 1 }
        assertEquals(View.VISIBLE, list.binding.imgDelete.visibility)

        // The first back press only leaves selection mode and swaps the delete icon back for the
        // add icon; the second one closes the page.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle()
        assertEquals(View.GONE, list.binding.imgDelete.visibility)
        assertEquals(View.VISIBLE, list.binding.imgAddFile.visibility)
        assertFalse(list.isFinishing)

        list.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(list.isFinishing)
    }

    @Test
    fun longPressAndTheDeleteDialogRemoveANote() {
        save("Keep", "stays", 1_000L)
        save("Drop", "goes", 2_000L)
        val list = openNotepad()
        waitUntil { list.adapter!!.itemCount == 2 }
        val drop = rows(list.binding.recyclerView).first { it.textTitle.text.toString() == "Drop" }
        drop.root.performLongClick()
        waitUntil { list.viewModel.pageCache.value?.size == 1 }
        assertEquals(View.VISIBLE, list.binding.imgDelete.visibility)
        assertEquals("1", list.binding.textNowSelection.text.toString())

        list.binding.imgDelete.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_yes).performClick()
        // Both the database and the adapter are awaited, since the row leaves the list only after
        // the delete has finished in the background.
        waitUntil { notes().size == 1 && list.adapter!!.itemCount == 1 }
        assertEquals("Keep", notes()[0].title)
        assertEquals(listOf("Keep"), rows(list.binding.recyclerView).map { it.textTitle.text.toString() })
        assertEquals(View.GONE, list.binding.imgDelete.visibility)
    }

    private fun save(title: String, content: String, time: Long) {
        // Inserts through the DAO directly, so a test can set up notes with chosen times without
        // going through the editor.
        DbExecutor.notepadDao().insert(NotepadInfo(0L, time, title, content, 0, null))
    }

    private fun notes(): List<NotepadInfo> = runBlocking(Dispatchers.IO) {
        // Fetches each id in turn; the not-null assertion makes the test fail if an id returned by
        // the query has no row.
        DbExecutor.queryNotepadIds().map { DbExecutor.notepadDao().getNotepadById(it)!! }
    }

    /**
     * Returns null when no toast has been shown yet, which keeps waitUntil polling instead of
     * throwing.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.let { WidgetTipsToastBinding.bind(it).tipToastTxt.text.toString() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while the pages' background work goes on, until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline uses wall-clock time because the pages' database work runs on real threads
        // that the looper's clock does not control.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            // Fails the test with "timed out" once ten seconds pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The short sleep hands time to the background threads between passes of the main
            // looper.
            Thread.sleep(10)
        }
    }

    private fun rows(recyclerView: RecyclerView): List<RcNotepadLayoutBinding> {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its child
        // views; only rows that fit in that area are returned, which covers the one or two notes
        // these tests use.
        val width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        recyclerView.measure(width, height)
        recyclerView.layout(0, 0, 1080, 1920)
        return (0 until recyclerView.childCount).map { RcNotepadLayoutBinding.bind(recyclerView.getChildAt(it)) }
    }
}
