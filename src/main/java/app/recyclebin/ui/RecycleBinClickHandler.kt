/*
 * Handles clicks in RecycleBinActivity, with type choosing the action. Types 0 to 2 and 4 set
 * LiveData values on the view model, and type 3 calls ActivityHelper.handle with code 6. Any other
 * type switches the visible fragment inside groupFragment according to the Int it is given. The
 * fragment switch also moves the highlight colour to the chosen tab.
 */
package app.recyclebin.ui

import app.helper.ActivityHelper
import com.me.mod_recycle_bin.RecycleBinActivity
import com.almevio.framework.R

class RecycleBinClickHandler(val activity: RecycleBinActivity, val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> activity.viewModel.modeState.setValue(2)
            1 -> activity.viewModel.modeState.setValue(1)
            2 -> activity.viewModel.tabState.setValue(true)
            3 -> ActivityHelper.handle(activity, null, 6)
            4 -> activity.viewModel.actionEvent.setValue(true)
            else -> {
                // Switches between the photo tab (2) and the video tab (1).
                when (value as Int?) {
                    2 -> {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        val photoFragment = activity.photoFragment.value
                        if (photoFragment != null) {
                            // A fragment is added on its first showing only, because
                            // FragmentManager rejects adding a fragment that is already added.
                            if (!photoFragment.isAdded) {
                                transaction.add(activity.binding.groupFragment.id, photoFragment)
                            }
                            transaction.show(photoFragment)
                        }
                        val videoFragment = activity.videoFragment.value
                        if (videoFragment != null) {
                            transaction.hide(videoFragment)
                        }
                        // commit schedules the change rather than running it at once, so the
                        // fragments switch on the next main-thread pass.
                        transaction.commit()
                        // The chosen tab gets the highlight colour and the other tab loses its
                        // background, so only one tab is marked.
                        activity.binding.tabPhoto.setBackgroundResource(R.color.Button_5240E4)
                        activity.binding.tabVideo.background = null
                    }

                    1 -> {
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        val photoFragment = activity.photoFragment.value
                        if (photoFragment != null) {
                            transaction.hide(photoFragment)
                        }
                        val videoFragment = activity.videoFragment.value
                        if (videoFragment != null) {
                            // As with the photo tab, the video fragment is added only the first
                            // time it is shown.
                            if (!videoFragment.isAdded) {
                                transaction.add(activity.binding.groupFragment.id, videoFragment)
                            }
                            transaction.show(videoFragment)
                        }
                        transaction.commit()
                        activity.binding.tabPhoto.background = null
                        activity.binding.tabVideo.setBackgroundResource(R.color.Button_5240E4)
                    }
                }
            }
        }
    }
}
