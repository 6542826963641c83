package app.click

import android.view.View
import androidx.lifecycle.viewModelScope
import app.disguise.DisguiseViewModel
import app.disguise.IconList
import app.disguise.selectIcon
import app.recycler.BaseListAdapter
import app.ui.DebugLog
import com.me.mod_disguise.DisguiseActivity
import coroutine.AppDispatchers
import coroutine.CoroutineLauncher

/**
 * The disguise grid's icon click, the disguise branch (type 2) of the merged DelayedActionRunnable:
 * the clicked icon becomes the selection, which confirming then applies.
 */
class DisguiseIconClickListener(private val activity: DisguiseActivity) : (BaseListAdapter<*, *, *>, View, Int) -> Unit {
  override fun invoke(adapter: BaseListAdapter<*, *, *>, view: View, position: Int) {
    val viewModel = activity.getViewModel() as DisguiseViewModel
    val flag = adapter.getItem(position) as IconList?
    val index: Int? = flag?.iconType
    if (index != null) {
      // Set before the coroutine launches, so the selection is in place before the icon change
      // runs.
      viewModel.selectedIndex = index
      CoroutineLauncher.launch(viewModel.viewModelScope, AppDispatchers.io, null,
          { viewModel.selectIcon(index) }, 2)
      DebugLog.logSecondary("disguise_click_type", index.toString())
    }
  }
}
