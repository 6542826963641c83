/*
 * A single class holds many unrelated behaviours, chosen by the integer kind and two untyped
 * slots, primary and secondary, that each constructor fills and each method casts back to the type
 * it needs. The behaviours are streaming-session response handlers (OPTIONS, DESCRIBE, SETUP,
 * PLAY, PAUSE) working on a BookmarkEntry in secondary, bookmark export, provider lookups switched
 * on kind, observer forwarding, string splitting, reflective extractor creation, registry lookup
 * and JSON-style quoting in the companion. A method works only on an instance whose constructor
 * put matching types in the slots; any other pairing fails with ClassCastException. The slots are
 * mutable and shared by every method, and some methods synchronize on the instance or on the
 * AtomicBoolean slot.
 */
package app.wrapper

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import androidx.appcompat.widget.extends__2
import androidx.cardview.widget.CardView
import androidx.lifecycle.volatile__2
import com.airbnb.lottie.strictfp__2
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.zzl
import com.google.android.gms.internal.auth.zze
import com.google.common.collect.ImmutableList
import com.google.common.collect.e2_2
import anim.FrameInfo
import bookmark.BookmarkFolder
import bookmark.BookmarkLink
import bookmark.BookmarkNode
import app.bridge.TypedWrapper
import browser.BookmarkEntry
import browser.DataLoadable
import browser.KeepAliveTask
import browser.LoadInfo
import browser.MediaDescription
import browser.MediaPeriod
import browser.SessionDescription
import browser.SessionTiming
import browser.TimeRange
import browser.TimelineState
import browser.TrackInfo
import browser.TrackLoader
import browser.TrackTiming
import bundles.BundleStore
import bundles.NoOpBundleStore
import bytes.ByteSink
import bytes.Segments
import bytes.TokenSet
import core.ConfigurableHelper
import events.Envelope
import export.BookmarkExporter
import export.ExportItem
import extractor.ConstructorLoader
import extractor.DefaultReader
import favicon.FaviconWriteTask
import func.Mapper
import history.HistoryRecord
import history.HistoryRecordSource
import history.NoOpHistoryRecord
import holder.EventRelay
import holder.ValueHolder
import holder.ValueProvider
import intents.IntentExtractor
import json.JsonEscapes
import media.EmptyReader
import media.Extractor
import media.Reader
import network.CacheControlInterceptor
import network.NetworkModule
import pipeline.MergedStage
import pipeline.Stage
import provide.Provider
import provide.ProviderRef
import registry.RegistryEntry
import remote.BinderCallable
import remote.SessionHeader
import results.LoadResult
import rx.MaybeResultObserver
import rx.ResultObserver
import rx.Source
import rxcore.Cancelable
import rxops.CachedSource
import rxops.ObserverRef
import scroll.Checks
import scroll.ScrollMath
import slots.Slot
import source.Input
import source.Options
import source.Request
import source.StageFactory
import split.SplitStrategy
import state.ErrorState
import state.LoadingState
import state.StateListener
import status.StateHolder
import strings.StringUtil
import text.CharFilter
import text.CharFilters
import text.SingleCharMatcher
import text.SplitIterator
import text.TokenIterator
import uris.UriValidator
import action.OpenAction
import com.me.mod_surface.startPage.InitOrLoadAction
import consent.ConsentManager
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.observable.abstract__2
import io.reactivex.rxjava3.internal.operators.observable.while__2
import kotlin.collections.finally__2
import okhttp3.CacheControl
import okio.ByteString

/**
 * Implements six interfaces at once, but only the methods that match how the instance was built
 * can run without a cast failure.
 */
open class MultiWrapper : BinderCallable, Provider, Mapper, StateListener, ResultObserver, StageFactory {
    // Selects which of the behaviours below an instance takes part in.
    @JvmField
    val kind: Int
    /**
     * First untyped slot. Its runtime type depends on the constructor: a HashMap for kind 15, a
     * FrameInfo for kind 17, a HashSet for unlisted kinds, and so on.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot. notifyListenersError sets it to null, so any later method that casts it
     * to a non-null type will fail.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores both values unchanged. quoteAll uses this constructor with kind 10.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The helper is neither stored nor used. Only holder and provider are kept, in the layout that
     * get() reads for kinds 5 and 6.
     */
    constructor(helper: ConfigurableHelper, holder: ValueHolder, provider: Provider, kind: Int) {
        this.kind = kind
        this.primary = holder
        this.secondary = provider
    }

    /**
     * Kind 15 starts with an empty HashMap in primary and keeps the wrapper in secondary.
     */
    constructor(secondary: TypedWrapper) {
        this.kind = 15
        this.primary = HashMap<Any?, Any?>()
        this.secondary = secondary
    }

    /**
     * Kind 17 gets a fresh FrameInfo, which applyFloats overwrites on every call. valueFor returns
     * the secondary value.
     */
    constructor(secondary: strictfp__2) {
        this.kind = 17
        this.primary = FrameInfo()
        this.secondary = secondary
    }

    /**
     * Kind 27 holds an immutable copy of the list. This is the shape onPlayResponse reads from its
     * response: a TimeRange in primary and the TrackTiming list in secondary.
     */
    constructor(primary: TimeRange, list: ImmutableList<*>) {
        this.kind = 27
        this.primary = primary
        this.secondary = ImmutableList.copyOf(list)
    }

    /**
     * Kind 14: split() reads the strategy from secondary. The filter in primary is reachable
     * through the instance that split() hands to SplitIterator.
     */
    constructor(secondary: SplitStrategy, primary: CharFilter) {
        this.kind = 14
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 9 leaves primary null. Only setCardPadding uses this instance, through secondary.
     */
    constructor(secondary: CardView) {
        this.kind = 9
        this.secondary = secondary
    }

    /**
     * Kind 25 keeps the BookmarkEntry that every session response handler casts secondary to.
     */
    constructor(secondary: BookmarkEntry) {
        this.kind = 25
        this.secondary = secondary
        this.primary = ScrollMath.secondary(null)
    }

    /**
     * Kind 11: the flag starts false, meaning the constructor has not yet been found missing.
     * createExtractor sets it to true after a ClassNotFoundException.
     */
    constructor(primary: ConstructorLoader) {
        this.kind = 11
        this.primary = primary
        this.secondary = AtomicBoolean(false)
    }

    /**
     * Fills the slots from kind alone. Kind 29 leaves both slots null. Any kind not listed gets an
     * empty HashSet in primary, the set that notifyListenersError drains.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> {
                this.primary = volatile__2()
                this.secondary = StateHolder()
                // Must come after both slots are assigned, because onEvent casts primary and
                // secondary straight away.
                onEvent(StateListener.INITIAL)
            }
            17 -> {
                this.primary = FrameInfo()
                this.secondary = null
            }
            22 -> {
                this.primary = AtomicReference<Any?>()
                this.secondary = Slot(0)
            }
            23 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }
            29 -> {
            }
            else -> {
                this.primary = HashSet<Any?>()
            }
        }
    }

    /**
     * Always forwards the event to primary. A LoadingState is then recorded with setLoading, an
     * ErrorState's error with setError, and any other event changes nothing in the StateHolder.
     */
    fun onEvent(event: com.bumptech.glide.new__2?) {
        (primary as volatile__2).class__3(event)
        val isLoading = event is LoadingState
        val holder = secondary as StateHolder
        if (isLoading) {
            holder.setLoading(event as LoadingState)
        } else if (event is ErrorState) {
            holder.setError(event.error)
        }
    }

    /**
     * Keeps each name in primary once, in order of first request, and maps each name in secondary
     * to a list created lazily on first use. Locking on the instance means concurrent callers
     * share one list per name. Example: two calls with "a" return the same list, and primary stays
     * ["a"].
     */
    fun getOrCreateList(s: String): MutableList<Any> = synchronized(this) {
        val nameToList = primary as ArrayList<String>
        if (!nameToList.contains(s)) nameToList.add(s)

        val map = secondary as HashMap<String, MutableList<Any>>
        var list = map[s]
        if (list == null) {
            list = ArrayList()
            map[s] = list
        }
        list
    }

    override fun apply(o: Any?): Any? {
        val list = o as List<*>
        val nonNull = finally__2.catch__2(list)
        val capacity = finally__2.break__3(nonNull)
        val items = ArrayList<ExportItem>(capacity)
        for (node in nonNull as ArrayList<BookmarkNode>) {
            val exporter = secondary as BookmarkExporter
            val item: ExportItem
            if (node is BookmarkFolder) {
                val path = "file://" + exporter.pathOf(node)
                val title = node.title()
                val iconPath = (exporter.folderIcon.value as File).toString()
                item = ExportItem(title, path, iconPath)
            } else {
                // Only folders and links are handled. Any other node type aborts the whole
                // mapping.
                if (node !is BookmarkLink) {
                    throw NoWhenBranchMatchedException()
                }
                val validUri = UriValidator.validate(Uri.parse(node.url))
                val url = node.url
                val title = node.title
                val file: File
                if (validUri != null) {
                    val app: Context = exporter.app
                    // The cache file name comes from the hash code of the validated value.
                    // Example: a hash of 12345 gives "12345.png" in the app cache directory.
                    val name = validUri.value.hashCode().toString()
                    val cacheDir = app.cacheDir
                    val fileName = StringUtil.concat(name, ".png")
                    file = File(cacheDir, fileName)
                    // A missing file starts a background write on the exporter's scheduler, but
                    // the path is still used at once. The item can therefore name a file that does
                    // not exist yet.
                    if (!file.exists()) {
                        val model = exporter.faviconModel
                        val bitmap: Bitmap = model.faviconFor(title)
                        val task = FaviconWriteTask(url, model, bitmap)
                        val source: Source = abstract__2(task, 1)
                        source.runOn(exporter.scheduler).start()
                    }
                } else {
                    file = exporter.defaultIcon.value as File
                }
                val iconPath = file.toString()
                item = ExportItem(title, url, iconPath)
            }
            items.add(item)
        }
        return Pair(primary as BookmarkFolder?, items)
    }

    /**
     * response.secondary is read as the SessionDescription and response.primary as the
     * SessionTiming. The method parses the optional range, keeps media whose encoding is in the
     * supported set, starts one TrackLoader per kept track, and then publishes duration and
     * seekability on the period's timeline.
     */
    fun onDescribeResponse(response: MultiWrapper) {
        // Used whenever the description has no "range" attribute.
        var range = TimeRange.DEFAULT
        val rangeAttribute = (response.secondary as SessionDescription).attributes.get("range") as String?
        val entry = secondary as BookmarkEntry
        if (rangeAttribute != null) {
            try {
                // If the range cannot be parsed, the failure is reported and the method returns
                // before any track is built.
                range = TimeRange.parse(rangeAttribute)
            } catch (e: ParserException) {
                entry.sessionInfoListener.onFailure("SDP format error.", e)
                return
            }
        }
        val uri = entry.uri
        val builder = e2_2()
        var index = 0
        while (true) {
            val description = response.secondary as SessionDescription
            if (index >= description.mediaDescriptions.size) {
                break
            }
            val media = description.mediaDescriptions.get(index) as MediaDescription
            // The match below is an exact string comparison with this call's result, so only the
            // names listed count as supported.
            val encoding = com.bumptech.glide.try_.implements__3(media.rtpMap.encoding)
            val isSupported = when (encoding) {
                "MPEG4-GENERIC", "L8", "AC3", "AMR", "L16", "VP8", "VP9", "H264", "H265", "OPUS", "PCMA",
                "PCMU", "MP4A-LATM", "AMR-WB", "MP4V-ES", "H263-1998", "H263-2000" -> true
                else -> false
            }
            if (isSupported) {
                builder.B(TrackInfo(response.primary as SessionTiming?, media, uri))
            }
            index++
        }
        val tracks: ImmutableList<*> = builder.E()
        val empty = tracks.isEmpty()
        val listener = entry.sessionInfoListener
        // If every media entry was filtered out, the listener gets a failure and no loaders or
        // timeline changes happen.
        if (empty) {
            listener.onFailure("No playable track.", null)
            return
        }
        var trackIndex = 0
        var period: MediaPeriod
        while (true) {
            val size = tracks.size
            period = listener.payload as MediaPeriod
            if (trackIndex >= size) {
                break
            }
            val track = tracks.get(trackIndex) as TrackInfo
            // trackIndex counts positions in the filtered list, not in mediaDescriptions. Example:
            // if media 0 is unsupported and media 1 is supported, the loader for media 1 gets
            // index 0.
            val loader = TrackLoader(period, track, trackIndex, period.callback)
            period.trackLoaders.add(loader)
            loader.start()
            trackIndex++
        }
        val timelineHolder: Envelope = MediaPeriod.timelineHolder(period)
        val startMs = range.startMs
        val endMs = range.endMs
        // Duration is the range's end minus its start, converted to microseconds by ScrollMath.
        val durationUs = ScrollMath.toMicros(endMs - startMs)
        val timeline = timelineHolder.content as TimelineState
        timeline.durationUs = durationUs
        // An end equal to the sentinel -9223372036854775807L marks the timeline live and not
        // seekable. Any other end makes it seekable and not live.
        timeline.isSeekable = endMs != -9223372036854775807L
        timeline.isLive = endMs == -9223372036854775807L
        timeline.isPlaceholder = false
        timeline.refresh()
        entry.timelineUpdated = true
    }

    /**
     * Writes every argument into the single FrameInfo held in primary and then asks valueFor for
     * the result. The same object is reused on each call, so a caller must not keep it expecting
     * its fields to stay put.
     */
    fun applyFloats(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        keyframeProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        val info = primary as FrameInfo
        info.startFrame = startFrame
        info.endFrame = endFrame
        info.startValue = startValue
        info.endValue = endValue
        info.keyframeProgress = keyframeProgress
        info.interpolatedProgress = interpolatedProgress
        info.overallProgress = overallProgress
        return valueFor(info)
    }

    fun onOptionsResponse(response: EventRelay) {
        val entry = secondary as BookmarkEntry
        // Once onPlayResponse has created a keep-alive task, further OPTIONS responses are
        // ignored.
        if (entry.keepAlive != null) {
            return
        }
        val methods: List<*> = response.payload as ImmutableList<*>
        // An empty method list counts as permission and sends DESCRIBE. A non-empty list without
        // code 2 is reported as "DESCRIBE not supported."
        if (!methods.isEmpty() && !methods.contains(2)) {
            entry.sessionInfoListener.onFailure("DESCRIBE not supported.", null)
        } else {
            val uri = entry.uri
            val sessionId = entry.sessionId
            entry.sender.sendDescribe(uri, sessionId)
        }
    }

    /**
     * The cast of primary only checks its type. The stage is built from the new request and the
     * stage list in secondary, which may be null.
     */
    override fun create(input: Input, options: Options): Stage {
        primary as TypedWrapper
        val request = Request(input, options)
        val stages = secondary as List<*>?
        return MergedStage(18, request, stages)
    }

    /**
     * Only valid in state 2, which onPlayResponse sets, and it moves back to state 1. If a seek
     * was deferred while pausing, it is replayed now after converting pendingSeekUs with
     * ScrollMath.toMillis.
     */
    fun onPauseResponse() {
        val entry = secondary as BookmarkEntry
        Checks.checkState(entry.state == 2)
        entry.state = 1
        entry.pausePending = false
        val pendingSeekUs = entry.pendingSeekUs
        if (pendingSeekUs != -9223372036854775807L) {
            entry.seekTo(ScrollMath.toMillis(pendingSeekUs))
        }
    }

    /**
     * Hands this instance's AtomicBoolean to the manager, so the initialized state persists across
     * calls that share this wrapper. secondary must therefore hold an AtomicBoolean, as the kind
     * 11 constructor provides.
     */
    fun initAdsThen(andThen: InitOrLoadAction) {
        val manager = ConsentManager(kind)
        manager.isInitialized = secondary as AtomicBoolean
        manager.runInitOrLoad(andThen)
    }

    /**
     * Needs state 1 or 2 and moves to 2. It starts keep-alive pings once, marks the timeline
     * unseekable if the server left out a selected track, aligns each loader's reader with the RTP
     * timestamp and sequence number, and then settles any pending seek or resume.
     */
    fun onPlayResponse(response: MultiWrapper) {
        val entry = secondary as BookmarkEntry
        val state = entry.state
        Checks.checkState(state == 1 || state == 2)
        entry.state = 2
        if (entry.keepAlive == null) {
            val keepAlive = KeepAliveTask(entry)
            entry.keepAlive = keepAlive
            // The running flag ensures only one delayed post is queued for this task.
            if (!keepAlive.running) {
                keepAlive.running = true
                keepAlive.handler.postDelayed(keepAlive, 30000L)
            }
        }
        // Cleared here so that a later PAUSE response does not replay a seek that this PLAY
        // already covered.
        entry.pendingSeekUs = -9223372036854775807L
        val listener = entry.playbackEventListener
        val startUs = ScrollMath.toMicros((response.primary as TimeRange).startMs)
        val timings = response.secondary as ImmutableList<*>
        val paths = ArrayList<String?>(timings.size)
        var timingIndex = 0
        for (i in 0 until timings.size) {
            val path = (timings.get(i) as TrackTiming).uri.path
            // Every timing must carry a URI path before the paths are compared with the selected
            // load infos.
            Checks.checkNotNull(path)
            paths.add(path)
        }
        var infoIndex = 0
        var period: MediaPeriod
        while (true) {
            period = listener.payload as MediaPeriod
            if (infoIndex >= MediaPeriod.selectedLoadInfos(period).size) {
                break
            }
            // A selected track missing from the PLAY response makes the whole timeline unseekable.
            // If a seek was pending, the period is flagged to restart and its seek state is
            // cleared.
            if (!paths.contains((MediaPeriod.selectedLoadInfos(period).get(infoIndex) as LoadInfo).uri().path)) {
                val timeline = MediaPeriod.timelineHolder(period).content as TimelineState
                timeline.isSeekable = false
                timeline.refresh()
                if (MediaPeriod.isSeekPending(period)) {
                    period.pendingRestart = true
                    MediaPeriod.clearSeek(period)
                    MediaPeriod.resetPending(period)
                    MediaPeriod.maybeFinishPrepare(period)
                }
            }
            infoIndex++
        }
        while (timingIndex < timings.size) {
            val timing = timings.get(timingIndex) as TrackTiming
            val uri = timing.uri
            var loaderIndex = 0
            var loadable: DataLoadable?
            while (true) {
                // Linear search for the first loader that is not canceled and whose load info URI
                // equals the timing URI. If none matches, loadable stays null and the timing is
                // skipped.
                val loaders = period.trackLoaders
                if (loaderIndex >= loaders.size) {
                    loadable = null
                    break
                }
                if (!(loaders.get(loaderIndex) as TrackLoader).canceled) {
                    val info = (loaders.get(loaderIndex) as TrackLoader).loadInfo
                    if (info.uri() == uri) {
                        loadable = info.dataLoadable
                        break
                    }
                }
                loaderIndex++
            }
            if (loadable != null) {
                val timestamp = timing.rtpTimestamp
                if (timestamp != -9223372036854775807L) {
                    val reader = loadable.reader
                    // The first timestamp and sequence number are written only while the reader is
                    // unlocked, so values set before it locked are kept.
                    if (!reader.locked) {
                        loadable.reader.firstTimestamp = timestamp
                    }
                }
                val sequenceNumber = timing.sequenceNumber
                val reader = loadable.reader
                if (!reader.locked) {
                    loadable.reader.firstSequenceNumber = sequenceNumber
                }
                // The start position and timestamp are applied only when the pending seek has
                // caught up, meaning the last seek position equals the pending one.
                if (MediaPeriod.isSeekPending(period)
                    && MediaPeriod.lastSeekPosition(period) == MediaPeriod.pendingSeekPosition(period)
                ) {
                    loadable.startUs = startUs
                    loadable.startTimestamp = timestamp
                }
            }
            timingIndex++
        }
        // A matching pending seek is simply cleared. A pending seek to a newer position is
        // reissued. With no seek pending, a recorded resume position is applied only once the
        // period is prepared.
        if (MediaPeriod.isSeekPending(period)) {
            if (MediaPeriod.lastSeekPosition(period) == MediaPeriod.pendingSeekPosition(period)) {
                MediaPeriod.clearSeek(period)
                MediaPeriod.resetPending(period)
            } else {
                MediaPeriod.clearSeek(period)
                period.seekToUs(MediaPeriod.pendingSeekPosition(period))
            }
        } else if (MediaPeriod.pendingResumePosition(period) != -9223372036854775807L && period.prepared) {
            period.seekToUs(MediaPeriod.pendingResumePosition(period))
            MediaPeriod.maybeFinishPrepare(period)
        }
    }

    /**
     * Dispatches on kind. Kinds 3 and 4 build network pieces from the NetworkModule in primary.
     * Kinds 5 and 6 return a no-op instance when the boolean flag is true. Every other kind
     * extracts an OpenAction from the held Intent.
     */
    override fun get(): Any? {
        return when (kind) {
            3 -> {
                val application = (secondary as ValueHolder).value as Application
                val module = primary as NetworkModule
                val loader = com.airbnb.lottie.new__2(3, application, module)
                val source = while__2(loader, 3)
                val cached = CachedSource(source)
                cached
            }
            4 -> {
                val control = (secondary as ProviderRef).get() as CacheControl
                primary as NetworkModule
                CacheControlInterceptor(control)
            }
            5 -> {
                val useNoOp = (primary as ValueHolder).value as Boolean
                val store = (secondary as extends__2).get() as BundleStore
                // The store is fetched from the provider before the flag is tested, so its get()
                // runs even when the no-op instance is returned.
                if (useNoOp) NoOpBundleStore.INSTANCE else store
            }
            6 -> {
                val useNoOp = (primary as ValueHolder).value as Boolean
                val record = (secondary as HistoryRecordSource).get() as HistoryRecord
                if (useNoOp) NoOpHistoryRecord.INSTANCE else record
            }
            else -> {
                val intent = (primary as ValueHolder).value as Intent
                val extractor = (secondary as ValueProvider).get() as IntentExtractor
                val result = extractor.extract(intent)
                // Any extraction result other than an OpenAction yields null.
                val action = result as? OpenAction
                action?.target
            }
        }
    }

    /**
     * The constructor is looked up under a lock on the flag and is not cached, so each call while
     * the flag is false loads it again. A ClassNotFoundException sets the flag for good, and every
     * later call returns null. Other lookup errors are wrapped in RuntimeException, and
     * instantiation errors in IllegalStateException.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val flag = secondary as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(flag) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as ConstructorLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Records the requested padding in throw__3 and then passes it on with super__3's insets
     * added. Example: left 4 with super__3.left of 2 gives a left of 6.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cv = secondary as CardView
        cv.throw__3.set(left, top, right, bottom)
        val padding: Rect = cv.super__3
        CardView.for__3(cv, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    /**
     * Walks names in the order getOrCreateList first recorded them. It collects each entry's
     * resultClass when the modelClass is assignable from aClass and the resultClass is assignable
     * to bClass, keeping each class once in first-seen order.
     */
    fun findImplementations(aClass: Class<*>, bClass: Class<*>): ArrayList<Any> = synchronized(this) {
        val result = ArrayList<Any>()
        (primary as ArrayList<String>).forEach {
            (secondary as HashMap<String, List<RegistryEntry>>)[it]?.let { list ->
                list.forEach { entry ->
                    if (entry.modelClass.isAssignableFrom(aClass) && bClass.isAssignableFrom(entry.resultClass)
                        && !result.contains(entry.resultClass)
                    ) {
                        result.add(entry.resultClass)
                    }
                }
            }
        }
        result
    }

    /**
     * Kinds 19 and 20 forward to the observer in secondary; every other kind forwards to primary.
     * onSuccess uses the same split.
     */
    override fun onError(e: Throwable?) {
        when (kind) {
            19 -> (secondary as ResultObserver).onError(e)
            20 -> (secondary as MaybeResultObserver).onError(e)
            else -> (primary as ResultObserver).onError(e)
        }
    }

    override fun onSubscribe(d: Cancelable?) {
        when (kind) {
            // For kinds 19 and 20, replace lets a later subscription swap the held Cancelable.
            // Other kinds use setOnce, which accepts only the first.
            19 -> DisposableHelper.replace(primary as ObserverRef, d)
            20 -> DisposableHelper.replace(primary as io.reactivex.rxjava3.internal.operators.maybe.break__2, d)
            else -> DisposableHelper.setOnce(secondary as io.reactivex.rxjava3.internal.operators.maybe.while__2, d)
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            19 -> (secondary as ResultObserver).onSuccess(o)
            20 -> (secondary as MaybeResultObserver).onSuccess(o)
            else -> (primary as ResultObserver).onSuccess(o)
        }
    }

    /**
     * Same MergedStage as create(), but built from primary's default request instead of caller
     * input.
     */
    override fun createDefault(): Stage {
        return MergedStage(18, (primary as TypedWrapper).defaultRequest(), secondary as List<*>?)
    }

    /**
     * Drains the iterator into a list that cannot be modified. The iterator receives this instance
     * as well as the strategy from secondary.
     */
    fun split(sequence: CharSequence): List<String> {
        val strategy = secondary as SplitStrategy
        val tokens: TokenIterator = SplitIterator(strategy, this, sequence)
        val list = ArrayList<String>()
        while (tokens.hasNext()) {
            list.add(tokens.next() as String)
        }
        return Collections.unmodifiableList(list)
    }

    /**
     * primary and secondary are parallel arrays, and the first index whose int equals value
     * selects the reader. Example: primary [5, 7] with value 7 returns secondary[1]. With no
     * match, Checks.fail() runs before the EmptyReader return.
     */
    fun findByValue(value: Int): Reader {
        var i = 0
        while (true) {
            val enums = primary as IntArray
            if (i >= enums.size) break
            if (value == enums[i]) return (secondary as Array<DefaultReader>)[i]
            i++
        }
        Checks.fail()
        return EmptyReader()
    }

    /**
     * Clears secondary, snapshots the listeners and empties the set before notifying. A listener
     * that registers again during its callback is kept for the next round and not called now. The
     * code passed is 1 for player errors and 3 otherwise.
     */
    fun notifyListenersError(e: Exception, fromPlayer: Boolean) {
        secondary = null
        val listeners = primary as HashSet<Any?>
        val snapshot = ImmutableList.copyOf(listeners)
        listeners.clear()
        val iterator = snapshot.iterator_2()
        while (iterator.hasNext()) {
            val listener = iterator.next() as com.google.android.exoplayer2.drm.if__2
            listener.catch__2(e, if (fromPlayer) 1 else 3)
        }
    }

    /**
     * Rejects state -1, moves to state 1 and stores the server's session id before setup
     * continues, because continueSetup runs after the id is set.
     */
    fun onSetupResponse(response: Envelope) {
        val entry = secondary as BookmarkEntry
        Checks.checkState(entry.state != -1)
        entry.state = 1
        entry.sessionId = (response.content as SessionHeader).sessionId
        entry.continueSetup()
    }

    /**
     * Ignores info and always returns the secondary value, which may be null.
     */
    fun valueFor(info: FrameInfo): Any? {
        return secondary as strictfp__2?
    }

    /**
     * Code 0 schedules a task that carries task.data. Any other code schedules a task built from
     * that code instead. Both run on the executor held in secondary.
     */
    fun scheduleTask(task: LoadResult) {
        val code = task.code
        val executor = secondary as androidx.recyclerview.widget.else__2
        val provider = primary as ValueProvider
        if (code == 0) {
            executor.execute(androidx.paging.try_(9, provider, task.data, false))
        } else {
            executor.execute(androidx.viewpager2.widget.throw__2(code, 3, provider))
        }
    }

    /**
     * Calls the bound service with primary and the optional Bundle in secondary, then checks the
     * returned bundle. A false "booleanResult" throws GoogleAuthException carrying the bundle's
     * "Error" string; success returns null.
     */
    @Throws(RemoteException::class, GoogleAuthException::class)
    override fun zza(binder: IBinder): Any? {
        val service = zze.zzb(binder)
        val extras = secondary as Bundle?
        val bundle = service.zzd(primary as String?, extras)
        zzl.try__2(bundle)
        val token: String? = bundle.getString("Error")
        if (!bundle.getBoolean("booleanResult")) {
            throw GoogleAuthException(token)
        }
        return null
    }

    companion object {
        @JvmStatic
        fun quoteAll(vararg strings: String): MultiWrapper {
            try {
                val quoted = arrayOfNulls<ByteString>(strings.size)
                val sink = ByteSink()
                for (index in strings.indices) {
                    val s = strings[index]
                    val replacements = JsonEscapes.REPLACEMENTS
                    sink.writeByte(34)
                    val length = s.length
                    var last = 0
                    for (pos in 0 until length) {
                        val c = s[pos]
                        val replacement: String?
                        if (c < '\u0080') {
                            replacement = replacements[c.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (c == '\u2028') {
                            // U+2028 and U+2029 are line terminators in JavaScript, so they are
                            // written as escape text here and U+2029 below.
                            replacement = "\\u2028"
                        } else {
                            if (c != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < pos) {
                            sink.writeRange(last, pos, s)
                        }
                        sink.writeString(replacement)
                        last = pos + 1
                    }
                    if (last < length) {
                        sink.writeRange(last, length, s)
                    }
                    sink.writeByte(34)
                    // Drops the opening quote written above.
                    sink.readByte()
                    // With the opening quote already dropped, reading the full size takes the
                    // escaped text plus the closing quote and leaves the sink empty for the next
                    // string.
                    quoted[index] = sink.readBytes(sink.size)
                }
                val copy = strings.clone()
                val segmentSize = Segments.SIZE
                return MultiWrapper(10, copy, TokenSet.of(quoted))
            } catch (e: IOException) {
                // An IOException from the in-memory sink is treated as impossible and rethrown as
                // AssertionError.
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun ofChar(singleChar: Char): MultiWrapper {
            // Builds the splitter from a matcher for exactly one character, with CharFilters.NONE
            // as the filter held in primary.
            val matcher = SingleCharMatcher(singleChar)
            return MultiWrapper(SplitStrategy(matcher, 28), CharFilters.NONE)
        }
    }
}
