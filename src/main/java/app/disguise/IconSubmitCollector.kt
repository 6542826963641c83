package app.disguise

import com.me.mod_disguise.DisguiseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every icon list that DisguiseViewModel.iconFlow emits to the disguise screen's adapter.
 */
class IconSubmitCollector(private val activity: DisguiseActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<*>
        activity.adapter?.submit(list)
    }
}
