/*
 * Bundles many unrelated helpers into one class: an integer kind, fixed by the constructor, picks
 * a role, and three untyped slots (first, second, third) hold that role's state. The roles include
 * styled-attribute lookups over a Context and TypedArray, image-type sniffing and bitmap decoding
 * from a buffer, stream or file descriptor, and a work-request builder. Others are dependency
 * providers for page loaders, reflective method calls on SSL sockets, media extractor selection, a
 * trimmed line reader, window-layout dispatch and type-variable equality. Each method casts the
 * slots to the types its own constructor stored, so calling a method meant for another kind fails
 * with a ClassCastException or NullPointerException.
 */
package com.google.common.reflect

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

import androidx.appcompat.app.g_2
import androidx.appcompat.widget.d_2
import androidx.appcompat.widget.finally__2
import androidx.appcompat.widget.new__2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.default__2
import androidx.lifecycle.r_2
import androidx.window.layout.private__2
import androidx.window.layout.return__2
import androidx.window.layout.static__2
import androidx.window.layout.switch__2
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.OverwritingInputMerger
import androidx.work.WorkInfo

import app.RepositoryHolder
import app.ViewControllerProvider
import audio.SampleFormat
import audio.SampleProcessor
import audio.SkippingProcessor
import audio.SpeedProcessor
import audio.StreamCallback
import audio.TrackSink
import bitmap.BitmapResource
import bitmap.RecyclableStream
import bookmarks.BookmarkPageFactory
import bookmarks.BookmarkPageFactoryProvider
import compat.ContextColors
import config.ViewConfigProvider
import decode.DecodeOptions
import decode.HeaderParser
import dialog.DialogBuilder
import dialog.DialogDefaults
import dialog.DialogHost
import dialog.DialogHostProvider
import dialog.DialogStyle
import dialog.DialogStyleProvider
import downloads.DownloadPageFactory
import downloads.PageFactoryProvider
import drawables.DrawableLoader
import drmsession.SessionManager
import entries.Entry
import entries.EntryKind
import extractor.ExtractorCatalog
import extractor.InputReader
import extractor.StreamExtractor
import factories.FactoryProvider
import functions.ApplyFunction
import gif.AnimatedDrawable
import header.ImageTypes
import history.HistoryPageFactory
import holders.Tuple
import home.HomePageFactory
import inject.InstanceFactory
import ints.IntArrays
import license.LicenseCallback
import media.BitmapTranscoder
import media.DataReader
import media.HttpSourceFactory
import output.OutputSink
import pages.ActivityPageLoader
import pages.BookmarkPageLoader
import pages.DownloadPageLoader
import pages.HistoryPageLoader
import pages.HomePageLoader
import pages.PageViewBinder
import pool.ArrayPool
import pool.BitmapPool
import prefs.UserPreferences
import providers.InstanceProvider
import providers.Provider
import reactive.MaybeResult
import reactive.TaskScheduler
import resource.ResourceRef
import resources.FontLoader
import storage.EntryRepository
import storage.EntryTask
import support.ByteBufferInputStream
import support.ByteBuffers
import support.Checks
import transcode.DrawableTranscoder
import transcode.Transcoder
import util.MediaUtil
import util.Platform
import views.ViewConfig
import views.ViewController
import workrequest.BuiltRequest
import workrequest.UriTriggers
import workrequest.WorkConstraints
import workrequest.WorkData
import workspec.WorkSpecRecord

import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.exoplayer2.h_2
import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.common.collect.ImmutableList
import com.google.protobuf.if__2

import java.io.BufferedReader
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.NoSuchElementException
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

import javax.net.ssl.SSLSocket

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor

/**
 * The four interfaces are all implemented here, but only the methods that match the kind chosen at
 * construction can work; the rest read slots holding other types.
 */
open class instanceof__2 : ApplyFunction, Provider, NodeVisitor, Transcoder {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    /**
     * A true value builds an Entry from the strings in second and third, wraps an EntryTask on the
     * holder's repository into an observable and then a maybe; a false value returns the shared
     * const__3 result and reads no slots. A non-Boolean argument throws a ClassCastException at
     * the cast.
     */
    override fun apply(value: Any): Any {
        val flag = value as Boolean
        val result: MaybeResult
        if (flag) {
            val holder = first as RepositoryHolder
            val entryKind = EntryKind.DEFAULT
            val thirdText = third as String
            val secondText = second as String
            // Strings go in as second then third, with 0 and EntryKind.DEFAULT as the fixed
            // remaining arguments.
            val entry = Entry(secondText, thirdText, 0, entryKind)
            val repository = holder.repository as EntryRepository
            val task = EntryTask(repository, entry, 0)
            val source = io.reactivex.rxjava3.internal.operators.observable.while__2(task, 3)
            result = io.reactivex.rxjava3.internal.operators.maybe.new__2(source, 1)
        } else {
            result = io.reactivex.rxjava3.internal.operators.maybe.try_.const__3
        }
        return result
    }

    /**
     * Resolves a resource id through DrawableLoader with the Context in first; when the attribute
     * is absent or its resource id is 0, it falls back to TypedArray.getDrawable, which can still
     * return an inline value or null.
     */
    fun getDrawableAttr(i: Int): Drawable? {
        val typedArray = second as TypedArray
        if (typedArray.hasValue(i)) {
            val resourceId = typedArray.getResourceId(i, 0)
            if (resourceId != 0) {
                return DrawableLoader.load(
                    first as Context,
                    resourceId
                )
            }
        }
        return typedArray.getDrawable(i)
    }

    /**
     * Picks a path from the drawable's runtime class: a BitmapDrawable's bitmap is wrapped with
     * the BitmapPool in first and handed to the BitmapTranscoder in second. An AnimatedDrawable
     * passes the original resource to the DrawableTranscoder in third. Any other drawable yields
     * null.
     */
    override fun transcode(resource: ResourceRef, options: DecodeOptions): ResourceRef? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapResource = BitmapResource.obtain(bitmap, first as BitmapPool)
            return (second as BitmapTranscoder).transcode(bitmapResource, options)
        } else if (drawable is AnimatedDrawable) {
            return (third as DrawableTranscoder).transcode(
                resource,
                options
            )
        }
        return null
    }

    /**
     * Unlike getDrawableAttr there is no TypedArray fallback: a missing attribute or a resource id
     * of 0 returns null.
     */
    fun getDrawable(i: Int): Drawable? {
        val typed = second as TypedArray
        if (typed.hasValue(i)) {
            val resourceId = typed.getResourceId(i, 0)
            if (resourceId != 0) {
                val resourceManager = finally__2.if__3()
                val context = first as Context
                // The lookup runs while holding the monitor of the object returned by
                // finally__2.if__3(), so concurrent callers sharing that object are serialized.
                synchronized(resourceManager) { return resourceManager.if__3.try__2(context, resourceId, true) }
            }
        }
        return null
    }

    /**
     * Reads the resource id at index i; id 0 or a restricted Context gives null without loading.
     * i1 and the callback are passed through to FontLoader unchanged.
     */
    fun getFont(i: Int, i1: Int, callback: d_2?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(i, 0)
        if (resourceId == 0) {
            return null
        }
        // The TypedValue is created on first use and then kept in third, so later font lookups on
        // this instance reuse the same scratch object.
        if (third == null) {
            third = TypedValue()
        }
        val typedValue: TypedValue = third as TypedValue
        val context: Context = first as Context
        return if (context.isRestricted) {
            null
        } else FontLoader.loadFont(
            context,
            resourceId,
            typedValue,
            i1,
            callback,
            true,
            false
        )
    }

    /**
     * Offers the source to each HeaderParser in list order and returns the first type that is not
     * UNKNOWN. Kind 6 reads a ByteBuffer, kind 7 a shared rewindable stream, and any other kind
     * opens a fresh stream over a file descriptor per parser. An empty parser list gives UNKNOWN.
     */
    @Throws(IOException::class)
    fun decodeImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            6 -> {
                // The buffer is rewound first so parsing starts at byte 0 even after an earlier
                // decode moved its position.
                val buffer: ByteBuffer = ByteBuffers.rewind(first as ByteBuffer)
                return ImageTypes.fromBuffer(second as ArrayList<HeaderParser>, buffer)
            }

            7 -> {
                val stream = (first as com.bumptech.glide.load.data.this__2).for__3 as RecyclableStream
                // Resetting the shared stream puts it back at its mark, so this call starts where
                // the stream was marked even if a prior decodeBitmap or type check consumed data.
                stream.reset()
                return ImageTypes.fromStream(
                    third as ArrayList<HeaderParser>,
                    stream,
                    second as ArrayPool
                )
            }

            else -> {
                val rewinder = third as com.bumptech.glide.load.data.this__2
                val pool = first as ArrayPool
                val parsers = second as ArrayList<HeaderParser>
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i]
                    var stream: RecyclableStream? = null
                    val type: ImageHeaderParser.ImageType
                    try {
                        // A new RecyclableStream over the rewinder's file descriptor is built for
                        // every parser, so each parser sees the data from the current descriptor
                        // position produced by the preceding case__3() call.
                        stream = RecyclableStream(
                            FileInputStream(rewinder.case__3().fileDescriptor), pool
                        )
                        type = parser.getType(stream)
                    } catch (e: Throwable) {
                        // On any failure the stream, if it was created, is released and case__3()
                        // is called again before rethrowing, matching the success path so the
                        // descriptor is left in the same state.
                        if (stream != null) {
                            stream.release()
                        }
                        rewinder.case__3()
                        throw e
                    }
                    stream!!.release()
                    rewinder.case__3()
                    // Example: with parsers A and B, if A answers UNKNOWN and B answers a real
                    // type, B's type is returned; if both answer UNKNOWN the loop ends and UNKNOWN
                    // is returned.
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * Any runnable still stored in third is run synchronously first, so the previous event is
     * delivered before the new one is queued. The new r_2 is then posted at the front of the
     * Handler's queue and remembered.
     */
    fun onStateChanged(event: Lifecycle.Event) {
        var runnable = third as r_2?
        if (runnable != null) {
            runnable.run()
        }
        runnable =
            r_2(first as default__2, event)
        third = runnable
        (second as Handler?)!!.postAtFrontOfQueue(runnable)
    }

    fun getSessionManager(item: p_2): SessionManager {
        // A config is only used from SDK 18 upward; a null config or an older platform returns
        // SessionManager.UNSUPPORTED.
        val config = item.final__3!!.super__3
        if (config != null && Platform.SDK_INT >= 18) {
            // The object in first serves as the monitor guarding second and third. A manager is
            // rebuilt only when the config differs from the cached one in second; otherwise the
            // cached manager in third is returned.
            val manager = synchronized(first!!) {
                if (config != second as h_2?) {
                    second = config
                    third = createDrmSession(config)
                }
                third as com.google.android.exoplayer2.drm.for__2
            }
            return manager
        }
        return SessionManager.UNSUPPORTED
    }

    /**
     * Only kind 0 has custom equality; other kinds fall back to identity from Any.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                val declaration = first as GenericDeclaration
                val name = second as String
                // When transient__2.if__3 is set, equality is accepted only against a Proxy whose
                // handler is a synchronized__2. That handler's wrapped instance is then compared
                // by name, declaration and the bound list.
                if (transient__2.if__3) {
                    if (other == null || !Proxy.isProxyClass(other.javaClass)
                        || Proxy.getInvocationHandler(other) !is synchronized__2
                    ) {
                        return false
                    }
                    val that = (Proxy.getInvocationHandler(other) as synchronized__2).const__3
                    return name == that.second as String?
                            && declaration == that.first as GenericDeclaration?
                            && (third as ImmutableList<*>) == that.third as ImmutableList<*>?
                } else {
                    // Otherwise any TypeVariable with the same name and generic declaration is
                    // equal; bounds are not compared on this path.
                    if (other !is TypeVariable<*>) {
                        return false
                    }
                    return name == other.name && declaration == other.genericDeclaration
                }
            }

            else -> return super.equals(other)
        }
    }

    /**
     * After recycle the TypedArray must not be read again, so getFont, getDrawable and similar
     * calls on this instance have to come before it.
     */
    fun recycle() {
        (second as TypedArray).recycle()
    }

    /**
     * Looks up a public method named by second with the parameter types in third. A null first
     * accepts any return type; otherwise a method whose return type is not assignable to first is
     * rejected as null.
     */
    fun findMethod(c: Class<*>?): Method? {
        var method = findPublicMethod(c, second as String?, third as Array<Class<*>?>?)
        if (method != null) {
            val returnType = first as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                method = null
            }
        }
        return method
    }

    /**
     * Returns a request that owns the current id, spec and tags, then prepares a fresh id and a
     * spec copy so the builder can be reused. The tags set in third is passed to the request as
     * is.
     */
    fun build(): BuiltRequest {
        val id = first as UUID
        val spec = second as WorkSpecRecord
        val tags = third as HashSet<String>
        val request = BuiltRequest()
        request.id = id
        request.workSpec = spec
        request.tags = tags
        val constraints = spec.constraints
        // Network and storage constraints are deliberately not counted here. Example: an expedited
        // spec requiring unmetered network passes, but one that also requires charging makes
        // hasOtherConstraints true and throws.
        val hasOtherConstraints = constraints.contentUriTriggers.triggers.size > 0
                || constraints.requiresBatteryNotLow
                || constraints.requiresCharging
                || constraints.requiresDeviceIdle
        if ((second as WorkSpecRecord).expedited && hasOtherConstraints) {
            throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
        }
        // The next build gets a fresh id and a copy of the current spec.
        first = UUID.randomUUID()
        val previous = second as WorkSpecRecord
        // Every default assigned here is overwritten below by a value from the previous spec;
        // input and output are rebuilt through the WorkData constructor rather than assigned
        // directly.
        val copy = WorkSpecRecord()
        copy.state = WorkInfo.State.ENQUEUED
        copy.input = WorkData.EMPTY
        copy.output = copy.input
        copy.constraints = WorkConstraints.NONE
        copy.backoffPolicy = BackoffPolicy.EXPONENTIAL
        copy.backoffDelayDuration = 30000L
        copy.scheduleRequestedAt = -1L
        copy.outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        copy.id = previous.id
        copy.workerClassName = previous.workerClassName
        copy.state = previous.state
        copy.inputMergerClassName = previous.inputMergerClassName
        copy.input = WorkData(previous.input)
        copy.output = WorkData(previous.output)
        copy.initialDelay = previous.initialDelay
        copy.intervalDuration = previous.intervalDuration
        copy.flexDuration = previous.flexDuration
        val previousConstraints = previous.constraints
        // Only charging, idle, network type, battery, storage and the content-trigger object are
        // copied; the two trigger delays stay at -1 rather than taking the previous values.
        val constraintsCopy = WorkConstraints(0)
        constraintsCopy.requiredNetworkType = NetworkType.NOT_REQUIRED
        constraintsCopy.triggerContentUpdateDelay = -1L
        constraintsCopy.triggerMaxContentDelay = -1L
        constraintsCopy.contentUriTriggers = UriTriggers()
        constraintsCopy.requiresCharging = previousConstraints.requiresCharging
        constraintsCopy.requiresDeviceIdle = previousConstraints.requiresDeviceIdle
        constraintsCopy.requiredNetworkType = previousConstraints.requiredNetworkType
        constraintsCopy.requiresBatteryNotLow = previousConstraints.requiresBatteryNotLow
        constraintsCopy.requiresStorageNotLow = previousConstraints.requiresStorageNotLow
        constraintsCopy.contentUriTriggers = previousConstraints.contentUriTriggers
        copy.constraints = constraintsCopy
        copy.runAttemptCount = previous.runAttemptCount
        copy.backoffPolicy = previous.backoffPolicy
        copy.backoffDelayDuration = previous.backoffDelayDuration
        copy.periodStartTime = previous.periodStartTime
        copy.minimumRetentionDuration = previous.minimumRetentionDuration
        copy.scheduleRequestedAt = previous.scheduleRequestedAt
        copy.expedited = previous.expedited
        copy.outOfQuotaPolicy = previous.outOfQuotaPolicy
        second = copy
        // The copy first took the previous spec's id; this replaces it with the new UUID from
        // first, so the next built request's id matches its spec's id.
        copy.id = (first as UUID).toString()
        return request
    }

    /**
     * Builds a new object on every call from the providers stored in the slots; whether the
     * dependencies are shared depends on each provider's own get. The kind decides the product,
     * and any kind not listed builds an ActivityPageLoader.
     */
    override fun get(): Any {
        when (kind) {
            11 -> {
                val defaults = DialogDefaults()
                val style = (first as DialogStyleProvider).get() as DialogStyle
                val host = (second as DialogHostProvider).get() as DialogHost
                val activity = (third as InstanceFactory).value as Activity
                return DialogBuilder(defaults, style, host, activity)
            }

            23 -> {
                val pageFactory = (first as BookmarkPageFactoryProvider).get() as BookmarkPageFactory
                // For kinds 23 to 26 the scheduler from second is the first scheduler argument and
                // the one from third is the second, so swapping the slots swaps the schedulers'
                // roles.
                val diskScheduler = (second as InstanceProvider).get() as TaskScheduler
                val foregroundScheduler = (third as InstanceProvider).get() as TaskScheduler
                return BookmarkPageLoader(pageFactory, diskScheduler, foregroundScheduler)
            }

            24 -> {
                val pageFactory = (first as PageFactoryProvider).get() as DownloadPageFactory
                val diskScheduler = (second as InstanceProvider).get() as TaskScheduler
                val foregroundScheduler = (third as InstanceProvider).get() as TaskScheduler
                return DownloadPageLoader(pageFactory, diskScheduler, foregroundScheduler)
            }

            25 -> {
                val pageFactory = (first as PageFactoryProvider).get() as HistoryPageFactory
                val diskScheduler = (second as InstanceProvider).get() as TaskScheduler
                val foregroundScheduler = (third as InstanceProvider).get() as TaskScheduler
                return HistoryPageLoader(pageFactory, diskScheduler, foregroundScheduler)
            }

            26 -> {
                val pageFactory = (first as FactoryProvider).get() as HomePageFactory
                val diskScheduler = (second as InstanceProvider).get() as TaskScheduler
                val foregroundScheduler = (third as InstanceProvider).get() as TaskScheduler
                return HomePageLoader(pageFactory, diskScheduler, foregroundScheduler)
            }

            27 -> {
                val frame = (first as InstanceFactory).value as FrameLayout
                val controller = (second as ViewControllerProvider).get() as ViewController
                val viewConfig = (third as ViewConfigProvider).get() as ViewConfig
                return PageViewBinder(frame, controller, viewConfig)
            }

            else -> {
                val activity = (first as InstanceFactory).value as Activity
                val preferences = (second as InstanceProvider).get() as UserPreferences
                val flag = (third as InstanceFactory).value as Boolean
                return ActivityPageLoader(activity, preferences, flag)
            }
        }
    }

    /**
     * Kind 0 hashes only the declaration and the name, which stays consistent with equals because
     * both equality paths compare at least these two values.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> (first as GenericDeclaration).hashCode() xor (second as String).hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Adds each visited Element that the Evaluator in third matches against the root in first to
     * the Elements in second, in traversal order; tail has nothing to do because matching happens
     * on entry.
     */
    override fun head(node: Node, depth: Int) {
        if (node is Element) {
            if ((third as Evaluator).matches(first as Element, node)) {
                (second as Elements).add(node)
            }
        }
    }

    override fun tail(node: Node, depth: Int) {
    }

    /**
     * Every animator gets the same listener from third, which the no-slot constructor creates
     * bound to this instance; the list in first keeps the state and animator pairs in insertion
     * order.
     */
    fun addState(states: IntArray, animator: ValueAnimator) {
        val entry = Tuple(states, animator)
        animator.addListener(third as new__2)
        (first as ArrayList<Any>).add(entry)
    }

    /**
     * Looks the method up again on every call; a missing method is an AssertionError, an access
     * failure is rethrown as an AssertionError carrying the cause, and an
     * InvocationTargetException reaches the caller unchanged.
     */
    fun invoke(socket: SSLSocket, vararg args: Any?): Any? {
        val method = findMethod(socket.javaClass)
            ?: throw AssertionError("Method " + (second as String?) + " not supported for object " + socket)
        try {
            return method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    /**
     * A method the socket class does not offer publicly, or one that cannot be accessed, is
     * skipped silently. A RuntimeException thrown by the method itself is rethrown unwrapped, and
     * any other exception becomes an AssertionError.
     */
    fun invokeOptional(socket: SSLSocket, vararg args: Any?) {
        try {
            val method = findMethod(socket.javaClass)
            if (method != null) {
                try {
                    method.invoke(socket, *args)
                } catch (e: IllegalAccessException) {
                    // an inaccessible optional method is skipped
                }
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Same unwrapping as invokeOptional, but a missing method still fails with invoke's
     * AssertionError.
     */
    fun invokeWithoutCheckedException(socket: SSLSocket, vararg args: Any?): Any? {
        try {
            return invoke(socket, *args)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Clearing second after taking the line is what makes the next advance fetch a new one;
     * without it the same line would be returned again.
     */
    @Throws(IOException::class)
    fun next(): String? {
        if (!advance()) {
            throw NoSuchElementException()
        }
        val line = second as String?
        second = null
        return line
    }

    /**
     * The lock covers only the comparison and the map update; listeners are notified after it is
     * released. The early return inside try still unlocks through finally. An equal layout already
     * stored for the activity stops the call with no notification.
     */
    fun onLayoutChanged(activity: Activity, newLayout: private__2) {
        val lock = second as ReentrantLock
        lock.lock()
        val layouts = third as WeakHashMap<Activity, private__2>
        try {
            if (newLayout == layouts[activity]) {
                return
            }
            layouts.put(activity, newLayout)
        } finally {
            lock.unlock()
        }
        val callbackInterface = first as return__2
        // Only listeners whose if__3 is the same activity are told; each first records the layout
        // in new__3 and then receives it through accept.
        for (listener in (callbackInterface.for__3 as switch__2).for__3 as CopyOnWriteArrayList<static__2>) {
            if (listener.if__3 != activity) {
                continue
            }
            listener.new__3 = newLayout
            listener.for__3.accept(newLayout)
        }
    }

    /**
     * For kind 0 the text is just the variable name kept in second.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> second as String
            else -> super.toString()
        }
    }

    /**
     * Uses the same three sources as decodeImageType: kind 6 rewinds the buffer, kind 7 resets the
     * shared stream to its mark, and other kinds decode straight from the descriptor returned by
     * the rewinder's case__3().
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            6 -> {
                val buffer = ByteBuffers.rewind(first as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferInputStream(buffer), null, options)
            }

            7 -> {
                val stream = (first as com.bumptech.glide.load.data.this__2).for__3 as RecyclableStream
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }

            else -> return BitmapFactory.decodeFileDescriptor(
                (third as com.bumptech.glide.load.data.this__2).case__3().fileDescriptor,
                null,
                options
            )
        }
    }

    /**
     * Stores a new InputReader in third on every call so that length reflects the current read. An
     * extractor already chosen in second is kept, and the method returns early without calling
     * init again.
     */
    @Throws(IOException::class)
    fun selectExtractor(
        reader: DataReader,
        uri: Uri,
        responseHeaders: Map<String, *>,
        position: Long,
        length: Long,
        output: OutputSink
    ) {
        val input = InputReader(reader, position, length)
        third = input
        if (second as StreamExtractor? != null) {
            return
        }
        val catalog = first as ExtractorCatalog
        val extractors: Array<StreamExtractor>
        synchronized(catalog) {
            // Candidates are ordered by the type from the first Content-Type header, then the
            // URI's type if it differs, then the rest of the catalog order without those two.
            // Example: header and URI mapping to the same type add that type's extractors once, at
            // the front.
            val order = ExtractorCatalog.FILE_TYPE_ORDER
            val list = ArrayList<StreamExtractor>(16)
            val contentTypes = responseHeaders["Content-Type"] as List<*>?
            val mimeFileType = MediaUtil.fileTypeFromMimeType(
                if (contentTypes != null && !contentTypes.isEmpty()) contentTypes[0] as String else null
            )
            if (mimeFileType != -1) {
                catalog.addExtractors(list, mimeFileType)
            }
            val uriFileType = MediaUtil.fileTypeFromUri(uri)
            if (uriFileType != -1 && uriFileType != mimeFileType) {
                catalog.addExtractors(list, uriFileType)
            }
            // Exactly 16 entries of FILE_TYPE_ORDER are read, so that array must hold at least 16
            // types.
            for (i in 0 until 16) {
                val fileType = order[i]
                if (fileType != mimeFileType && fileType != uriFileType) {
                    catalog.addExtractors(list, fileType)
                }
            }
            extractors = list.toTypedArray()
        }
        // A single candidate is used without sniffing; otherwise each candidate sniffs in order
        // and the first that accepts wins.
        if (extractors.size != 1) {
            for (candidate in extractors) {
                var consumed: Boolean
                try {
                    if (candidate.sniff(input)) {
                        second = candidate
                        input.peekPosition = 0
                        break
                    }
                    // A failed sniff must not have advanced the real read position past the start;
                    // checkState enforces this. An EOFException counts as a plain rejection, while
                    // other exceptions reset the peek position and propagate.
                    consumed = second != null || input.position == position
                } catch (e: EOFException) {
                    consumed = second != null || input.position == position
                } catch (e: Throwable) {
                    MediaUtil.checkState(second != null || input.position == position)
                    input.peekPosition = 0
                    throw e
                }
                MediaUtil.checkState(consumed)
                // The peek position goes back to 0 after every attempt so the next candidate
                // sniffs from the same start.
                input.peekPosition = 0
            }
            if (second as StreamExtractor? == null) {
                val builder = StringBuilder("None of the available extractors (")
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                // Example: candidates named A and B give "None of the available extractors (A, B)
                // could read the stream."
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw UnrecognizedInputFormatException(message, uri)
            }
        } else {
            second = extractors[0]
        }
        (second as StreamExtractor).init(output)
    }

    private fun onRelease()
    {
    }

    private fun onReleaseInternal()
    {
    }

    /**
     * Sets only the kind and leaves all three slots null.
     */
    constructor(i: Int, boolean: Boolean) {
        this.kind = i
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 4: the Handler binds to the calling thread's Looper, which is where onStateChanged
     * posts its runnables.
     */
    constructor(service: LifecycleService) {
        kind = 4
        first = default__2(service)
        second = Handler()
    }

    /**
     * Kind 15 stores a plain monitor object in first, kind 20 two empty lists, and any other kind
     * an empty state list plus a listener bound to this instance, as addState expects.
     */
    constructor(kind: Int) {

        this.kind = kind
        when (kind) {
            15 -> {
                first = Any()
            }

            20 -> {
                first = Collections.emptyList<Any>()
                second = Collections.emptyList<Any>()
            }
            else -> {
                first = ArrayList<Any>()
                second = null
                third = new__2(this, 3)
            }
        }
    }

    /**
     * Kind 14: second (the chosen extractor) and third (the current input) stay null until
     * selectExtractor fills them.
     */
    constructor(catalog: ExtractorCatalog) {
        kind = 14
        first = catalog
    }

    /**
     * Kind 3: the TypedArray may be null, but every attribute method casts it as non-null and
     * would then fail.
     */
    constructor(
        context: Context,
        typedArray: TypedArray?
    ) {
        kind = 3
        first = context
        second = typedArray
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 2
        third = g_2(0)
        first = context
        second = locationManager
    }

    /**
     * Kind 19: one random UUID serves as both the request id and the spec id, the worker class
     * name is added as the first tag, and the overwriting merger is set as the default input
     * merger.
     */
    constructor(workerClass: Class<*>) {
        kind = 19
        third = HashSet<String>()
        first = UUID.randomUUID()
        second = WorkSpecRecord((first as UUID).toString(), workerClass.name)
        val name = workerClass.name
        (third as HashSet<String>).add(name)
        (second as WorkSpecRecord).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    /**
     * Kind 9: the chain is the given processors followed by a skipping and then a speed processor.
     * Example: two processors give a chain of four, with the skipping processor at index 2 and the
     * speed processor at index 3. second and third keep direct references to those two.
     */
    constructor(processors: Array<SampleProcessor>) {
        kind = 9
        val skippingProcessor = SkippingProcessor()
        val speedProcessor = SpeedProcessor()
        // The speed stage starts neutral, with speed and pitch 1.0, unset formats, empty buffers
        // and a pending sample rate of -1.
        speedProcessor.speed = 1.0f
        speedProcessor.pitch = 1.0f
        val notSet = SampleFormat.NOT_SET
        speedProcessor.pendingInputFormat = notSet
        speedProcessor.pendingOutputFormat = notSet
        speedProcessor.inputFormat = notSet
        speedProcessor.outputFormat = notSet
        val byteBuffer = SampleProcessor.EMPTY_BUFFER
        speedProcessor.buffer = byteBuffer
        speedProcessor.shortBuffer = byteBuffer.asShortBuffer()
        speedProcessor.outputBuffer = byteBuffer
        speedProcessor.pendingSampleRate = -1
        val chain =
            arrayOfNulls<SampleProcessor>(processors.size + 2)
        first = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        second = skippingProcessor
        third = speedProcessor
        chain[processors.size] = skippingProcessor
        chain[processors.size + 1] = speedProcessor
    }

    /**
     * Kind 7: both arguments are checked before use, and first wraps the source with the pool in a
     * rewindable holder whose stream decodeImageType and decodeBitmap reset.
     */
    constructor(
        source: if__2,
        parsers: ArrayList<HeaderParser>?,
        pool: ArrayPool?
    ) {
        kind = 7
        Checks.checkNotNull(pool, "Argument must not be null")
        second = pool
        Checks.checkNotNull(parsers, "Argument must not be null")
        third = parsers
        first = com.bumptech.glide.load.data.this__2(source, pool)
    }

    /**
     * Kind 8: the slot order differs from kind 7, with pool in first, parsers in second and the
     * descriptor holder in third, which is what the else branches of the decode methods read.
     */
    constructor(
        descriptor: ParcelFileDescriptor,
        parsers: ArrayList<HeaderParser>?,
        pool: ArrayPool?
    ) {
        kind = 8
        Checks.checkNotNull(pool, "Argument must not be null")
        first = pool
        Checks.checkNotNull(parsers, "Argument must not be null")
        second = parsers
        third = com.bumptech.glide.load.data.this__2(descriptor)
    }

    /**
     * Kind 5: the WeakHashMap lets an activity's last layout entry disappear once the activity is
     * no longer referenced elsewhere.
     */
    constructor(callbackInterface: return__2) {
        kind = 5
        first = callbackInterface
        second = ReentrantLock()
        third = WeakHashMap<Any, Any>()
    }

    /**
     * Kind 0: the bounds pass through b_2.for__3 before being copied into an immutable list; a
     * null declaration or name throws a NullPointerException at the !! checks.
     */
    constructor(
        declaration: GenericDeclaration?,
        name: String?,
        types: Array<out Type?>?
    ) {
        kind = 0
        b_2.for__3("bound for type variable", types)
        first = declaration!!
        second = name!!
        third = ImmutableList.copyOf(types)
    }

    /**
     * Kind 22: lines in the pending deque are served before any line is read from the reader.
     */
    constructor(pending: ArrayDeque<String?>?, reader: BufferedReader) {
        kind = 22
        third = pending
        first = reader
    }

    /**
     * Kind 10: Looper.myLooper() must be non-null, so this constructor has to run on a thread with
     * a Looper.
     */
    constructor(sink: TrackSink) {
        this.kind = 10
        this.third = sink
        first = Handler(Looper.myLooper()!!)
        second = StreamCallback(this)
    }


    /**
     * Prefers ContextColors resolution of the resource id and falls back to the TypedArray's own
     * value when there is no id or that lookup returns null.
     */
    fun getColorStateList(i: Int): ColorStateList? {
        val typed = second as TypedArray
        if (typed.hasValue(i)) {
            val resourceId = typed.getResourceId(i, 0)
            if (resourceId != 0) {
                val colorStateList: ColorStateList? =
                    ContextColors.getColorStateList(first as Context?, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return typed.getColorStateList(i)
    }

    /**
     * Reports the current input's read position, or -1 before selectExtractor has supplied an
     * input.
     */
    val length: Long
        get() {
            val input = third as InputReader?
            return if (input != null) input.position else -1L
        }

    /**
     * Calling it repeatedly without next returns true for the same buffered line. Pending lines
     * are returned untrimmed, even when empty, while reader lines are trimmed and blank ones
     * skipped. Example: reading "  " then " abc " yields "abc". At end of input second becomes
     * null and false is returned.
     */
    @Throws(IOException::class)
    fun advance(): Boolean {
        if (second as String? != null) {
            return true
        }
        val pending = third as ArrayDeque<String?>
        if (!pending.isEmpty()) {
            val poll = pending.poll()!!
            second = poll
            return true
        }
        do {
            val readLine = (first as BufferedReader).readLine()
            second = readLine
            if (readLine == null) {
                return false
            }
            // The predicate trims every character up to and including a space, so tabs and other
            // control characters are removed as well.
            val trimmed = readLine.trim { it <= ' ' }
            second = trimmed
        } while (trimmed.isEmpty())
        return true
    }

    companion object {
        @JvmField
        var sharedInstance: instanceof__2? = null

        /**
         * Builds a session manager from the config: a license callback over an HTTP source factory
         * receives the config's headers, and track types are validated and passed in as a clone.
         * The config's key set id, if present, is copied in after checking that the manager's
         * final__3 collection is still empty.
         */
        @JvmStatic
        fun createDrmSession(config: h_2): com.google.android.exoplayer2.drm.for__2 {
            val sourceFactory = HttpSourceFactory(0)
            var keySetId: ByteArray? = null
            val licenseUri: Uri? = config.final__3
            val exoMediaDrm = LicenseCallback(licenseUri?.toString(), config.import__3, sourceFactory)
            val iterator = config.super__3.entries.iterator_2()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                val hashMap = exoMediaDrm.requestProperties as HashMap<String, String>

                // Each header is written while holding the request-property map's monitor, one
                // entry at a time.
                synchronized(hashMap) {
                    hashMap.put(key, value)
                }
            }
            val hashMap2 = HashMap<String?, String?>()
            val policy = Tuple(1)
            val schemeUuid = config.const__3
            val multiSession = config.throw__3
            val playClear = config.while__3
            val trackTypes = IntArrays.toArray(config.native__3)
            for (i in trackTypes) {
                // Every track type must be 1 or 2; any other value fails checkArgument before the
                // manager is built.
                MediaUtil.checkArgument(i == 2 || i == 1)
            }
            val trackTypesCopy: IntArray = trackTypes.clone()
            val manager = com.google.android.exoplayer2.drm.for__2(
                schemeUuid,
                exoMediaDrm,
                hashMap2,
                multiSession,
                trackTypesCopy,
                playClear,
                policy,
                300000L
            )
            val configKeySetId = config.public__3
            if (configKeySetId != null) {
                keySetId = Arrays.copyOf(configKeySetId, configKeySetId.size)
            }
            MediaUtil.checkState(manager.final__3.isEmpty())
            manager.switch__3 = keySetId
            return manager
        }

        /**
         * Climbs from a non-public class to its superclasses until it finds a public one, using
         * bit 1 of the modifiers, which is the public flag. It returns null when the chain runs
         * out, the method is missing, or the found method is not public. A null types array means
         * no parameters.
         */
        @JvmStatic
        fun findPublicMethod(
            c: Class<*>?,
            name: String?,
            types: Array<Class<*>?>?
        ): Method? {
            var c = c ?: return null
            return try {
                if ((c.modifiers and 1) == 0) {
                    return findPublicMethod(
                        c.superclass,
                        name,
                        types
                    )
                }
                val method: Method = c.getMethod(name!!, *(types ?: arrayOf()))
                if (method.modifiers and 1 == 0) {
                    null
                } else method
            } catch (ignored: NoSuchMethodException) {
                null
            }
        }

        /**
         * Wraps the styled attributes of the set; the holder owns the TypedArray, and recycle
         * should be called once reading is done.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray): instanceof__2 {
            val obtainStyledAttributes: TypedArray? = context.obtainStyledAttributes(set, attrs)
            return instanceof__2(context, obtainStyledAttributes)
        }

        /**
         * i is passed as the default style attribute and 0 as the default style resource.
         */
        @JvmStatic
        fun obtainStyledAttributesWithDefault(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            i: Int
        ): instanceof__2 {
            return instanceof__2(context, context.obtainStyledAttributes(set, attrs, i, 0))
        }
    }
}
