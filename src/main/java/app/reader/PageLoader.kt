package app.reader

import android.app.Application

import activity.ThemeHolder

import app.accessor.NativeProvider
import app.browser.action.DownloadPageFileMapper
import app.bridge2.DownloadPageHtmlMapper
import app.download.DownloadsRepository
import app.download.DownloadHelper
import app.file.FileUriMapper
import app.file.TextFileWriter
import pages.ListPageReader

import io.reactivex.rxjava3.core.Single

import preferences.AgentSettings

class PageLoader(
    val application: Application,
    private val manager: DownloadsRepository,
    private val listPageReader: ListPageReader,
    val themeProvider: ThemeHolder
) : NativeProvider {
    val userPreferences = AgentSettings
    override fun getNative(): Single<String> {
        // Builds the content, maps it twice, writes it to its file and emits the file's URI.
        val repository = manager as DownloadHelper
        val source = repository.getAllDownloads()
        val converted = source.map(DownloadPageHtmlMapper(this))
        val transformed = converted.map(DownloadPageFileMapper(this))
        // Writing happens before the last map, so the emitted URI names a file that has
        // already been written.
        val saved = transformed.doOnSuccess(TextFileWriter)
        return saved.map(FileUriMapper)
    }

    companion object {
        // Moves the leading alpha byte of an ARGB color's hex string to the end.
        @JvmStatic
        fun toRgbaHex(color: Int): String {
            // Padding to eight digits keeps a small alpha byte: 0x0A112233 gives "1122330a", and
            // 0xFF112233 gives "112233ff".
            val hex = Integer.toHexString(color).padStart(8, '0')
            return hex.substring(2) + hex.substring(0, 2)
        }
    }
}
