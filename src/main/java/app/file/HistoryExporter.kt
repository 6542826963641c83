package app.file

import app.accessor.NativeProvider
import action.ActionMapper
import android.app.Application
import callbacks.IndexedMapper
import com.me.mod_browser.R
import historydata.HistoryRepository
import pages.ListPageReader
import io.reactivex.rxjava3.core.Single
import activity.ThemeHolder

class HistoryExporter(
    @JvmField val listPageReader: ListPageReader,
    @JvmField val application: Application,
    @JvmField val historyRepository: HistoryRepository,
    @JvmField val themeProvider: ThemeHolder
) : NativeProvider {
    @JvmField
    val historyTitle: String = application.getString(R.string.action_history)

    companion object {
        // Moves the leading two hex digits to the end
        @JvmStatic
        fun hexRotate(p: Int): String {
            val rgb = Integer.toHexString(p)
            return rgb.substring(2) + rgb.substring(0, 2)
        }
    }

    override fun getNative(): Single<String> {
        // If the write throws, the Single signals that error, and the URI step does not run.
        return historyRepository.list
            .map(IndexedMapper(this, 27))
            .map(ActionMapper(this, 28))
            .doOnSuccess(TextFileWriter)
            .map(FileUriMapper)
    }
}
