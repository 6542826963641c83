/*
 * Collects the view model's icon list flow and passes each emitted list to an IconSubmitCollector
 * bound to the same activity.
 */
package app.disguise

import com.me.mod_disguise.DisguiseActivity

/**
 * 收集图标列表
 */
internal class CollectIconsCoroutine(private val activity: DisguiseActivity) {
    suspend fun collect() {
        val fmActivity = activity
        val viewModel = fmActivity.viewModel as DisguiseViewModel
        viewModel.iconFlow.collect(IconSubmitCollector(fmActivity))
    }
}
