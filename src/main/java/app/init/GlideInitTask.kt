package app.init

import app.loader.AbstractLoader
import com.bumptech.glide.AppHolder
import com.bumptech.glide.ContextUtils
import com.example.fate.MyApplication

class GlideInitTask(val application: MyApplication) : AbstractLoader() {

    override fun isPaged(): Boolean {
        return true
    }

    /**
     * Publishes the application for later tasks, which fall back to Utils.getApp() when unset.
     */
    override fun execute() {
        //应用application
        AppHolder.application = application
        //应用上下文
        ContextUtils.appContext = application.applicationContext
    }
}
