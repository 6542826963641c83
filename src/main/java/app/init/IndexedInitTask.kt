/*
 * One loader class whose work is chosen by type: 0 sets up MMKV, 1 creates the preview video and
 * photo folders, 2 starts AppsFlyer, 3 initializes Firebase, 4 initializes ModSetting with the
 * default MMKV instance, and any other value launches HideMediaManager.hideAll on the IO
 * dispatcher. The streaming, paging, dependency, executor and retry overrides all switch on the
 * same type and defer to AbstractLoader for unmatched values. Every type lists GlideInitTask in
 * loadInitialItems.
 */
package app.init

import android.app.Application

import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import concurrent.ExecutorHolder
import app.loader.AbstractLoader
import app.recyclebin.HideMediaManager

import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.google.firebase.FirebaseApp
import com.me.mod_setting.ModSetting
import com.almevio.framework.publicstring.folder.FolderName
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

import java.io.File
import java.util.concurrent.ExecutorService

class IndexedInitTask(val type: Int) : AbstractLoader() {

    override fun isStreaming(): Boolean {
        // Only type 3 forces streaming.
        when (type) {
            3 -> return true
        }
        return super.isStreaming()
    }

    override fun isPaged(): Boolean {
        // Only type 0 is paged.
        when (type) {
            0 -> return true
        }
        return super.isPaged()
    }

    override fun loadInitialItems(): List<Class<out AbstractLoader>> {
        when (type) {
            0 -> {
                val infos = ArrayList<Class<out AbstractLoader>>()
                infos.add(GlideInitTask::class.java)
                return infos
            }
        }
        when (type) {
            1 -> {
                val infos = ArrayList<Class<out AbstractLoader>>()
                infos.add(GlideInitTask::class.java)
                return infos
            }
        }
        when (type) {
            2 -> {
                val infos = ArrayList<Class<out AbstractLoader>>()
                infos.add(GlideInitTask::class.java)
                return infos
            }
        }
        when (type) {
            3 -> {
                val infos = ArrayList<Class<out AbstractLoader>>()
                infos.add(GlideInitTask::class.java)
                return infos
            }
        }
        // Any type other than 0 to 3 reaches this two-entry list.
        val infos = ArrayList<Class<out AbstractLoader>>()
        infos.add(GlideInitTask::class.java)
        infos.add(IndexedInitTask::class.java)
        return infos
    }

    override fun getExecutor(): ExecutorService? {
        // Types 0, 1, 2, 4 and 5 use the shared ExecutorHolder executor; 3 and all others get the
        // base choice.
        when (type) {
            0 -> return ExecutorHolder.executor
        }
        when (type) {
            1 -> return ExecutorHolder.executor
        }
        when (type) {
            2 -> return ExecutorHolder.executor
        }
        when (type) {
            4, 5 -> return ExecutorHolder.executor
        }
        return super.getExecutor()
    }

    override fun getRetryLimit(): Int {
        return when (type) {
            1 -> 19
            2 -> 0
            4 -> 0
            else -> super.getRetryLimit()
        }
    }

    public override fun execute() {
        when (type) {
            0 -> {
                val application: Application
                // Prefers the application stored by GlideInitTask and falls back to
                // Utils.getApp().
                if (AppHolder.application != null) {
                    application = AppHolder.application
                } else {
                    application = Utils.getApp()
                }
                //初始化mmkv
                MMKV.initialize(application)
                MMKV.setLogLevel(MMKVLogLevel.LevelError) // 全局日志设置
            }

            1 -> {
                // 初始化存储目录
                val appCtx = AppHolder.application ?: Utils.getApp()

                // Both folders live under the app's private files directory.
                val baseDir = appCtx.filesDir

                val videoDir = File(
                    baseDir, FolderName.PREVIEW_VIDEO_FOLDER.mName
                )
                val imageDir = File(
                    baseDir, FolderName.PREVIEW_PHOTO_FOLDER.mName
                )
                // mkdirs also creates missing parents; folders that already exist are left as they
                // are.
                if (!videoDir.exists()) {
                    try {
                        videoDir.mkdirs()
                    } catch (e: Exception) {
                    }
                }
                if (!imageDir.exists()) {
                    try {
                        imageDir.mkdirs()
                    } catch (e: Exception) {
                    }
                }
            }

            // init must come before start; the null second argument registers no conversion
            // listener.
            2 -> {
                // AppsFlyer SDK的开发者密钥
                AppsFlyerLib.getInstance()
                    .init("YOUR_APPSFLYER_DEV_KEY", null, AppHolder.application ?: Utils.getApp())
                //开启跟踪
                AppsFlyerLib.getInstance().start(AppHolder.application ?: Utils.getApp())
            }


            3 -> {
                //FirebaseApp初始化
                FirebaseApp.initializeApp(AppHolder.application ?: Utils.getApp())
            }


            4 -> {
                // MMKV.initialize, done by type 0, must have run before this, since defaultMMKV
                // requires it.
                ModSetting.init(AppHolder.application ?: Utils.getApp(), MMKV.defaultMMKV())
            }

            else -> {
                // hideAll runs inside a coroutine on the IO dispatcher's scope rather than on the
                // calling thread.
                CoroutineLauncher.launch(CoroutineLauncher.scopeFor(IoDispatchers.dispatcher)) {
                    HideMediaManager.hideAll()
                }
            }
        }
    }
}
