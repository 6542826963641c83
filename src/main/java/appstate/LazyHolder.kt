package appstate

import android.app.Application
import com.blankj.utilcode.util.Utils
import config.AppConfig

/**
 * Holds the browser's AppConfig for the running application; it is built on first use.
 */
object LazyHolder {

    private var holder: Lazy<AppConfig>? = null

    private var owner: Application? = null

    /**
     * The config of the current application. A new application (as each test has) gets a new
     * config, so no store outlives the application it was opened for.
     */
    val lazyAppConfig: Lazy<AppConfig>
        @Synchronized get() {
            val application = Utils.getApp()
            val current = holder
            if (current != null && owner === application) {
                return current
            }
            owner = application
            return lazy { AppConfig(application) }.also { holder = it }
        }
}
