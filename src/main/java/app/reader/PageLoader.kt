package app.reader

import android.app.Application

import activity.ThemeHolder

import app.accessor.NativeProvider
import app.browser.action.TaggedDispatcher
import app.bridge2.ListenerAdapter
import app.download.DownloadsRepository
import app.download.DownloadsRepositoryImpl
import app.stub.ListPageReader

import com.airbnb.lottie.class__2

import reactive.ResolvedHandle

import io.reactivex.rxjava3.internal.operators.flowable.c_2
import io.reactivex.rxjava3.internal.operators.observable.while__2

import settings.AgentSettings

import operators.MapOperator

class PageLoader(
    private val application: Application,
    private val manager: DownloadsRepository,
    private val listPageReader: ListPageReader,
    private val themeProvider: ThemeHolder
) : NativeProvider {
    private val scheduler = AgentSettings
    override val native: ResolvedHandle
        get() {
            // Builds the content, maps it twice, writes it to its file and emits the file's URI.
            val repository = manager as DownloadsRepositoryImpl
            val source = while__2(class__2(repository, 7), 3)
            val converted = MapOperator(source, ListenerAdapter(this, 25), 1)
            val transformed = MapOperator(converted, TaggedDispatcher(this, 26), 1)
            // Writing happens before the last map, so the emitted URI names a file that has
            // already been written.
            val saved = c_2(5, transformed, TextFileWriter)
            return MapOperator(saved, FileUriMapper, 1)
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
