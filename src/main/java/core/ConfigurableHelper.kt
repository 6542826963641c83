/*
 * One class implements many unrelated callback, factory and provider interfaces, and each override
 * works on its own. The integer id is fixed at construction and never reassigned. It selects
 * between alternative behaviours in the collection factory, the binding listener lookup, the
 * scheduler provider and both media data-source setters. Other overrides ignore id: they adjust
 * card padding, window insets or preference summaries, or do nothing. No override reads state
 * written by another, so calls need no particular order.
 */
package core

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View

import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.databinding.continue__2
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.R

import app.scroll.WindowInsetsListener
import app.scroll.RetryPolicy
import app.browser.action.BindingLiveDataListener

import bitmap.BitmapPool
import card.CardDelegate
import chunk.ChunkIterator
import config.Configurable
import extractor.DiscardingTrackSink
import extractor.OutputEvent
import extractor.OutputSink
import extractor.TrackSink
import factory.HelperSource
import insets.SystemInsets
import mapping.ValueMapper
import provider.ValueProvider
import scheduler.ExecutorScheduler
import shadow.RoundedDrawable
import shadow.RoundedShadowDrawable
import video.BitmapCallbacks
import video.ByteBufferDataSource
import video.MediaInitializer

import com.google.android.gms.common.internal.zas
import com.google.android.material.internal.abstract__2
import com.google.gson.internal.ObjectConstructor

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

open class ConfigurableHelper(val id: Int) :
    WindowInsetsListener, androidx.databinding.else__2, ValueMapper, Preference.SummaryProvider<Preference>,
    BitmapCallbacks, MediaInitializer, zas, Configurable, ObjectConstructor<Any>, abstract__2,
    ValueProvider, OutputSink, ChunkIterator {

    /**
     * The HelperSource argument is dropped; only id is kept.
     */
    constructor(source: HelperSource, id: Int) : this(id)

    /**
     * Each call returns a fresh empty collection: id 16 gives a LinkedHashSet, 17 an ArrayList, 18
     * a ConcurrentHashMap, and any other id, negatives included, a LinkedHashMap.
     */
    override fun construct(): Any = when (id) {
        16 -> LinkedHashSet<Any?>()
        17 -> ArrayList<Any?>()
        18 -> ConcurrentHashMap<Any?, Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }

    /**
     * Id 2 takes the result from a new for__2 built on the same binding, index and queue; every
     * other id takes it from a new BindingLiveDataListener.
     */
    override fun break__3(binding: ViewDataBinding?, i: Int, queue: ReferenceQueue<*>?): continue__2? {
        return when (id) {
            2 -> androidx.databinding.for__2(binding, i, queue).final__3
            else -> BindingLiveDataListener(binding, i, queue).listener
        }
    }

    open fun applyCornerRadius(radius: Float, shadowSize: Float, maxShadowSize: Float, target: EdgePath) {
        target.lineTo(radius, 0.0f)
    }

    open fun isMarkerEdge(): Boolean {
        return this is MarkerEdge
    }

    // Syncs the card background with the card's padding flags and recomputes the shadow padding.
    open fun updatePadding(delegate: CardDelegate, padding: Float) {
        val drawable = delegate.background as RoundedDrawable
        val cardView = delegate.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable changes only when padding or either flag differs, so repeated calls with
        // unchanged values skip the bounds update and redraw.
        if (padding != drawable.padding || drawable.insetForPadding != useCompatPadding
            || drawable.insetForRadius != preventCornerOverlap
        ) {
            drawable.padding = padding
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, the shadow padding is cleared to zero on every side.
        if (!cardView.useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val background = delegate.background as RoundedDrawable
            val backgroundPadding = background.padding
            val radius = background.radius
            // Rounded up to whole pixels: a computed 3.2 becomes 4, while an exact 3.0 stays 3.
            val horizontal = Math.ceil(
                RoundedShadowDrawable.calculateHorizontalPadding(
                    backgroundPadding,
                    radius,
                    cardView.preventCornerOverlap
                ).toDouble()
            ).toInt()
            val vertical = Math.ceil(
                RoundedShadowDrawable.calculateVerticalPadding(
                    backgroundPadding,
                    radius,
                    cardView.preventCornerOverlap
                ).toDouble()
            ).toInt()
            delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun provideSummary(obj: Preference): CharSequence? {
        return (obj as EditTextPreference).let {
            // TextUtils.isEmpty treats null and empty text alike, so both show the not-set string;
            // an argument that is not an EditTextPreference throws on the cast.
            if (TextUtils.isEmpty(it.text)) {
                it.context.getString(R.string.not_set)
            } else {
                it.text
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: SystemInsets, padding: RetryPolicy): SystemInsets {
        // The padding object is changed in place, so reusing one object across calls adds the
        // insets again each time; top is never changed.
        padding.bottom += insets.bottomInset()

        // In right-to-left layouts, start maps to the right edge. For example, with left inset 10
        // and right inset 20, start grows by 20 and end by 10.
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        padding.start += if (isRtl) {
            insets.rightInset()

        } else {
            insets.leftInset()

        }

        padding.end += if (isRtl) {
            insets.leftInset()

        } else {
            insets.rightInset()

        }

        view.let {
            it.setPaddingRelative(
                padding.start,
                padding.top,
                padding.end,
                padding.bottom
            )
        }

        return insets
    }

    override fun get(): Any? = when (id) {
        23 -> {
            // Id 23 gets a scheduler over a new single-thread executor, created afresh on every
            // call.
            val service = Executors.newSingleThreadExecutor()
            ExecutorScheduler(service, 1)
        }

        else -> {
            // With zero core threads and an unbounded deque, submitted tasks wait in the queue
            // rather than adding threads; a worker starts when none is running and exits after 60
            // idle seconds.
            val executor = ThreadPoolExecutor(
                0,
                4,
                60L,
                TimeUnit.SECONDS,
                LinkedBlockingDeque()
            )
            ExecutorScheduler(executor, 1)
        }
    }

    /**
     * Because next always reports no chunk, neither time accessor has a chunk to describe, and
     * both throw NoSuchElementException.
     */
    override fun chunkStartTime(): Long {
        throw NoSuchElementException()
    }

    override fun chunkEndTime(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    override fun onEvent(event: OutputEvent) {}

    override fun onRelease() {}

    override fun onAttach() {}

    override fun onReset() {}

    override fun apply(value: Any?): Any? {
        // Returns the counter's current value; null or any non-AtomicLong throws on the cast.
        return (value as AtomicLong).get()
    }

    @Throws(IOException::class)
    override fun setDataSource(extractor: MediaExtractor, source: Any) {
        when (id) {
            // Id 8 expects a ByteBuffer, wrapped as a media data source; any other id expects a
            // ParcelFileDescriptor, and a mismatched source throws on the cast.
            8 -> {
                val buffer = source as ByteBuffer
                extractor.setDataSource(ByteBufferDataSource(buffer))
            }

            else -> extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun setDataSource(metadataRetriever: MediaMetadataRetriever, source: Any) {
        when (id) {
            8 -> {
                val buffer = source as ByteBuffer
                metadataRetriever.setDataSource(ByteBufferDataSource(buffer))
            }

            else -> metadataRetriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun onBitmap(
        bitmap: Bitmap?,
        pool: BitmapPool?
    ) {
    }

    override fun createSize(
        width: Int,
        height: Int
    ): TrackSink {
        // Width and height are ignored; each call returns a new DiscardingTrackSink.
        return DiscardingTrackSink()
    }

    companion object {
        @JvmField
        var instance: ConfigurableHelper? = null
    }

}
