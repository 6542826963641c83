/*
 * Loader step that stores the application in the shared holders, initializes the utility library
 * with it, and registers the listed module names with the component router.
 */
package app.init

import app.loader.AbstractLoader
import com.bumptech.glide.AppHolder
import com.bumptech.glide.ContextUtils
import com.blankj.utilcode.util.Utils
import com.example.fate.MyApplication
import com.xiaojinzi.component.Component

class GlideInitTask(val application: MyApplication) : AbstractLoader() {

    override fun isStreaming(): Boolean {
        return true
    }

    /**
     * Other tasks read AppHolder.application first and fall back to Utils.getApp(), so after this
     * runs both sources give this application.
     */
    override fun execute() {
        //应用application
        AppHolder.application = application
        //应用上下文
        ContextUtils.appContext = application.applicationContext
        Utils.init(application)
        // Loads each module's route table
        Component.init(
            "router", "lib_google_ad", "lib_media", "mod_browser", "mod_disguise", "mod_fileselection",
            "mod_hide_file", "mod_hidelauncher", "mod_notepad", "mod_recycle_bin", "mod_setting", "mod_surface"
        )
    }
}
