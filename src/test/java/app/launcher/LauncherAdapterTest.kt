package app.launcher

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppSettings
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherAdapterTest {
    @Test
    fun tilesLoadInSavedOrderOrDefault() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // A saved order (Browser first) is read back as HideLauncherActivity wrote it.
        AppSettings.store.encode("launcherInfoKey/mod_hidelauncher",
            "[{\"position\":0,\"type\":8,\"bottomTag\":false},{\"position\":1,\"type\":1,\"bottomTag\":false}]")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = LauncherAdapter(activity.lifecycleScope)
        activity.lifecycleScope.launch { adapter.itemsFlow.collect(LauncherSubmitCollector(adapter)) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, adapter.itemCount)
        val parent = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 4) }
        val names = listOf("Browser", "Photos")
        for (i in names.indices) {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, i)
            assertEquals(names[i], holder.binding.textName.text.toString())
            assertNotNull(holder.binding.imgIco.drawable)
        }

        // Without a saved order: the eight tiles, then empty cells up to Registry.capacity.
        AppSettings.store.encode("launcherInfoKey/mod_hidelauncher", "")
        val fresh = LauncherAdapter(activity.lifecycleScope)
        activity.lifecycleScope.launch { fresh.itemsFlow.collect(LauncherSubmitCollector(fresh)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(16, fresh.itemCount)
        assertEquals((1..8).toList() + List(8) { 0 }, (0 until 16).map { fresh.getItem(it)!!.type })
    }
}
