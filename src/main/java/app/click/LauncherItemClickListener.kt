/*
 * Looks up the tapped tile, which is null when the position has no item, and branches on its type.
 * Each handled type ends with a DebugLog.logSecondary event named for its target that carries the
 * activity's TAG.
 */
package app.click

import android.app.Dialog
import android.view.View
import app.adapter.BaseListAdapter
import app.adapter.ItemClickListener
import app.launcher.LauncherInfo
import app.quitdialog.QuitDialog
import app.ui.DebugLog
import com.me.mod_hidelauncher.HideLauncherActivity
import com.xiaojinzi.component.impl.Router

/**
 * The home grid's tile click, the launcher branch (type 9) of the merged DelayedActionRunnable:
 * opens the screen of the tile's type. The browser's bookmark preload stays in that class.
 */
class LauncherItemClickListener(private val activity: HideLauncherActivity) : ItemClickListener {
  override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
    val launcher = adapter.getItemOrNull(position) as LauncherInfo?
    when (launcher?.type) {
      1 -> {
        // Types 1 and 2 open the same mod_hide_file route and differ only in playMedia_int: 1 for
        // tile 1 and 0 for tile 2.
        Router.with(activity)
          .host("mod_hide_file")
          .path("hide_file/Activity")
          .putInt("playMedia_int", 1)
          .forward()
        // The event is logged after forward() returns, once the route has been requested.
        DebugLog.logSecondary("startPhoto", "${activity.TAG}")
      }
      2 -> {
        Router.with(activity)
          .host("mod_hide_file")
          .path("hide_file/Activity")
          .putInt("playMedia_int", 0)
          .forward()
        DebugLog.logSecondary("startVideo", "${activity.TAG}")
      }
      3 -> {
        Router.with(activity)
          .host("mod_setting")
          .path("path_setting/SettingActivity")
          .forward()
        DebugLog.logSecondary("startSetting", "${activity.TAG}")
      }
      4 -> {
        Router.with(activity)
          .host("mod_notepad")
          .path("path_notepad_preview/Activity")
          .forward()
        DebugLog.logSecondary("startNotepad", "${activity.TAG}")
      }
      5 -> {
        // buildDialog may return null; then nothing is shown, but the back event is still logged.
        val dialog: Dialog? = QuitDialog(activity).buildDialog()
        dialog?.show()
        DebugLog.logSecondary("back", "${activity.TAG}")
      }
      6 -> {
        Router.with(activity)
          .host("mod_disguise")
          .path("path_icon_disguise/Activity")
          .forward()
        DebugLog.logSecondary("startDisguise", "${activity.TAG}")
      }
      7 -> {
        Router.with(activity)
          .host("mod_recycle_bin")
          .path("path_recycle_bin/Activity")
          .forward()
        DebugLog.logSecondary("startRecycleBin", "${activity.TAG}")
      }
      8 -> {
        Router.with(activity)
          .host("mob_browser")
          .path("path_browser/Activity")
          .forward()
        DebugLog.logSecondary("startBrowser", "${activity.TAG}")
      }
      else -> {
      }
    }
  }
}
