/*
 * Handles the disguise screen's callbacks, and kind picks the behaviour: 0 for the back view, 1
 * for the confirm view, and any other value to update the current icon preview from an index.
 * Confirming needs a selection in the view model. It then restores the picked icon into the list,
 * publishes the selection, and uses PackageManager to switch which launcher alias component is
 * enabled. The chosen alias class name is saved under saveChangeIconAcNameKey, and
 * DisguiseViewModel reads it back as its starting activityName.
 */
package app.disguise

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.AppSettings
import toast.ToastUtil
import app.ui.DebugLog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_disguise.DisguiseActivity
import com.me.mod_disguise.R
import com.me.mod_notepad.preview.ViewHelper
import firestore.model.AdClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DisguiseClickHandler(
    private val activity: DisguiseActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Set at the start of each confirm, and the switch step later runs only while it is true.
     */
    private var changed = false
    /**
     * Holds the selected index taken when confirm starts, and the switch step below reads this
     * copy rather than selectedIndex.
     */
    private var previousIndex: Int? = null

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View
                DebugLog.logSecondary("back", "DisguiseActivity")
                AdClickTracker.showAd(activity)
            }
            1 -> {
                value as View
                val fmActivity = activity
                val model = fmActivity.viewModel as DisguiseViewModel
                // Without a selection nothing is changed and only a prompt toast is shown.
                if (model.selectedIndex == null) {
                    ToastUtil.showToast(ViewHelper.getString(R.string.please_select_the_icon_you_want_to_set))
                } else {
                    val scope = model.viewModelScope
                    // Runs on the main thread, so the icon list and activityName are only
                    // changed from one thread.
                    scope.launch(Dispatchers.Main) {
                        changed = true
                        previousIndex = model.selectedIndex
                        // Swaps the chosen entry out of the icon list for the current one and
                        // moves the view model's activityName to the chosen alias, as
                        // DisguiseViewModel.restoreIcon does.
                        model.restoreIcon(previousIndex!!)
                        // postValue hands the index to LiveData observers asynchronously on the
                        // main thread.
                        model.selectedIndexLiveData.postValue(model.selectedIndex!!)
                        DebugLog.logSecondary("disguise_confirm_type", (model.selectedIndex ?: -1).toString())
                        delay(60L)
                        // The class name of the launcher activity that is in effect now, as
                        // ActivityUtils reports it. It is nullable, which is why it is asserted
                        // non-null below.
                        val activityName = ActivityUtils.getLauncherActivity()
                        if (changed) {
                            val currentAc = previousIndex?.let { LauncherAliases.activityClassName(it) }
                            // Switches only when the chosen alias differs from the launcher
                            // activity already in effect. For example, picking index 2 while alias
                            // 2 is already the launcher changes nothing further.
                            if (currentAc != activityName) {
                                if (previousIndex != null) {
                                    val disableActivity = ActivityUtils.getLauncherActivity()!!
                                    val enableActivity = LauncherAliases.activityClassName(previousIndex!!)
                                    val pkg = AppHolder.application ?: Utils.getApp()
                                    val pm = pkg.packageManager
                                    val disableComponentName = ComponentName(pkg, disableActivity)
                                    val enableComponentName = ComponentName(pkg, enableActivity)
                                    // Disables the old launcher entry first and then enables the
                                    // chosen alias. DONT_KILL_APP keeps the running process alive
                                    // through both changes.
                                    pm.setComponentEnabledSetting(
                                        disableComponentName,
                                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                        PackageManager.DONT_KILL_APP
                                    )
                                    pm.setComponentEnabledSetting(
                                        enableComponentName,
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                        PackageManager.DONT_KILL_APP
                                    )
                                    // Saving the alias lets the view model start with it as
                                    // activityName next time.
                                    AppSettings.store.encode("saveChangeIconAcNameKey", enableActivity)
                                    ToastUtil.showSuccessToast(ViewHelper.getString(R.string.The_switchover_is_successful))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Other kinds receive an icon index, which may be null.
                value as Int?
                runCatching {
                    activity.binding.imgNowSettingIcon.setImageResource(LauncherAliases.iconResIdFor(value!!))
                }
            }
        }
    }
}
