package app.recyclebin2

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.me.lib_room.entity.NotepadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotepadPagingTest {

    private class NotesAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as NotepadInfo).recordId == (newItem as NotepadInfo).recordId
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        },
        Dispatchers.Unconfined,
        Dispatchers.Unconfined,
    ) {
        fun item(position: Int) = getItem(position) as NotepadInfo
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    private suspend fun NotesAdapter.awaitItems(count: Int) = withTimeout(10_000) {
        while (itemCount != count) delay(10)
    }

    @Test
    fun notesPageInNewestFirstAndFollowTableChanges() = runBlocking {
        // The database is one per process; start from empty tables.
        withContext(Dispatchers.IO) { HideDatabaseHolder.database.clearAllTables() }
        val notes = DbExecutor.notepadDao()
        for (i in 1..60) notes.insert(NotepadInfo(0L, i.toLong(), "note $i", "", 0, null))
        val adapter = NotesAdapter()
        val job = launch {
            Pager(PagingConfig(pageSize = 15)) { DbExecutor.pagingSource() }.flow.collectLatest { adapter.submitData(it) }
        }

        adapter.awaitItems(45)
        assertEquals("note 60", adapter.item(0).title)
        adapter.item(44)
        adapter.awaitItems(60)
        assertEquals("note 1", adapter.item(59).title)

        // The table change brings a new generation; the list was read to its end, so it loads all 61.
        notes.insert(NotepadInfo(0L, 61L, "note 61", "", 0, null))
        adapter.awaitItems(61)
        assertEquals("note 61", adapter.item(0).title)
        job.cancel()
    }
}
