/*
 * Used as a suspend function of a scope, it collects the adapter's itemsFlow from
 * HideLauncherActivity.pendingCallback and hands each emission to LauncherSubmitCollector.
 */
package app.launcher

import com.me.mod_hidelauncher.HideLauncherActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 数据收集器
 * 收集适配器的事件流
 */
class LauncherCollector(
    private val activity: HideLauncherActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * 适配器为空时直接返回
     */
    suspend fun run() {
        val adapter = activity.pendingCallback ?: return
        adapter.itemsFlow.collect(LauncherSubmitCollector(adapter))
    }

}
