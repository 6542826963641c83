/*
 * Loader step that measures the default display and stores its longer side in
 * ScreenInfo.maxScreenSide, so the value is the same in portrait and landscape. It lists
 * GlideInitTask in loadInitialItems and takes the application from AppHolder or, failing that,
 * Utils.
 */
package app.init

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import app.loader.AbstractLoader
import app.ui.ScreenInfo

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder

import kotlin.math.max
import kotlin.math.min

class PagedLoader : AbstractLoader() {
    override fun loadInitialItems(): List<Class<out AbstractLoader>> {
        val info = ArrayList<Class<out AbstractLoader>>()
        info.add(GlideInitTask::class.java)
        return info
    }

    public override fun execute() {
        val application: Context
        // Falls back to Utils.getApp() when GlideInitTask has not set AppHolder.application.
        if (AppHolder.application != null) {
            application = AppHolder.application
        } else {
            application = Utils.getApp()
        }
        // 获取 SystemService
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // 创建 DisplayMetrics 对象
        val displayMetrics = DisplayMetrics()
        // 获取默认屏幕的 Display 对象
        windowManager.defaultDisplay.getMetrics(displayMetrics)


        // Example: a 1080 x 2400 display gives 2400 whichever way the device is held.
        val maxScreenSide: Int = max(displayMetrics.heightPixels, displayMetrics.widthPixels)
        ScreenInfo.maxScreenSide = maxScreenSide
        val minScreenSize: Int = min(displayMetrics.heightPixels, displayMetrics.widthPixels)

        var statusBarHeight = 0
        // 获取状态栏的高度
            // 获取资源 ID 并获取状态栏高度
            val resourceId =
                application.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the framework has no such dimen, and
            // getDimensionPixelSize then throws Resources.NotFoundException.
            statusBarHeight = application.resources.getDimensionPixelSize(resourceId)
    }
}
