package app.init

import app.loader.AbstractLoader
import com.bumptech.glide.try_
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
        try_.if__3 = application
        //应用上下文
        try_.for__3 = application.applicationContext
    }
}
