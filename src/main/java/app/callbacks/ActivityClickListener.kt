/*
 * One-argument callback that dispatches by kind, casting target and the argument to the types that
 * kind expects and throwing if they differ. Kinds 1 to 4 forward to static handlers on folder and
 * list fragments, kinds 7 and 9 finish their activity, and kinds above 9 or below 0 go to a
 * recycle bin notice callback. Kind 0 turns a tab's title resource into its string.
 */
package app.callbacks

import android.app.Activity
import com.example.mod_setting.TeamsAndPrivacyActivity
import com.me.browser.settings.activity.SettingsActivity
import com.me.mod_hidevideo.ui.photo.folder.PhotoFolderFragment
import com.me.mod_hidevideo.ui.photo.in_folder_photo.photolist.PhotoListInFolderFragment
import com.me.mod_hidevideo.ui.video.folder.FolderListFragment
import com.me.mod_hidevideo.ui.video.in_folder_video.videolist.HideListInFolderByVideoFragment
import app.logging.AppAnalytics
import app.recyclebin.entries.DatabaseHolder2
import download.DownloadComponents

class ActivityClickListener(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The secondary constructor wraps a no-argument function as kind 8, which runs it and uses the
     * argument only to cast it to DatabaseHolder2.
     */
    constructor(function: () -> Any?) : this(function, 8)

    override fun invoke(p1: Any?): Any? {
        val t = target
        return when (kind) {
            0 -> {
                val tab = p1 as SavedTabState
                (t as Activity).getString(tab.titleRes)
            }
            1 -> PhotoFolderFragment.onAddFolderConfirmed(t as PhotoFolderFragment, p1 as String)
            2 -> PhotoListInFolderFragment.onKeyBackCallback(t as PhotoListInFolderFragment, p1 as Boolean)
            3 -> FolderListFragment.onNewFolderNamed(t as FolderListFragment, p1 as String)
            4 -> HideListInFolderByVideoFragment.handleKeyBackResult(t as HideListInFolderByVideoFragment, p1 as Boolean)
            5 -> {
                val success = p1 as Boolean
                val d = t as DownloadComponents
                // A failed save is only logged; kind 5 returns Unit either way.
                if (!success) {
                    d.logger.warn("DownloadPermissionsHelper", "error saving download to database")
                }
                Unit
            }
            6 -> PasswordSetupHints(t)(p1)
            7 -> (t as SettingsActivity).finish()
            8 -> {
                val it = p1 as DatabaseHolder2
                (t as () -> Any?).invoke()
                Unit
            }
            9 -> (t as TeamsAndPrivacyActivity).run {

                AppAnalytics.logSecondary("TeamsAndPrivacyAc back", AppAnalytics.defaultOptions)
                finish()

            }
            else -> RecycleBinNoticeCallback(t)(p1)
        }
    }
}
