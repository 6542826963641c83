/*
 * Builds a TopicsService suited to the running platform and wraps it, so that topics requests run
 * as coroutines exposed as Guava ListenableFutures. On API 33 and above, the system TopicsManager
 * is wrapped in TopicsApiAdapter, with the second argument chosen by the SdkVersionHelper version.
 * On API 31 and 32, a ReflectiveInvoker chosen by the ApiLevelProbe level is used. Any other case
 * yields no provider.
 */
package topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import app.sdk.ApiLevelProbe
import app.sdk.SdkVersionHelper
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture
import reflect.ReflectiveInvoker
import topics.api.TopicsApiAdapter
import topics.api.TopicsRequest
import topics.api.TopicsService

/**
 * 话题列表获取器。
 * 
 * 封装了 Android 12 (API 31) 及以上版本的 Topics API，
 * 用于获取用户兴趣话题列表。
 */
class TopicsProvider(val mTopicsManager: TopicsService)
{
    
    companion object {
        /**
         * 尝试创建 TopicsProvider 实例。
         * 针对不同的 SDK 版本和扩展版本进行适配。
         */
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // Branch order matters. On API 33, version 11 gives argument 2, version 7 gives 4,
            // version 4 gives 3, and version 3 or lower falls through to else and yields null.
            val topicsService: TopicsService? = when {
                SDK_INT >= 33 && SdkVersionHelper.getVersion() >= 11 -> {
                    val tm: TopicsManager = context.getSystemService(TopicsManager::class.java)
                    TopicsApiAdapter(tm, 2)
                }
                SDK_INT >= 33 && SdkVersionHelper.getVersion() >= 5 -> {
                    val tm: TopicsManager = context.getSystemService(TopicsManager::class.java)
                    TopicsApiAdapter(tm, 4)
                }
                SDK_INT >= 33 && SdkVersionHelper.getVersion() == 4 -> {
                    val tm: TopicsManager = context.getSystemService(TopicsManager::class.java)
                    TopicsApiAdapter(tm, 3)
                }
                (SDK_INT == 31 || SDK_INT == 32) && ApiLevelProbe.getLevel() >= 11 -> {
                    val manager = ReflectiveInvoker(context, 1)
                    // 类缺失时返回 null
                    try {
                        // If the reflected class cannot be loaded, this branch yields null instead
                        // of propagating the error.
                        manager.invoke(context) as TopicsService?
                    } catch (e: NoClassDefFoundError) {
                        if (SDK_INT == 31 || SDK_INT == 32) {
                            ApiLevelProbe.getLevel()
                        }
                        null
                    }
                }
                (SDK_INT == 31 || SDK_INT == 32) && ApiLevelProbe.getLevel() >= 9 -> {
                    // Only levels 9 and 10 reach this branch, because level 11 and above are taken
                    // by the previous one.
                    val manager = ReflectiveInvoker(context, 2)
                    // 类缺失时返回 null
                    try {
                        manager.invoke(context) as TopicsService?
                    } catch (e: NoClassDefFoundError) {
                        if (SDK_INT == 31 || SDK_INT == 32) {
                            ApiLevelProbe.getLevel()
                        }
                        null
                    }
                }
                else -> null
            }
            // A null service means the factory returns null, so callers must handle a missing
            // provider.
            return topicsService?.let { TopicsProvider(it) }
        }
    }

    /**
     * 异步获取当前用户的话题列表。
     * @return 返回一个包含话题结果的 Future。
     */
    fun fetchTopics(request: TopicsRequest): ListenableFuture<*> =
        CoroutineScope(Dispatchers.Main).async {
            // Each call starts a new coroutine in a fresh Main-dispatcher scope. The future
            // completes with the result of getTopics, or fails if it throws.
            mTopicsManager.getTopics(request)
        }.asListenableFuture()
}
