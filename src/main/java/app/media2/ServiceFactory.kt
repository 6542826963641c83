/*
 * Gives one class many small jobs, and an integer type set at construction picks which result
 * several of them return: binding references, empty collections, provided values or cached
 * settings. The companion holds static helpers that open an HTTP GET connection and decide whether
 * and how soon a failed load is retried. The other methods point media readers at an asset
 * descriptor, write an animated image's bytes to a file, summarise a list preference, and fill a
 * shared timestamp cache once. Apart from type, the shown methods keep no state of their own.
 */
package app.media2

import app.scroll.RetryAction
import app.scroll.LoadErrorInfo
import app.scroll.LoadCallback
import app.scroll.RetryPolicy

import app.provided.ProvidedInstance

import android.animation.ValueAnimator
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils

import androidx.databinding.ViewDataBinding
import androidx.databinding.abstract__2
import androidx.databinding.continue__2
import androidx.databinding.else__2
import androidx.databinding.finally__2
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R.string

import app.video.MediaSourceSetter

import com.bumptech.glide.load.EncodeStrategy
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.me.lib_room.database.VideoDataBase

import app.wrapper.AnimatedImage
import app.wrapper.FrameSource

import app.extract.OutputSink
import app.extract.SeekIndex
import app.extract.TimeMapper
import app.extract.TrackSink

import io.reactivex.rxjava3.internal.schedulers.public__2

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl

import app.encode.FileEncoder
import app.encode.EncodeOptions

import app.scheduling.SchedulerRegistry

import app.resource.ResourceHolder


import app.clock.TimestampCache

import app.executor.WrappedExecutor

import app.bytes.ByteBufferWriter

import app.net.ConnectionHolder

import app.owner.Owner

import app.inject.ValueProvider

import app.sync.Refreshable

import kotlin.math.min

/**
 * Each interface method either ignores type or switches on it, so one instance can serve several
 * unrelated call sites.
 */
class ServiceFactory : ValueProvider, Continuation<Boolean, Boolean>, else__2, Refreshable,
    Preference.SummaryProvider<Preference>,
    FileEncoder, MediaSourceSetter, LoadCallback, OutputSink, TimeMapper,
    ObjectConstructor<Any> {

    companion object {
        var instance: ServiceFactory? = null

        /**
         * connect() runs before returning, so the holder gets a connection whose request has
         * already been sent; a malformed URL or a connect failure is thrown as IOException.
         */
        @Throws(IOException::class)
        fun openConnection2(urlStr: String): ConnectionHolder {
            val url: URL
            url = URL(urlStr)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return ConnectionHolder(conn)
        }

        // Chooses a fallback only for the listed HTTP response codes.
        fun getRetryAction(
            retryPolicy: RetryPolicy,
            loadErrorInfo: LoadErrorInfo
        ): RetryAction? {
            // The cast throws ClassCastException if the stored exception is not an IOException.
            // Example: a 404 where canRetry(1) holds gives RetryAction(1, 300000L), or 60000L
            // under action 2 when only that is allowed; other codes and other exceptions give
            // null.
            val exception: IOException = loadErrorInfo.exception as IOException
            if (exception is InvalidResponseCodeException) {
                when (exception.responseCode) {
                    403, 404, 410, 416, 500, 503 -> {
                        return if (retryPolicy.canRetry(1)) {
                            RetryAction(1, 300000L)
                        } else {
                            if (retryPolicy.canRetry(2)) RetryAction(
                                2,
                                60000L
                            ) else null
                        }
                    }
                }
            }
            return null
        }

        // Returns C.TIME_UNSET for errors that are not retried.
        fun getRetryDelayMs(loadErrorInfo: LoadErrorInfo): Long {
            // The delay grows by one second for each error after the first and is capped at 5000:
            // errorCount 1 gives 0, errorCount 3 gives 2000, and errorCount 6 or more gives 5000.
            val exception: IOException = loadErrorInfo.exception as IOException
            return if (exception !is ParserException
                && exception !is FileNotFoundException
                && exception !is CleartextNotPermittedException
                && exception !is UnexpectedLoaderException
                && !DataSourceException.isCausedByPositionOutOfRange(exception)
            ) min(
                (loadErrorInfo.errorCount - 1) * 1000, 5000
            ).toLong() else C.TIME_UNSET
        }
    }

    // Selects which of the shared behaviours the methods below perform.
    val type: Int

    /**
     * The lock is this instance, so only calls through the same ServiceFactory are serialised, and
     * each call builds a new VideoDataBaseFactory.
     */
    @Synchronized
    fun getInstance(): VideoDataBase {
        return VideoDataBaseFactory().getInstance()
    }

    constructor(new: Int) {
        type = new
    }

    /**
     * Both arguments are ignored; type 15 matches no listed case, so break__3 uses finally__2,
     * construct returns a LinkedTreeMap and get builds a CacheControl.
     */
    constructor(incline: IntArray?, animator: ValueAnimator?) {
        type = 15
    }

    /**
     * The owner is ignored and only res is kept as the type.
     */
    constructor(owner: Owner?, res: Int) {
        type = res
    }

    override fun break__3(
        binding: ViewDataBinding?, i: Int,
        queue: ReferenceQueue<ViewDataBinding>?
    ): continue__2 {
        // Both branches get the same three arguments and return the const__3 of the object they
        // build; only type 3 picks abstract__2.
        return when (type) {
            3 -> abstract__2(binding, i, queue).const__3
            else -> finally__2(binding, i, queue).const__3
        }
    }

    override fun construct(): Any {
        // Each call returns a new, empty container, so callers never share one.
        return when (type) {
            16 -> TreeSet<Any>()
            17 -> ArrayDeque<Any>()
            18 -> ConcurrentSkipListMap<Any, Any>()
            19 -> TreeMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    override fun get(): Any {
        when (type) {
            2 -> {
                return ProvidedInstance()
            }
            24 -> {
                // Every call with type 24 starts a new single-thread executor, so each result owns
                // its own worker thread.
                val service: ExecutorService = Executors.newSingleThreadExecutor()
                val scheduler: public__2 = SchedulerRegistry.defaultScheduler
                return WrappedExecutor(service, 1)
            }
            else -> {
                val builder = CacheControl.Builder()
                builder.for__3(1, TimeUnit.DAYS)
                return builder.if__3()
            }
        }
    }

    override fun getEncodeStrategy(bufferedOptions: EncodeOptions?): EncodeStrategy? {
        // The options are ignored and the result is always SOURCE.
        return EncodeStrategy.SOURCE
    }

    @Throws(IOException::class)
    override fun setExtractorSource(
        mediaExtractor: MediaExtractor?,
        obj: Any?
    ) {
        // A null descriptor or extractor fails with NullPointerException; the offset and length
        // limit reading to the asset's own range within the descriptor's file.
        obj as AssetFileDescriptor?
        mediaExtractor!!.setDataSource(
            obj!!.fileDescriptor,
            obj.startOffset,
            obj.length
        )
    }

    override fun setRetrieverSource(
        metadataRetriever: MediaMetadataRetriever?,
        obj: Any?
    ) {
        obj as AssetFileDescriptor?
        metadataRetriever!!.setDataSource(
            obj!!.fileDescriptor,
            obj.startOffset,
            obj.length
        )
    }

    // Loads the timestamp once and keeps it in the shared cache.
    @Throws(IOException::class)
    override fun updateCachedTimestamp() {
        // The outer lock stays held for the whole load, so two callers never both load. The check
        // and the write take stateLock only briefly, so code reading the cache under that lock is
        // not blocked while loadTimestamp runs. If loading throws, isCached stays false and the
        // next call tries again.
        synchronized(TimestampCache.outerLock) {
            val lock = TimestampCache.stateLock
            synchronized(lock) { if (TimestampCache.isCached) return }
            val timestampMs = TimestampCache.loadTimestamp()
            synchronized(lock) {
                TimestampCache.cachedTimestamp = timestampMs
                TimestampCache.isCached = true
            }
        }
    }

    override fun identity(baseValue: Long): Long {
        return baseValue
    }

    override fun noOp() {}

    fun pickSize(parentHeight: Int): Int {
        // Example: a parentHeight of 7 gives 6; any other value, including 0, gives 3.
        return if (parentHeight == 7) 6 else 3
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // Any preference that is not a ListPreference throws ClassCastException here.
        val listPreference = preference as ListPreference
        val entry: CharSequence?
        entry = if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(string.not_set)
        } else {
            listPreference.entry
        }
        return entry
    }

    @Throws(ApiException::class)
    override fun then(task: Task<Boolean>): Boolean? {
        // Reading the result throws if the task failed. A false result turns into an ApiException
        // with status 13, and a true result returns null instead of the value.
        if (!task.result) {
            throw ApiException(
                Status(
                    13,
                    "listener already unregistered"
                )
            )
        }
        return null
    }

    /**
     * This method and the two after it always throw, so nothing may reach them through this class.
     */
    override fun unsupportedAction() {
        throw UnsupportedOperationException()
    }

    override fun unsupportedCallback(seekIndex: SeekIndex?) {
        throw UnsupportedOperationException()
    }

    override fun unsupportedRange(
        frag: Int,
        baseStart: Int
    ): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun writeToFile(
        requestParams: Any?,
        file: File?,
        options: EncodeOptions?
    ): Boolean {
        // A holder of another type, or a null holder or file, throws before the try, so only
        // IOException from the write is turned into false.
        val image = (requestParams as ResourceHolder?)!!.get() as AnimatedImage
        var success = false
        try {
            // asReadOnlyBuffer has its own position, so writing the file does not move the
            // decoder's buffer or change its bytes.
            ByteBufferWriter.toFile(
                (image.state.frameSource as FrameSource).decoder.data.asReadOnlyBuffer(),
                file!!
            )
            success = true
        } catch (e: IOException) {
        }
        return success
    }
}
