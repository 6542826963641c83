/*
 * Bundles several single-method callbacks into one object whose behavior comes from the owner
 * captured in `object`, which each method casts to the type it needs. Item clicks branch on `type`
 * to handle disguise icons, folder picking, launcher hiding, folder moving and language choice.
 * The other methods map times to sample positions, score codecs, forward task results, pass items
 * through and close drawers. An owner of the wrong type fails with ClassCastException.
 */
package app.click

import android.app.Application
import android.app.Dialog
import android.os.Build
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.l
import app.accessibility.ViewCommand
import app.adapter.BaseListAdapter
import app.adapter.ItemClickListener
import app.audio.SamplePositionMapper
import app.audio.StreamInfo
import app.bookmark.BookmarkModel
import app.browser.BrowserDependencies
import app.browsercore.BookmarkFilter
import app.browsercore.BrowserComponentHolder
import app.browsercore.BrowserEnvironment
import app.browserstate.BrowserState
import app.callback.DispatchCallback
import app.codec.CodecInfo
import app.codec.CodecUtil
import app.codec.ScoreFunction
import coroutine.AppDispatchers
import coroutine.CoroutineLauncher
import app.exit.ExitManager
import app.folder.FolderItem
import app.folder.dialog.FolderDialog
import app.injection.BrowserComponent
import app.language.LanguageEntry
import app.language.SaveLanguageCoroutine
import app.launcher.LauncherInfo
import app.media.SourceItem
import app.media.SourceRegistry
import app.movefolder.MoveFolderDialog
import app.quitdialog.QuitDialog
import app.reactive.AsyncSource
import app.reactive.WorkScheduler
import app.transform.Transformer
import app.ui.DebugLog
import app.util.MathUtils
import com.example.mod_setting.language.LanguageActivity
import com.google.android.exoplayer2.Format
import com.google.android.gms.tasks.OnSuccessListener
import com.me.mod_disguise.DisguiseActivity
import com.me.mod_hidelauncher.HideLauncherActivity
import com.xiaojinzi.component.impl.Router
import io.reactivex.rxjava3.internal.operators.observable.while__2
import okhttp3.EventListener

/**
 * Shared implementation of several listeners; [type] selects the item click behavior
 * and [object] is the captured owner.
 */
public class DelayedActionRunnable(val `object`: Any, val type: Int) : OnSuccessListener<Any?>,
    SamplePositionMapper, ItemClickListener, Transformer, ViewCommand, ScoreFunction,
    EventListener.Factory {

  /**
   * Casts the item to SourceItem and the owner to SourceRegistry, each throwing ClassCastException
   * on a mismatch, then returns the same item unchanged.
   */
  public override fun apply(item: Any?): Any? {
    val sourceItem = item as SourceItem
    `object` as SourceRegistry
    return sourceItem
  }

  /**
   * The type chosen at construction picks the branch; types 2 and 5 hand the tap to a new listener
   * built around the owner, and any type not listed falls through to the language branch.
   */
  public override fun onItemClick(adapter: BaseListAdapter, view: View, position: Int) {
    when (type) {
      2 -> DisguiseIconClickListener(`object` as DisguiseActivity).invoke(adapter, view, position)
      5 -> FolderPickClickListener(`object` as FolderDialog).onItemClick(adapter, view, position)
      9 -> {
        val activity = `object` as HideLauncherActivity
        // A null item skips the browser setup; the launcher listener at the end of this branch
        // still runs for every tap.
        val launcher = adapter.getItemOrNull(position) as LauncherInfo?
        if (launcher?.type == 8) {
          val dependencies = BrowserDependencies(6)
          // Only when running in the incognito process
          if (Build.VERSION.SDK_INT >= 28 &&
            Application.getProcessName() == "vault.hidden.free:incognito"
          ) {
            ExitManager.finalList()
          }
          // The environment is reset to DEFAULT, and the bookmark model and database scheduler are
          // copied into dependencies before the load chain is built, because the chain reads them.
          BrowserState.environment = BrowserEnvironment.DEFAULT
          val component = BrowserComponentHolder.component.value as BrowserComponent
          dependencies.bookmarkModel = component.bookmarkModelProvider.get() as BookmarkModel
          dependencies.databaseScheduler = component.databaseSchedulerProvider.get() as WorkScheduler

          // Load the bookmarks on the database scheduler before opening the browser
          val bookmarkTask = com.airbnb.lottie.class__2(dependencies.bookmarkModel, 6)
          val bookmarks = while__2(bookmarkTask, 3)
          val filtered = io.reactivex.rxjava3.internal.operators.maybe.else__2(0,
              bookmarks, BookmarkFilter.DEFAULT)
          val source: AsyncSource = io.reactivex.rxjava3.internal.operators.maybe.this__2(0,
              filtered, DispatchCallback(dependencies, 15))
          // The returned subscription is not kept, so nothing here cancels the load.
          source.subscribeOn(dependencies.databaseScheduler).subscribe()
        }
        LauncherItemClickListener(activity).onItemClick(adapter, view, position)
      }
      11 -> {
        val dialog = `object` as MoveFolderDialog
        // The callback receives the folder's parentId; a null folder or parentId calls nothing and
        // leaves the dialog open.
        val folder = adapter.getItemOrNull(position) as FolderItem?
        folder?.parentId?.let { folderId ->
          dialog.callback?.invoke(folderId)
          dialog.dismissAllowingStateLoss()
        }
      }
      else -> {
        val activity = `object` as LanguageActivity
        val entry = adapter.getItemOrNull(position) as LanguageEntry?
        if (entry?.languageCode != activity.selectedLanguage) {
          CoroutineLauncher.launch(l.else__3(activity), AppDispatchers.main, null,
              SaveLanguageCoroutine(activity, adapter, position, null), 2)
        }
      }
    }
  }

  /**
   * Converts microseconds to a sample index and clamps it into 0..totalSamples-1; at 44100 Hz,
   * 500000 us gives 500000*44100/1000000 = 22050.
   */
  public override fun getSamplePosition(timeUs: Long): Long {
    val streamInfo = `object` as StreamInfo
    return MathUtils.constrainValue(timeUs * streamInfo.sampleRate / 1000000L, 0L,
        streamInfo.totalSamples - 1L)
  }

  /**
   * Scores 1 when the codec's mimeType equals the format's sampleMimeType or its alternative MIME
   * type and isFormatSupported(format, false) passes, otherwise 0; a MIME mismatch returns 0
   * without running the support check.
   */
  public override fun getScore(item: Any?): Int {
    val codecInfo = item as CodecInfo
    val format = `object` as Format
    val sampleMimeType = format.sampleMimeType
    val mimeType = codecInfo.mimeType
    val mimeTypeMatches = mimeType.equals(sampleMimeType) ||
        mimeType.equals(CodecUtil.getAlternativeMimeType(format))
    return if (!mimeTypeMatches || !codecInfo.isFormatSupported(format, false)) 0 else 1
  }

  /**
   * Forwards the task result unchanged to the owner, which must be a SuccessCallback.
   */
  public override fun onSuccess(result: Any?) {
    (`object` as SuccessCallback).invoke(result)
  }

  /**
   * Returns true only after closing the drawer; otherwise the drawer stays as it is and false is
   * returned.
   */
  public override fun perform(view: View): Boolean {
    val drawerLayout = `object` as DrawerLayout
    // 2 is the locked-open lock mode
    return if (DrawerLayout.class__3(view) && drawerLayout.getDrawerLockMode(view) != 2) {
      drawerLayout.closeDrawer(view)
      true
    } else {
      false
    }
  }
}
