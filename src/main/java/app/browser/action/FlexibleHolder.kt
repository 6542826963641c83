/*
 * Gives one class several unrelated jobs. An integer type code, set by each constructor, decides
 * what the five slots owner, target, payload, state and cached hold. Every method casts those
 * slots to the shapes its mode needs, so calling a method on an instance built for another type
 * throws ClassCastException. The caption constructor precomputes sorted event times, which
 * getEventTime, getCount and findIndex read and getCaptions pairs with styled text and images. The
 * reveal methods share the mutable state slot, whose RevealInfo uses a radius of Float.MAX_VALUE
 * to mean fully revealed.
 */
package app.browser.action

import android.app.Activity
import android.app.DownloadManager
import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import consent.AdTestConfigBuilder
import creation.CreationParams
import handlers.PageHandler
import helpers.PageHelper
import inject.CachedProvider
import inject.ValueProvider
import input.InputPanel
import instances.InstanceHolder
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import lazyvalue.LazyValue
import logging.LottieLog
import model.PageModel
import pairs.ReusablePair
import providers.HelperProvider
import reveal.RevealInfo
import reveal.RevealWidget
import search.ArraySearch
import services.SystemServiceProvider
import store.EntryStore
import subtitles.CaptionLine
import subtitles.CaptionLineBuilder
import subtitles.CaptionTrack
import tasks.TaskLauncher
import tasks.TaskScope
import timedtext.CaptionNode
import timedtext.CaptionRegion
import timedtext.RemovedTextSpan
import viewmodel.ModelProvider

/**
 * Shared holder whose five slots are used differently depending on [type].
 */
class FlexibleHolder : ValueProvider, LazyValue, CaptionTrack {
    /**
     * Fixed at construction: 1 is a lazy view model, 2 a shared flow, 3 a download, 4 an entry
     * store, 6 reveal drawing, 8 a motion layout, 9 a caption track and 10 image assets. The
     * general constructor can set any value, and get() treats 0 and every other value there.
     */
    @JvmField
    val type: Int

    /**
     * owner and target never change after construction, while payload, state and cached may be
     * replaced later.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val target: Any?

    @JvmField
    var payload: Any? = null

    /**
     * In reveal mode this holds the current RevealInfo, or null when no reveal is active.
     * setRevealInfo updates an existing instance in place rather than replacing it.
     */
    @JvmField
    var state: Any? = null

    /**
     * Holds the memoized ViewModel for type 1, the reveal drawable for type 6 and the map from
     * image id to Base64 data for type 9.
     */
    @JvmField
    var cached: Any? = null

    /**
     * Stores every slot unchecked. get() casts them later, so the caller must supply providers
     * that match the branch the type selects.
     */
    constructor(owner: Any?, target: Any?, payload: Any?, state: Any?, cached: Any?, type: Int) {
        this.type = type
        this.owner = owner
        this.target = target
        this.payload = payload
        this.state = state
        this.cached = cached
    }

    /**
     * Images can only load when the callback is a View. Its context's assets then go into state;
     * otherwise a warning is logged and state stays null.
     */
    constructor(callback: Drawable.Callback?) {
        type = 10
        owner = ReusablePair()
        target = HashMap<Any?, Any?>()
        payload = HashMap<Any?, Any?>()
        cached = ".ttf"
        if (callback !is View) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.")
            state = null
        } else {
            state = callback.context.assets
        }
    }

    /**
     * Keeps the three producers unevaluated, so getValue invokes them only on first access.
     */
    constructor(
        viewModelClass: types.ModelClass,
        storeProducer: Function0<*>,
        factoryProducer: Function0<*>,
        extrasProducer: Function0<*>
    ) {
        type = 1
        owner = viewModelClass
        target = storeProducer
        payload = factoryProducer
        state = extrasProducer
    }

    /**
     * The shared flow replays 1 value and has Int.MAX_VALUE extra buffer slots. The job starts
     * lazily, so collection of src waits until something starts it. Its completion handler and the
     * other lambdas receive this holder before cached is assigned.
     */
    constructor(src: kotlinx.coroutines.flow.this__2, scope: TaskScope) {
        type = 2
        owner = AdTestConfigBuilder(2)
        val sharedSource = MutableSharedFlow<Any?>(1, Int.MAX_VALUE, BufferOverflow.SUSPEND)
        target = sharedSource
        val subscribeAction = androidx.paging.native__2(this, null)
        payload = kotlinx.coroutines.flow.i1_2(sharedSource, subscribeAction)
        val job = TaskLauncher.launch(
            scope, null, CoroutineStart.LAZY,
            androidx.paging.import__2(src, this, null), 1
        )
        job.invokeOnCompletion(androidx.fragment.app.while__2(this, 2))
        state = job
        val eventCollector = androidx.paging.super__2(this, null)
        cached = androidx.paging.return__2(eventCollector)
    }

    /**
     * Keeps the layout with two empty lists for later use.
     */
    constructor(motionLayout: MotionLayout) {
        type = 8
        target = ArrayList<Any?>()
        cached = ArrayList<Any?>()
        owner = motionLayout
    }

    /**
     * The request goes into owner and the manager into target, the reverse of the parameter order.
     */
    constructor(
        manager: DownloadManager,
        request: DownloadManager.Request,
        payload: String,
        state: String,
        cached: String
    ) {
        type = 3
        owner = request
        target = manager
        this.payload = payload
        this.state = state
        this.cached = cached
    }

    /**
     * The TreeSet drops duplicates and sorts ascending before the copy. For example, event times
     * 500, 0, 500 and 200 become [0, 200, 500]. Styles are stored as a read-only view.
     */
    constructor(
        root: CaptionNode,
        styles: HashMap<Any?, Any?>,
        regions: HashMap<Any?, Any?>,
        images: HashMap<Any?, Any?>
    ) {
        type = 9
        owner = root
        state = regions
        cached = images
        payload = Collections.unmodifiableMap(styles)
        val times = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[i] = iterator.next()
            i++
        }
        target = eventTimes
    }

    constructor(widget: RevealWidget) {
        type = 6
        owner = widget as ViewGroup
        val view = widget as View
        target = view
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        val paint = Paint(1)
        payload = paint
        paint.color = 0
    }

    constructor(source: EntryStore) {
        type = 4
        owner = source
        target = HashMap<Any?, Any?>()
        payload = HashSet<Any?>()
        state = HashMap<Any?, Any?>()
    }

    /**
     * Builds the cues active at timeUs in two passes. First comes one image cue per referenced
     * image that has data; then one text cue per region, in ascending region-key order because
     * TreeMap sorts its keys. Every region id that is referenced must exist in the regions map, or
     * the cast throws.
     */
    override fun getCaptions(timeUs: Long): List<CaptionLine> {
        val root = owner as CaptionNode
        val images = ArrayList<Pair<String, String>>()
        root.collectImages(timeUs, root.regionId, images)
        val regionTexts = TreeMap<String, CaptionLineBuilder>()
        root.collectTexts(timeUs, false, root.regionId, regionTexts)
        val regions = state as HashMap<*, *>
        root.applyStyles(timeUs, payload as Map<*, *>, regions, root.regionId, regionTexts)
        val captions = ArrayList<CaptionLine>()
        for (pair in images) {
            // Image references whose id has no Base64 entry are skipped, not treated as errors.
            val encoded = (cached as HashMap<*, *>)[pair.second] as String? ?: continue
            val decode = Base64.decode(encoded, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            val region = regions[pair.first] as CaptionRegion
            captions.add(
                CaptionLine(
                    null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0,
                    Int.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216,
                    region.verticalType, 0.0f
                )
            )
        }
        for ((regionKey, builder) in regionTexts) {
            val region = regions[regionKey] as CaptionRegion
            val text = builder.text!!
            val string = text as SpannableStringBuilder
            // Text marked as removed is cut out first, so it takes no part in the whitespace
            // cleanup below.
            string.getSpans(0, string.length, RemovedTextSpan::class.java).forEach {
                string.replace(
                    string.getSpanStart(it),
                    string.getSpanEnd(it),
                    ""
                )
            }
            var i = 0

            // Collapse runs of spaces into a single space.
            while (i < string.length) {
                if (string[i] == ' ') {
                    var j = i + 1
                    while (j < string.length && string[j] == ' ') {
                        j++
                    }
                    val blanks = j - (i + 1)
                    // For example, with "a   b", i is 1 and j stops at 4, so blanks is 2; deleting
                    // indexes 1 and 2 leaves "a b".
                    if (blanks > 0) {
                        string.delete(i, i + blanks)
                    }
                }
                i++
            }

            // After collapsing, at most one leading space can remain, so a single delete is
            // enough.
            if (string.isNotEmpty() && string[0] == ' ') {
                string.delete(0, 1)
            }

            i = 0
            // Drops the space that follows a newline. After collapsing there is at most one such
            // space per newline.
            while (i < string.length - 1) {
                if (string[i] == '\n' && string[i + 1] == ' ') {
                    string.delete(i + 1, i + 2)
                }
                i++
            }

            if (string.isNotEmpty() && string[string.length - 1] == ' ') {
                string.delete(string.length - 1, string.length)
            }

            i = 0
            // Drops a space just before a newline. The newline then shifts to i, and the i++ skips
            // past it.
            while (i < string.length - 1) {
                if (string[i] == ' ' && string[i + 1] == '\n') {
                    string.delete(i, i + 1)
                }
                i++
            }

            // Only one trailing newline is removed; earlier blank lines stay.
            if (string.isNotEmpty() && string[string.length - 1] == '\n') {
                string.delete(string.length - 1, string.length)
            }

            // Every text cue in a region takes that region's placement and size.
            builder.line = region.line
            builder.lineType = region.lineType
            builder.lineAnchor = region.lineAnchor
            builder.position = region.position
            builder.size = region.width
            builder.textSize = region.textSize
            builder.textSizeType = region.textSizeType
            builder.verticalType = region.verticalType
            captions.add(builder.build())
        }
        return captions
    }

    /**
     * Indexes into the sorted, duplicate-free times built by the caption constructor.
     */
    override fun getEventTime(index: Int): Long {
        return (target as LongArray)[index]
    }

    override fun getCount(): Int {
        return (target as LongArray).size
    }

    /**
     * Invalidates so the next draw picks up the new drawable.
     */
    fun setRevealDrawable(drawable: Drawable?) {
        cached = drawable
        (target as View).invalidate()
    }

    /**
     * Builds a new RevealInfo from the stored one. When that radius is the Float.MAX_VALUE marker,
     * it gets a real value computed by new__2.goto__3 from the center and the current view size.
     */
    fun getRevealInfo(): RevealInfo? {
        val info = state as RevealInfo? ?: return null
        val copy = RevealInfo(info)
        if (copy.radius == Float.MAX_VALUE) {
            val centerX = copy.centerX
            val centerY = copy.centerY
            val view = target as View
            copy.radius = com.bumptech.glide.new__2.goto__3(centerX, centerY, view.width, view.height)
        }
        return copy
    }

    /**
     * Each call builds a new object from the slot providers: type 0 yields a PageActionHandler,
     * and any other type yields an InputPanel.
     */
    override fun get(): Any =
        when (type) {
            0 -> {
                val activity = (owner as InstanceHolder).instance as FragmentActivity
                val clipboardManager = (target as SystemServiceProvider).get() as ClipboardManager
                val pageModel = (payload as CachedProvider).get() as PageModel
                val pageHelper = (state as HelperProvider).get() as PageHelper
                val pageHandler = (cached as com.google.common.reflect.instanceof__2).get() as PageHandler
                PageActionHandler(activity, clipboardManager, pageModel, pageHelper, pageHandler)
            }
            else -> {
                val activity = (owner as InstanceHolder).instance as Activity
                val container = (target as InstanceHolder).instance as FrameLayout
                val panel = (payload as InstanceHolder).instance as LinearLayout
                val anchor = (state as InstanceHolder).instance as View
                val inputMethodManager = (cached as SystemServiceProvider).get() as InputMethodManager
                InputPanel(activity, container, panel, anchor, inputMethodManager)
            }
        }

    /**
     * Memoizes its result. The first call invokes the three producers and asks ModelProvider for
     * the model under the key "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class
     * name, for example "…DefaultKey:a.B". A class with no qualified name throws before anything
     * is cached, so the next call tries again.
     */
    override fun getValue(): Any? {
        var viewModel = cached as ViewModel?
        if (viewModel == null) {
            val store = (target as Function0<*>).invoke() as ViewModelStore
            val factory = (payload as Function0<*>).invoke() as ViewModelProvider.Factory
            val extras = (state as Function0<*>).invoke() as CreationParams
            val provider = ModelProvider(store, factory, extras)
            val modelClass = owner as types.ModelClass
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
            cached = viewModel
        }
        return viewModel
    }

    /**
     * Alpha 0, as set in the reveal constructor, makes draw skip the scrim.
     */
    fun setScrimColor(color: Int) {
        (payload as Paint).color = color
        (target as View).invalidate()
    }

    /**
     * Draws the base, then the scrim over the whole view when its alpha is nonzero. The reveal
     * drawable is drawn only while a RevealInfo exists, centered on the reveal center by
     * translating and then undoing the translation. For example, center (100, 80) with 40x20
     * bounds translates by (80, 70).
     */
    fun draw(canvas: Canvas) {
        val info = state as RevealInfo?
        val isInvalid = !(info != null && info.radius != Float.MAX_VALUE)
        val paint = payload as Paint
        val host = owner as RevealWidget
        val view = target as View
        if (!isInvalid) {
            host.drawBase(canvas)
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(0.0f, 0.0f, view.width.toFloat(), view.height.toFloat(), paint)
            }
        } else {
            host.drawBase(canvas)
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(0.0f, 0.0f, view.width.toFloat(), view.height.toFloat(), paint)
            }
        }
        val drawable = cached as Drawable?
        if (drawable != null && state as RevealInfo? != null) {
            val bounds = drawable.bounds
            val dx = (state as RevealInfo).centerX - bounds.width() / 2.0f
            val dy = (state as RevealInfo).centerY - bounds.height() / 2.0f
            canvas.translate(dx, dy)
            (cached as Drawable).draw(canvas)
            canvas.translate(-dx, -dy)
        }
    }

    /**
     * A position at or past the end means no matching event, reported as -1.
     */
    override fun findIndex(time: Long): Int {
        val times = target as LongArray
        val index = ArraySearch.ceilIndex(times, time, false)
        return if (index >= times.size) -1 else index
    }

    /**
     * Null clears the reveal. Otherwise the values are copied into the stored RevealInfo, or into
     * a new one built from info. A radius within 0.0001 of goto__3's value for the center and view
     * size is stored as the Float.MAX_VALUE marker for fully revealed.
     */
    fun setRevealInfo(info: RevealInfo?) {
        val view = target as View
        if (info == null) {
            state = null
        } else {
            val current = state as RevealInfo?
            if (current == null) {
                state = RevealInfo(info)
            } else {
                val centerX = info.centerX
                val centerY = info.centerY
                val radius = info.radius
                current.centerX = centerX
                current.centerY = centerY
                current.radius = radius
            }
            if (info.radius + 0.0001f >= com.bumptech.glide.new__2.goto__3(
                    info.centerX, info.centerY, view.width, view.height
                )
            ) {
                (state as RevealInfo).radius = Float.MAX_VALUE
            }
        }
        view.invalidate()
    }

    /**
     * The widget is opaque only when its base is opaque and there is either no reveal or a fully
     * revealed one.
     */
    fun isOpaque(): Boolean {
        val baseOpaque = (owner as RevealWidget).isBaseOpaque()
        var opaque = false
        if (baseOpaque) {
            val info = state as RevealInfo?
            if (info == null || info.radius == Float.MAX_VALUE) {
                opaque = true
            }
        }
        return opaque
    }
}
