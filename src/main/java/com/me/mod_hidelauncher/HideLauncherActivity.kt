/*
 * Shows launcher entries in a bottom-up grid under a banner ad, and saves the entries when the
 * activity is destroyed. setupViews loads the banner and configures the RecyclerView. After
 * layout, it creates the adapter and click listener, then calls loadData, which starts
 * LauncherCollector in lifecycleScope. The back key opens a quit dialog, and onResume preloads an
 * app-open ad.
 */
package com.me.mod_hidelauncher

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import ad.GSON
import app.openad.AppOpenAdManager
import com.me.lib_google_ad.banner.BaseBannerAdActivity
import com.me.mod_hidelauncher.databinding.ActivityMainBinding
import com.xiaojinzi.component.anno.RouterAnno
import app.analytics.AppSettings
import kotlinx.coroutines.launch
import app.click.LauncherItemClickListener
import app.launcher.LauncherAdapter
import app.launcher.LauncherCollector
import app.launcher.Registry
import s3.ItemCallback
import app.quitdialog.QuitDialog
import bannerad.BannerAdLoader

@RouterAnno(path = "hide_launcher/Activity")
class HideLauncherActivity :
    BaseBannerAdActivity<ActivityMainBinding>() {

    internal val spanCount = 4
    internal val bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    companion object {
        const val initialIndex = 0
    }

    internal var pendingCallback: LauncherAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        val entries = Registry.entries
        GSON.toJson(entries).also {
            // Each destroy overwrites this key with the JSON of Registry.entries at that moment.
            AppSettings.store.encode("launcherInfoKey/mod_hidelauncher", it)
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            QuitDialog(this).createDialog()?.show()
            // Back is consumed even when createDialog returns null and nothing is shown.
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!AppOpenAdManager.isAdAvailable())
            AppOpenAdManager.loadAd()
    }

    override fun loadData() {
        // LauncherCollector is passed as the coroutine body, so each call launches a new
        // coroutine; earlier ones are not cancelled here.
        lifecycleScope.launch(block = LauncherCollector(this@HideLauncherActivity))
    }

    override fun getBannerAdUnitId(): String = bannerAdUnitId

    override fun setupViews(savedInstanceState: Bundle?) {
        BannerAdLoader.load(this@HideLauncherActivity)

        binding.rcLauncher.run {
            ItemTouchHelper(ItemCallback()).attachToRecyclerView(this)
            val manager = GridLayoutManager(this@HideLauncherActivity, spanCount).apply {
                // With reverseLayout, rows fill from the bottom of the list upward.
                reverseLayout = true
            }

            layoutManager = manager
            post {
                // Build the launcher list once the RecyclerView has been laid out
                pendingCallback = LauncherAdapter(lifecycleScope)
                pendingCallback?.onItemClickListener = LauncherItemClickListener(this@HideLauncherActivity)
                // The click listener is set before the adapter is attached, so items are clickable
                // from their first bind.
                adapter = pendingCallback
                // The collector started in onCreate found no adapter yet; start it again now.
                loadData()
            }
        }
    }

}
