/*
 * Routes many unrelated callback interfaces through one class whose instances carry a tag (count)
 * and a payload (data). Each override casts data to the one type that callback needs, so an
 * instance only works for the interfaces that match the payload it was built with. The fixed
 * constructors pair a set tag with a payload, while the general constructor takes both from the
 * caller. The loader methods treat data as an array of Loadable and combine their positions.
 * construct picks among a constructor, an EnumSet type and a class by tag, and the connection
 * callbacks update a shared holder under its lock.
 */
package app.browser.action

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.app.transient__2
import androidx.appcompat.widget.j_2
import androidx.databinding.ViewDataBinding
import androidx.databinding.continue__2
import androidx.databinding.return__2
import androidx.lifecycle.switch__2
import androidx.paging.q3_2
import androidx.paging.u3_2
import androidx.recyclerview.widget.RecyclerView

import audio.AudioRenderer
import audio.DispatchTask


import com.bumptech.glide.else__2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.for__2
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.measurement.if__2
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.abstract__2
import com.google.android.material.internal.new__2
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

import app.callback.Callback
import core.SystemInsets

import dash.ManifestErrorSource


import functions.Mapper

import action.ActionMapper

import inject.InstanceProvider

import io.reactivex.rxjava3.internal.operators.observable.while__2

import log.Logger

import menu.ActionMenu
import menu.MenuCallback
import menu.MenuPresenterCallback

import page.LoadTask
import page.UrlPageLoader

import pager.PageCallback

import pool.PooledRequest

import provided.ProvidedValue

import reflection.ReflectionSupport

import scope.Scopes

import source.Loadable

import ui.InitialPadding
import ui.InsetsListener
import ui.StateHolder

import upstream.ErrorThrower

import util.Chars

import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.Pair


/**
 * Apart from the casts, nothing checks that a tag and payload belong together, so a wrong pairing
 * shows up as a ClassCastException at the first call that casts data.
 */
class TaggedDispatcher : Mapper, MenuPresenterCallback, j_2, return__2, Callback, zabz, abstract__2, ErrorThrower, MenuCallback, ObjectConstructor<Any?>, Loadable, InstanceProvider, PageCallback, InsetsListener {

    // Selects which behaviour the shared callbacks run.
    val count: Int

    /**
     * Payload read by the overrides; its runtime type must match whichever callbacks are invoked
     * on this instance.
     */
    val data: Any?

    constructor(item: Any?, count: Int) {
        // The caller picks the tag here, so it must match item; apply and construct branch on the
        // tag, while most other overrides read only the payload.
        this.count = count
        this.data = item
    }

    constructor(builder: else__2) {
        this.count = 12
        // Copies the builder's map into a new HashMap before wrapping it, so later changes to the
        // builder's map don't show through this read-only view.
        this.data = Collections.unmodifiableMap(HashMap(builder.if__3))
    }

    constructor(enabled: Boolean) {
        this.count = 6
        // Hands this to the StateHolder while construction is still running; count is assigned
        // first, so the tag is already set if the holder calls back.
        this.data = StateHolder(this, enabled)
    }

    constructor(binding: ViewDataBinding, localFieldId: Int, queue: ReferenceQueue<ViewDataBinding>) {
        this.count = 5
        this.data = continue__2(binding, localFieldId, this, queue)
    }

    constructor() {
        this.count = 22
        val table = Chars.TABLE
        // Starts empty; recycle() is the only method shown that adds to it, and ArrayDeque grows
        // past the initial size as needed.
        this.data = ArrayDeque<PooledRequest>(0)
    }

    constructor(field: Field) {
        this.count = 17
        this.data = field
        // Made accessible once here so setFieldValue can write non-public fields; if the runtime
        // refuses access, the exception escapes from this constructor.
        field.isAccessible = true
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, colCount: Int, selectionMode: Int): TaggedDispatcher {
            // Tag 9 with a CollectionInfo payload; the false argument requests a non-hierarchical
            // collection.
            return TaggedDispatcher(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, colCount, false, selectionMode), 9)
        }
    }

    override fun getBufferedPositionUs(): Long {
        @Suppress("UNCHECKED_CAST")
        val value = this.data as Array<Loadable>
        var bufferedPositionUs = Long.MAX_VALUE
        for (loader in value) {
            val loaderBufferedPositionUs = loader.getBufferedPositionUs()
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    override fun reevaluateBuffer(positionUs: Long) {
        @Suppress("UNCHECKED_CAST")
        val value = this.data as Array<Loadable>
        for (loader in value) {
            // Forwarded to every loader in array order; nothing is combined.
            loader.reevaluateBuffer(positionUs)
        }
    }

    override fun getNextLoadPositionUs(): Long {
        @Suppress("UNCHECKED_CAST")
        val value = this.data as Array<Loadable>
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in value) {
            val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        // Repeats rounds until one makes no progress. Example: with positionUs 4_000 and loaders
        // at 3_000 and 6_000, the group minimum is 3_000, so only the first loader is advanced and
        // the second waits for a later round.
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                // The group has nothing left to load, so the method returns whatever earlier
                // rounds achieved.
                return madeProgress
            }
            @Suppress("UNCHECKED_CAST")
            val value = this.data as Array<Loadable>
            madeProgressThisIteration = false
            for (loader in value) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                // A loader is eligible if it sits at the group minimum or is at or behind
                // positionUs; MIN_VALUE never counts as behind.
                val isLoaderBehind = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderBehind) {
                    // Non-short-circuit or, so every eligible loader is still called after another
                    // one has already made progress.
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun isLoading(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val value = this.data as Array<Loadable>
        for (loader in value) {
            // Returns true at the first loader that is loading; an empty array gives false.
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun checkManifestStale() {
        val value = this.data as ManifestErrorSource
        // A loader failure is thrown first; the stored stale exception is only thrown if the
        // loader has none.
        value.loader.throwIfFailed()
        val staleException = value.staleException
        if (staleException != null) {
            throw staleException
        }
    }

    override fun flushLayout() {
        (this.data as RecyclerView).E()
    }

    override fun apply(t: Any?): Any? {
        // Chooses behaviour by tag: 0 and 1 use the payload directly, and 24, 26 and 28 wrap it in
        // a new mapper on each call. Every other tag, including those set by the fixed
        // constructors, falls into the home-page mapper.
        return when (this.count) {
            0 -> {
                val value = this.data as PageRequest
                val loader = value.loader
                // Ignores t and builds a fresh request from the payload's origin and loader.
                PageRequest.create(value.origin, loader)
            }

            1 -> {
                val url = t as String
                val value = this.data as UrlPageLoader
                // t must be a String, or the cast throws; the URL and the payload loader go into a
                // new LoadTask.
                while__2(LoadTask(value, url, 0), 3)
            }

            // In the mapper branches, the !! throws NullPointerException when t is null.
            24 -> BookmarkPageHtmlMapper(this.data).apply(t!!)

            26 -> DownloadPageFileMapper(this.data).apply(t!!)

            // count is always 28 in this branch, so the mapper receives that tag.
            28 -> ActionMapper(this.data!!, count).apply(t!!)

            else -> HomePageHtmlMapper(this.data).apply(t!!)
        }
    }

    override fun catchInterruptsWithApp(t: Any?) {
        // The NullPointerException is reached only if throws__3 returns normally.
        if__2.throws__3(t)
        throw NullPointerException()
    }

    override fun applyTypeface(typeface: Typeface) {
        val startMargin = this.data as new__2
        if (startMargin.while__3(typeface)) {
            startMargin.catch__2(false)
        }
    }

    fun setFieldValue(target: Serializable?, value: Any?) {
        try {
            val field = this.data as Field
            // A null target is accepted by Field.set only for static fields.
            // IllegalAccessException becomes an AssertionError because the constructor has already
            // made the field accessible.
            field.set(target, value)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Each side is stored only when the bar's matching flag is set, and the insets are returned
     * unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: SystemInsets, initialPadding: InitialPadding): SystemInsets {
        val mView = this.data as BottomAppBar
        val bottomPadded = mView.B
        if (bottomPadded) {
            // Bottom is stored but never compared, so a bottom-only change skips the refresh calls
            // below.
            mView.H = insets.bottom()
        }
        var leftChanged = false
        val leftPadded = mView.C
        if (leftPadded) {
            leftChanged = mView.J != insets.left()
            mView.J = insets.left()
        }
        var rightChanged = false
        val rightPadded = mView.D
        if (rightPadded) {
            rightChanged = mView.I != insets.right()
            mView.I = insets.right()
        }
        if (leftChanged || rightChanged) {
            mView.x?.cancel()
            mView.w?.cancel()
            mView.protected__2()
            mView.interface__3()
        }
        return insets
    }

    override fun fling(velocityX : Float) : Boolean {
        val rv = this.data as RecyclerView
        var vx = 0
        var vy = 0
        // The same velocityX drives either axis: horizontal when case__3 is true, otherwise
        // vertical when try__2 is true. A velocity that truncates to 0, such as 0.7f, returns
        // false without touching the view.
        if (rv.extends__3.case__3()) {
            vx = velocityX.toInt()
        } else if (rv.extends__3.try__2()) {
            vy = velocityX.toInt()
        }
        return if (vx == 0 && vy == 0) {
            false
        } else {
            rv.E()
            rv.implements__3(vy, vx, 0, Int.MAX_VALUE)
        }
    }

    override fun getScrollOffset(): Float {
        val me = this.data as RecyclerView
        // The sign is flipped; when neither axis applies, the result is -0f, which compares equal
        // to 0f.
        return -if (me.extends__3.case__3()) {
            me.y
        } else {
            if (me.extends__3.try__2()) {
                me.x
            } else {
                0f
            }
        }
    }

    /**
     * Synchronized so that concurrent callers can't interleave their offers. Both fields are
     * cleared before pooling, so a pooled request holds neither earlier value.
     */
    @Synchronized
    fun recycle(transformation: PooledRequest) {
        transformation.first = null
        transformation.second = null
        @Suppress("UNCHECKED_CAST")
        val recycleTransformations = this.data as ArrayDeque<PooledRequest>
        recycleTransformations.offer(transformation)
    }

    override fun openOptionsMenu(menu: ActionMenu): Boolean {
        val that = this.data as transient__2
        val callback = that.throws__3.callback
        // 108 is the support action bar window feature id
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun onPanelClosed(panel: ActionMenu, allMenusAreClosing: Boolean) {
        val handler = this.data as transient__2
        handler.native__3(panel)
    }

    /**
     * These callbacks are accepted and ignored.
     */
    override fun onLifecycleChanged(item: switch__2) {
    }

    override fun onStateChanged(f: Int) {
    }

    override fun onScrolled(f: Int, position: Float) {
    }

    override fun onPositionChanged(positionOffset: Int) {
    }

    override fun onMenuClosed(menu: ActionMenu) {
    }

    /**
     * Toggles holder.throws__3 under its lock. When set, it is cleared, the suspension is passed
     * to final__3, and switch__3 and static__3 are reset; otherwise it is set and throw__3 is
     * notified. Two suspensions in a row therefore take the two branches in turn.
     */
    override fun zac(cause: Int, fromService: Boolean) {
        val holder = this.data as for__2
        val reentrantLock = holder.default__3
        val reentrantLock2 = holder.default__3
        reentrantLock.lock()
        try {
            if (holder.throws__3) {
                holder.throws__3 = false
                holder.final__3.zac(cause, fromService)
                holder.switch__3 = null
                holder.static__3 = null
            } else {
                holder.throws__3 = true
                holder.throw__3.onConnectionSuspended(cause)
            }
        } finally {
            // Unlocks in finally so the lock is released even if a forwarded callback throws.
            reentrantLock2.unlock()
        }
    }

    override fun zaa(connectionresult: ConnectionResult) {
        val holder = this.data as for__2
        holder.default__3.lock()
        try {
            // Stores the failure before for__2.try__2 runs, so that call sees it while the same
            // lock is held.
            holder.switch__3 = connectionresult
            for__2.try__2(holder)
        } finally {
            holder.default__3.unlock()
        }
    }

    override fun zab(bundle: Bundle?) {
        val holder = this.data as for__2
        holder.default__3.lock()
        try {
            // A successful connection is recorded as RESULT_SUCCESS and then goes through the same
            // path as a failure.
            holder.switch__3 = ConnectionResult.RESULT_SUCCESS
            for__2.try__2(holder)
        } finally {
            holder.default__3.unlock()
        }
    }

    override fun onNavigationItemSelected(menuItem: ActionMenu, item: MenuItem): Boolean {
        // Always false, so selection is never marked as handled here.
        return false
    }

    /**
     * Logs first, then posts the error to the renderer's event handler; when there is no handler,
     * the error is only logged.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        Logger.error("Audio sink error", audioSinkError)
        val eventDispatcher = (this.data as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler
        if (handler != null) {
            handler.post(DispatchTask(eventDispatcher, audioSinkError, 6))
        }
    }

    /**
     * Tag 18 allocates the class without running a constructor, tag 19 builds an empty EnumSet
     * from a parameterized type, and any other tag treats the payload as a no-arg Constructor.
     */
    override fun construct(): Any? {
        val item = this.data
        val count = this.count
        if (count != 18) {
            if (count != 19) {
                val ctor = item as Constructor<*>
                return try {
                    ctor.newInstance()
                } catch (ex: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(ctor) + "' with no args", ex)
                } catch (ex: InvocationTargetException) {
                    // Unwraps the InvocationTargetException so that the constructor's own
                    // exception becomes the cause.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(ctor) + "' with no args", ex.cause)
                } catch (ex: IllegalAccessException) {
                    val accessor = ReflectionSupport.accessor
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        ex
                    )
                }
            } else {
                val ctorType = item as Type
                return if (ctorType !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + item.toString())
                } else {
                    // Example: for EnumSet<TimeUnit> the argument is TimeUnit.class. A raw
                    // EnumSet, a wildcard or a parameterized argument throws JsonIOException
                    // instead.
                    val type = ctorType.actualTypeArguments[0]
                    if (type !is Class<*>) {
                        throw JsonIOException("Invalid EnumSet type: " + item.toString())
                    } else {
                        // The enum type argument is erased; the set is built for the runtime class.
                        @Suppress("UNCHECKED_CAST")
                        val c = type as Class<TimeUnit>
                        EnumSet.noneOf(c)
                    }
                }
            }
        } else {
            val clz = item as Class<*>
            try {
                // Any failure from the allocator is rethrown with advice on registering a creator
                // or adding a no-args constructor.
                return UnsafeAllocator.INSTANCE.newInstance(clz)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of $clz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        }
    }

    override fun get(): Any {
        // Returns a new instance on every call; nothing is cached.
        return ProvidedValue()
    }

    suspend fun runWithRetry(priority: Int, block: suspend () -> Unit) {
        try {
            // A q3_2 whose const__3 is this instance ends the call normally, as if block had
            // finished; all other exceptions pass through unchanged.
            Scopes.runScoped(u3_2(this, priority, block, null))
        } catch (cancelled: q3_2) {
            // Only swallow cancellations raised for this runner.
            if (cancelled.const__3 !== this) {
                throw cancelled
            }
        }
    }

    override fun failWithError(t: Any?) {
        // As with catchInterruptsWithApp, the NullPointerException is reached only if throws__3
        // returns normally.
        if__2.throws__3(t)
        throw NullPointerException()
    }

}
