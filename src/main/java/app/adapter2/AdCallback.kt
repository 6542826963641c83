/*
 * Routes many unrelated callback and factory interfaces through one class, choosing behaviour by
 * the integer `kind` and the object held in `target`. Each constructor pairs a kind with a target.
 * The kind-only constructor builds the target itself for kinds 25, 27 and 29, and the ClipData
 * constructor starts a ContentInfo builder. Most methods ignore `kind` and simply cast `target` to
 * the type they need; `apply` and `onApplyInsets` branch on it. A caller must therefore only
 * invoke methods that match the target it supplied, or the cast throws ClassCastException.
 */
package app.adapter2

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ConcurrentModificationException
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.TimeUnit

import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.app.protected_
import androidx.appcompat.app.transient__2
import androidx.appcompat.widget.n0_2
import androidx.appcompat.widget.while__2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2
import androidx.recyclerview.widget.l

import com.airbnb.lottie.network.FileExtension
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.if__2
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.common.collect.o9_2
import com.google.common.collect.p9_2
import com.google.common.collect.t6_2
import com.google.gson.JsonIOException
import com.google.gson.internal.final__2

import ads.AdEventListener
import callbacks.ActionCallback
import compat.ContentCallback
import compat.ContentInfoApi
import compat.ContentInfoWrapper
import compat.HandlerHelper
import compat.InsetsCallback
import compat.ViewHelper
import compat.WindowInsetsWrapper
import dash.OffsetResolver
import decoder.TagDecoder
import events.EventListener
import extractor.InputReader
import frames.FramePredicate
import functions.ResultFunction
import graphics.InsetValues
import inject.ValueProvider
import loader.LoadErrorAction
import loader.Loadable
import loader.LoaderActions
import loader.LoaderCallback
import media.ParsableBytes
import media.TimeSync
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuInfo
import menu.MenuModel
import modules.SchedulerModule
import requests.CacheContextHolder
import requests.RequestFactory
import schedulers.MainSchedulerHolder
import tasks.DelayedTask
import text.Strings

class AdCallback : ContentCallback, EventListener, ActionCallback, MenuCallback, while__2, d_2, LoaderCallback,
    InsetsCallback, if__2, ValueProvider, final__2, AdEventListener, n0_2 {

    /**
     * Selects the branch in `apply` and `onApplyInsets`, and is passed on unchanged by the ad
     * callbacks; the constructors fix 24 for a ResultFunction and 1 for ClipData, and
     * `collectionItemInfo` uses 11.
     */
    val kind: Int

    /**
     * Shared by every method, which casts it to the type it expects; it is null for a kind-only
     * construction outside 25, 27 and 29.
     */
    var target: Any? = null

    /**
     * Kind 24 makes `apply` forward its argument straight to `function.invoke`.
     */
    constructor(function: ResultFunction) {
        this.kind = 24
        this.target = function
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only kinds 25, 27 and 29 get a target built here: a 10-byte scratch buffer for
     * `peekId3Data`, a main-looper Handler, or an empty list.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> target = ParsableBytes(10)
            27 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 an asynchronous Handler comes from `createAsync`; older releases
                // reach the hidden three-argument constructor by reflection, passing async = true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerHelper.createAsync(mainLooper)
                } else {
                    handler = try {
                        val types = arrayOf(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                        Handler::class.java.getDeclaredConstructor(*types)
                            .newInstance(mainLooper, null, java.lang.Boolean.TRUE)
                    } catch (e: IllegalAccessException) {
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // The constructor itself threw, so its cause is rethrown directly when
                        // unchecked, and checked causes are wrapped in RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            29 -> target = ArrayList<Any?>()
            else -> {
            }
        }
    }

    /**
     * Kind 1 targets a ContentInfo builder, which `setLinkUri`, `setExtras`, `setFlags` and
     * `build` all cast back.
     */
    constructor(data: ClipData, flags: Int) {
        this.kind = 1
        this.target = ContentInfoApi.newBuilder(data, flags)
    }

    private fun doNothing() {
    }

    /**
     * Kind 2 only checks that `o` is a Boolean, and its result comes from the factory's source and
     * options alone, so true and false give the same request. In the fallback branch a null `o`
     * throws NullPointerException.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            2 -> {
                o as Boolean
                val factory = target as RequestFactory
                return RequestFactory.create(factory.source, factory.options)
            }
            18 -> {
                val entry = o as Map.Entry<*, *>
                val wrapper = target as SharedWrapper
                return t6_2(entry, wrapper)
            }
            19 -> return ((target as o9_2).throw__3 as p9_2).throw__3.column(o)
            24 -> return (target as ResultFunction).invoke(o)
            // Any kind other than 2, 18, 19 and 24 lands here.
            else -> return HomePageFileMapper(target).apply(o!!)
        }
    }

    /**
     * Reacts only for a root menu, not a submenu, and only when `delegate.e` is set, `delegate.p`
     * is clear and a window callback exists; it always returns true.
     */
    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        if (menu === menu.findRootMenu()) {
            val delegate = target as transient__2
            if (delegate.e) {
                val callback = delegate.throws__3.callback
                if (callback != null && !delegate.p) {
                    // 108 is the support action bar window feature
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * Clears every pending hover message first, then finds `menu` by identity among the showing
     * menus and returns if it is absent. For example, with three menus and `menu` at index 1, the
     * task receives entry 2; with `menu` last, it receives null.
     */
    override fun case__3(menu: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup
        val hoverHandler = popup.hoverHandler
        hoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as MenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo: MenuInfo? = if (index < showingMenus.size) showingMenus[index] as MenuInfo else null
        val task = DelayedTask(2, this, nextInfo, item, menu)
        // The task runs 200 ms after now, and `menu` is the token, so `super__3` can cancel it.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.hoverHandler.postAtTime(task, menu, uptime)
    }

    /**
     * Passes position and count through unchanged to the target's `if__3`, as `const__3`, `if__3`
     * and `throw__3` also do.
     */
    override fun catch__2(position: Int, count: Int) {
        (target as l).if__3.case__3(position, count)
    }

    /**
     * Valid only for targets made by the ClipData constructor, as for `setExtras`, `setFlags` and
     * `build`.
     */
    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun const__3(position: Int, count: Int) {
        (target as l).if__3.else__3(position, count)
    }

    @Throws(IOException::class)
    fun writeCacheFile(url:String, fileStream:InputStream, fileExtension:FileExtension):File {
        val tempFile = true
        val fileName = buildCacheFileName(url, fileExtension, tempFile)
        val file = File(getNetworkCacheDir(), fileName)
        fileStream.use { `is` ->
            file.outputStream().use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                // `read` returns -1 only at end of stream; a short read writes just the `read`
                // bytes.
                while (`is`.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (kind) {
            15 -> {
                val appBar = target as AppBarLayout
                val registry = ViewHelper.registry
                // Insets are kept only when the bar fits system windows; comparing with the stored
                // value skips a relayout when nothing changed.
                val newInsets: WindowInsetsWrapper? = if (appBar.fitsSystemWindows) insets else null
                if (!Objects.equals(appBar.native__3, newInsets)) {
                    appBar.native__3 = newInsets
                    // Drawing stays enabled only when `abstract__3` is set and the top inset is
                    // positive.
                    appBar.setWillNotDraw(!(appBar.abstract__3 != null && appBar.topInset > 0))
                    appBar.requestLayout()
                }
                // Returned unconsumed, so views further down still receive the same insets.
                return insets
            }
            else -> {
                val layout = target as ScrimInsetsFrameLayout
                // The Rect is allocated once and reused on every later pass.
                if (layout.final__3 == null) {
                    layout.final__3 = Rect()
                }
                layout.final__3.set(insets.insetLeft(), insets.insetTop(), insets.insetRight(), insets.insetBottom())
                layout.if__3(insets)
                val impl = insets.impl
                // Drawing is enabled only when the system window insets are non-zero and
                // `const__3` is present.
                layout.setWillNotDraw(
                    if (!impl.systemWindowInsets().equals(InsetValues.NONE) && layout.const__3 != null) false else true
                )
                val registry = ViewHelper.registry
                layout.postInvalidateOnAnimation()
                // Returning consumed insets keeps children from applying the same system window
                // insets again.
                return impl.consumeSystemWindowInsets()
            }
        }
    }

    override fun onAdDismissed() {
        // Each ad event builds a fresh `adcallback.AdCallback` from the same target and kind, so
        // no state carries over between events.
        adcallback.AdCallback(target, kind).onAdDismissed()
    }

    /**
     * Needs a parameterized type whose first argument is a plain Class; for example,
     * `EnumMap<TimeUnit, String>` yields an empty EnumMap keyed by TimeUnit, and a raw or wildcard
     * key throws JsonIOException.
     */
    override fun finally__3(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        // the enum type argument is erased at runtime; any enum satisfies the bound
        @Suppress("UNCHECKED_CAST")
        return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    /**
     * For a submenu, the panel is looked up by its root menu; it is then reported through
     * `while__3` and closed with true, while a root menu passes `allMenusAreClosing` through. A
     * null `k` gives a count of 0, so nothing happens.
     */
    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        var menuToClose = menu
        val rootMenu = menu.findRootMenu()
        var index = 0
        val isSubMenu = rootMenu !== menu
        if (isSubMenu) {
            menuToClose = rootMenu
        }
        val delegate = target as transient__2
        val panels = delegate.k
        val count = panels?.size ?: 0
        var panel: protected_?
        while (true) {
            if (index >= count) {
                panel = null
                break
            }
            panel = panels!![index]
            if (panel != null && panel.this__3 === menuToClose) {
                break
            }
            index++
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.while__3(panel.if__3, panel, rootMenu)
                delegate.public__3(panel, true)
            } else {
                delegate.public__3(panel, allMenusAreClosing)
            }
        }
    }

    override fun get(): Any {
        // The cast only asserts the target's type. The scheduler comes from the holder, and this
        // throws NullPointerException while it is unset.
        target as SchedulerModule
        val scheduler = MainSchedulerHolder.scheduler
        if (scheduler == null) {
            throw NullPointerException("scheduler == null")
        }
        return scheduler
    }

    override fun onAdShowFailed() {
        adcallback.AdCallback(target, kind).onAdFailedToShow()
    }

    override fun if__3(position: Int, count: Int) {
        (target as l).if__3.new__3(position, count)
    }

    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(SharedWrapper((target as ContentInfo.Builder).build()))
    }

    /**
     * Rebuilds the path under the context's cache directory on every call, deleting a plain file
     * of that name first so the directory can be created there.
     */
    public fun getNetworkCacheDir():File {
        val holder = target as CacheContextHolder
        val root = File((holder.context as Context).cacheDir, "lottie_network_cache");
        if (root.isFile) {
            root.delete();
        }
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
    }

    @Throws(IOException::class)
    fun peekId3Data(input: InputReader, predicate: FramePredicate?): Metadata? {
        // Kind 25 supplies a 10-byte buffer, exactly one tag header.
        val scratch = target as ParsableBytes
        var metadata: Metadata? = null
        var peekedBytes = 0
        // Walks consecutive tags until end of input or a header that does not match. Only the
        // first tag is decoded; later ones are skipped by advancing the peek position.
        while (true) {
            try {
                input.peek(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // "ID3" tag header
            if (scratch.readUInt24() != 4801587) {
                break
            }
            // Skips the three bytes between the identifier and the 4-byte size field.
            scratch.skipBytes(3)
            val framesLength = scratch.readTagSize()
            // The size excludes the 10-byte header; for example, a frames length of 100 gives a
            // tag length of 110.
            val tagLength = framesLength + 10
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                // The header already peeked is copied in so the decoder receives the whole tag.
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peek(tagData, 10, framesLength, false)
                metadata = TagDecoder(predicate).decode(tagLength, tagData)
            } else {
                input.advancePeekPosition(framesLength, false)
            }
            peekedBytes += tagLength
        }
        // Resets peeking and then advances past every tag seen, so two tags of 110 and 60 bytes
        // leave the peek position at 170; the read position is not touched.
        input.peekPosition = 0
        input.advancePeekPosition(peekedBytes, false)
        return metadata
    }

    /**
     * Cancels only messages posted with this menu as token, such as the delayed task from
     * `case__3`.
     */
    override fun super__3(menu: MenuModel, item: MenuEntry) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Calls `native__3` on the child and stops its animation before removal; with no child at that
     * index, removal is still attempted.
     */
    fun removeViewAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.native__3(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Cancellation needs no handling here.
     */
    override fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {
    }

    override fun throw__3(position: Int, count: Int, payload: Any?) {
        (target as l).if__3.try__2(position, count, payload)
    }

    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        val resolver = target as OffsetResolver
        // The flag is read under TimeSync's lock. If it is unset, the resolve is reported as
        // failed with a wrapped exception, but still completed.
        val initialized = synchronized(TimeSync.LOCK) {
            TimeSync.isInitialized
        }
        if (!initialized) {
            val e = IOException(ConcurrentModificationException())
            val source = resolver.source
            TimeSync.logError("Failed to resolve time offset.", e)
            source.completeResolve(true)
        } else {
            resolver.onResolved()
        }
    }

    override fun onAdClosed() {
        adcallback.AdCallback(target, kind).onAdClosed()
    }

    /**
     * Every error ends the resolve at once, and NO_RETRY stops further attempts whatever
     * `errorCount` is.
     */
    override fun onLoadError(loadable: Loadable, error: IOException, errorCount: Int): LoadErrorAction {
        val source = (target as OffsetResolver).source
        TimeSync.logError("Failed to resolve time offset.", error)
        source.completeResolve(true)
        return LoaderActions.NO_RETRY
    }

    companion object {

        @JvmStatic
        fun buildCacheFileName(url:String, fileExtension:FileExtension, tempFile:Boolean):String {
            var extension:String = if (tempFile) fileExtension.tempExtension() else fileExtension.extension
            var name = url.replace("\\W+".toRegex(), "")
            val MAX_FILE_NAME_LENGTH = 242
            val length:Int = MAX_FILE_NAME_LENGTH- extension.length
            if (name.length > length) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (ignored:NoSuchAlgorithmException) {
                    name = name.substring(0, length)
                    return Strings.concat("lottie_cache_", name, extension)
                }
                val builder = StringBuilder()
                for (b in digest.digest(name.toByteArray())) {
                    // `%02x` renders each byte, negative ones included, as two hex digits, so 16
                    // bytes give 32 characters.
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return Strings.concat("lottie_cache_", name, extension)
        }

        @JvmStatic
        fun collectionItemInfo(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): AdCallback {
            return AdCallback(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                11
            )
        }
    }
}
