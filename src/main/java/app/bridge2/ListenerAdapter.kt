/*
 * Routes many unrelated callback interfaces through one class: each constructor fixes an integer
 * kind and a target object obj, and each interface method casts obj to the type it needs and
 * forwards work to it. Methods shared by several interfaces (apply, onMenuModeChanged,
 * onMenuItemSelected, perform, toString) branch on kind, while the others assume one target type,
 * so an instance is only usable through the methods that match how it was built. The largest path
 * is DASH manifest loading: onLoadCompleted installs a newly parsed manifest into the DashSource
 * held in obj, retries stale live manifests with growing delays, and on the first load starts
 * clock synchronisation. onLoadError and onLoadCanceled report events to the same source. The rest
 * bridge WebView messaging and provider factories, drive fling on a scroll view, hash a long into
 * a digest, and update a connection client's state under that client's lock.
 */
package app.bridge2

import actions.ActionRunner

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.e_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r_2
import androidx.core.widget.NestedScrollView
import androidx.paging.PageFetcherSnapshot
import androidx.paging.ViewportHint
import androidx.paging.i
import androidx.paging.z3_2
import androidx.viewpager2.widget.ViewPager2

import auth.BinderCall
import bookmarkui.BookmarkListModel
import bookmarkui.Mappers
import boundary.BoundaryCasts
import callbacks.IndexedMapper
import cache.KeyUpdater
import checks.Verify
import dash.DashSource
import dash.IsoTimestampParser
import dash.SegmentIndex
import dash.TimestampCallback
import events.LoadInfo
import fling.FlingTarget
import folders.Folder
import folders.Folders
import fonts.FontCallback
import app.scroll.LoadCallback
import loading.LoadObserver
import loading.LoadScheduler
import app.scroll.RetryAction
import loading.UriLoadable
import manifest.Manifest
import manifest.SegmentUri
import menu.MenuBuilder
import menu.MenuCallback
import messaging.Message
import messaging.MessageListener
import parsers.TimeParser
import peers.PeerSupplier
import rxcore.ResolvedHandle
import rxops.MappedObservable
import rxsupport.Mapper
import shared.Holder
import shared.Wrapper
import state.StateHolder
import storage.BookmarkDatabase
import storage.DatabaseCall
import tasks.FolderTask
import util.BundleListUtil
import util.ScrollMath
import views.ViewCommand
import views.ViewRegistry

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.dash.DashManifestStaleException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.auth.zzl
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.auth.zze
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.ImmutableMap
import com.google.common.collect.g7_2
import com.google.common.collect.h7_2
import com.google.common.collect.s_2
import com.google.common.reflect.b_2
import com.google.common.reflect.transient__2

import io.reactivex.rxjava3.internal.operators.flowable.c_2
import io.reactivex.rxjava3.internal.operators.observable.finally__2
import io.reactivex.rxjava3.internal.operators.observable.while__2

import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.Lock

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

// One adapter for many callbacks; "kind" selects the behaviour and "obj" holds its target.
open class ListenerAdapter : WebMessageListenerBoundaryInterface,
    Mapper, r_2, MenuCallback, ViewCommand, FontCallback, KeyUpdater, zabz, BinderCall, ProviderFactory,
    FlingTarget, LoadObserver, SegmentIndex {

    /**
     * Chooses the branch taken by the kind-switched methods; every constructor sets it and it
     * never changes afterwards.
     */
    @JvmField
    val kind: Int

    /**
     * Target of every forwarding method; each one casts it to its own expected type, so calling a
     * method that does not match the stored object fails with a cast exception at call time.
     */
    @JvmField
    var obj: Any? = null

    /**
     * The flag is ignored and obj stays null, so only methods that never dereference obj work on
     * such an instance, such as the constant segment-index methods and segmentUri, which then
     * returns null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.obj = obj
    }

    /**
     * Copies the builder's name/value list into an array, which toString for kind 29 reads as
     * alternating names and values.
     */
    constructor(builder: io.grpc.okhttp.internal.new__2) {
        kind = 29
        val namesAndValues = builder.if__3
        obj = namesAndValues.toArray(arrayOfNulls<String>(namesAndValues.size))
    }

    /**
     * Per-kind default target: kind 9 gets the 8-byte buffer that update reuses to serialise a
     * Long, kind 19 gets an empty map that resolveTypeVariable uses as its lookup table, and every
     * other kind gets an empty CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> obj = ByteBuffer.allocate(8)
            19 -> obj = ImmutableMap.of<Any, Any>()
            else -> obj = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * Kind 7 holds a page fetcher snapshot, which onViewportHint reads to reach its hint state.
     */
    constructor(pageFetcherSnapshot: PageFetcherSnapshot<*, *>) {
        kind = 7
        obj = pageFetcherSnapshot
    }

    private fun ignoreMenu(menu: MenuBuilder) {}

    /**
     * With the other segment-index methods, describes exactly one segment: count 1, first number
     * 0, every time maps to segment 0, starting at time 0 and lasting the whole period.
     */
    override fun availableSegmentCount(periodDurationUs: Long, nowUs: Long): Long {
        return 1L
    }

    /**
     * Dispatches on kind: kind 2 runs the action runner in obj, kind 23 builds a folder listing
     * stream, kind 25 delegates to DownloadPageHtmlMapper, and any other kind delegates to
     * IndexedMapper built from obj and kind.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            2 -> {
                // The cast only checks that the input is a Boolean; the value itself does not
                // affect the result.
                o as Boolean
                val runner = obj as ActionRunner
                return ActionRunner.run(runner.source, runner.target)
            }
            23 -> {
                val group = o as finally__2
                val folder = group.const__3 as Folder
                Verify.requirePositive(16, "capacityHint")
                val source: ResolvedHandle = c_2(group)
                // Only the root folder pulls extra items from the bookmark database; any other
                // folder is combined with an empty list, so its stream carries just the group's
                // own items.
                val isRoot = folder == Folders.ROOT
                val model = obj as BookmarkListModel
                val extra: ResolvedHandle
                if (isRoot) {
                    val database = model.repository as BookmarkDatabase
                    val call = DatabaseCall(database, 2)
                    val fromCallable = while__2(call, 3)
                    val folderItems = Mappers.FOLDER_ITEMS
                    extra = MappedObservable(fromCallable, folderItems, 1)
                } else {
                    extra = ResolvedHandle.of(emptyList<Any>())
                }
                // The group's items and the extra items are combined and flattened, then mapped by
                // a FolderTask that knows both the folder and the model.
                val combined = source.combineWith(extra)
                val flattened = c_2(combined)
                val task = FolderTask(8, folder, model)
                return MappedObservable(flattened, task, 1)
            }
            // Both this branch and the default one throw a NullPointerException through !! when
            // the input is null.
            25 -> return DownloadPageHtmlMapper(obj).apply(o!!)
            else -> return IndexedMapper(obj!!, kind).apply(o!!)
        }
    }

    /**
     * Returns the same sentinel that onLoadError uses to mean no retry, so callers get no concrete
     * next-segment time.
     */
    override fun nextSegmentAvailableTimeUs(periodDurationUs: Long, nowUs: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Feeds the key bytes, then the 8 big-endian bytes of the Long, into the digest; for example,
     * value 1 adds seven zero bytes followed by 0x01. A null value throws through !!.
     */
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val number = value as Long?
        digest.update(keyBytes)
        // The buffer is shared by every call on this instance, so the lock keeps concurrent
        // callers from overwriting each other's bytes between putLong and array().
        synchronized(obj as ByteBuffer) {
            (obj as Buffer).position(0)
            digest.update((obj as ByteBuffer).putLong(number!!).array())
        }
    }

    /**
     * Returns obj for any segment number, so every segment resolves to the same URI.
     */
    override fun segmentUri(segmentNum: Long): SegmentUri? {
        return obj as SegmentUri?
    }

    /**
     * Forwards the hint to the snapshot's hint state; accessHint is null when the hint is not of
     * that subtype, and the converted form is passed alongside it.
     */
    fun onViewportHint(viewportHint: ViewportHint) {
        val snapshot = obj as PageFetcherSnapshot<*, *>
        val hintHandler: Holder = snapshot.else__3
        val accessHint = viewportHint as? z3_2
        val hintUpdate = i(viewportHint)
        (hintHandler.value as StateHolder).update(accessHint, hintUpdate)
    }

    /**
     * Builds a view over the map obtained from obj and stores a fresh g7_2 instance in its
     * const__3 field before returning it.
     */
    fun newMapView(): h7_2 {
        val map = (obj as s_2).return__3()
        val introspector = g7_2()
        val view = h7_2(map)
        view.const__3 = introspector
        return view
    }

    /**
     * Stops any running fling at once; flingWithVelocity calls this first so that a new fling
     * never overlaps an old one.
     */
    override fun stopFling() {
        (obj as NestedScrollView).throw__3.abortAnimation()
    }

    /**
     * Delegates creation to the factory in obj and returns its result through BoundaryCasts as the
     * provider interface.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val boundaryInterface = obj as WebViewProviderFactoryBoundaryInterface
        return BoundaryCasts.cast(
            WebViewProviderBoundaryInterface::class.java,
            boundaryInterface.createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Always reports true.
     */
    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Passes false to catch__2 only when super__3 accepts the loaded typeface.
     */
    override fun onFontLoaded(typeface: Typeface) {
        val helper = obj as com.google.android.material.internal.new__2
        if (helper.super__3(typeface)) {
            helper.catch__2(false)
        }
    }

    override fun firstSegmentNum(): Long {
        return 0L
    }

    /**
     * Returns the feature list the factory in obj reports, unchanged.
     */
    override fun getWebViewFeatures(): Array<String> {
        val boundaryInterface = obj as WebViewProviderFactoryBoundaryInterface
        return boundaryInterface.supportedFeatures
    }

    /**
     * Fetches the factory's drop-data provider and returns it as the typed boundary interface.
     */
    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        val boundaryInterface = obj as WebViewProviderFactoryBoundaryInterface
        val provider = BoundaryCasts.cast(
            DropDataContentProviderBoundaryInterface::class.java,
            boundaryInterface.dropDataProvider
        ) as DropDataContentProviderBoundaryInterface
        return provider
    }

    /**
     * Fetches the factory's statics object and returns it as the typed boundary interface.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        val boundaryInterface = obj as WebViewProviderFactoryBoundaryInterface
        val provider = BoundaryCasts.cast(
            StaticsBoundaryInterface::class.java,
            boundaryInterface.statics
        ) as StaticsBoundaryInterface
        return provider
    }

    /**
     * Fixed list naming the two message features this class reports, regardless of obj.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    override fun segmentNumAt(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    override fun segmentTimeUs(segmentNum: Long): Long {
        return 0L
    }

    /**
     * Kind 4 closes panel 108 when the overflow check is true, and otherwise opens it only if
     * preparing panel 0 succeeds; kind 5 forwards to the menu view's callback when one is set;
     * every other kind does nothing.
     */
    override fun onMenuModeChanged(menu: MenuBuilder) {
        when (kind) {
            4 -> {
                val actionBar = obj as e_2
                val overflowShowing = actionBar.if__3.if__3.throw__3()
                val windowCallback = actionBar.for__3
                if (overflowShowing) {
                    windowCallback.onPanelClosed(108, menu)
                } else if (windowCallback.onPreparePanel(0, null, menu)) {
                    windowCallback.onMenuOpened(108, menu)
                }
            }
            5 -> {
                val callback = (obj as ActionMenuView).interface__3
                callback?.onMenuModeChanged(menu)
            }
            else -> {
            }
        }
    }

    override fun firstAvailableSegmentNum(periodDurationUs: Long, nowUs: Long): Long {
        return 0L
    }

    override fun segmentDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    /**
     * Converts a raw WebView message into a Message and hands it, with a typed reply proxy, to the
     * MessageListener held in obj.
     */
    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val webMessageBoundaryInterface = BoundaryCasts.cast(
            WebMessageBoundaryInterface::class.java,
            message
        ) as WebMessageBoundaryInterface
        val messagePorts = webMessageBoundaryInterface.ports

        // Port wrappers are created but not handed on.
        val portHolders = arrayOfNulls<Holder>(messagePorts.size)
        for (index in messagePorts.indices) {
            val port = messagePorts[index]
            val holder = Holder(24)
            holder.value = BoundaryCasts.cast(
                WebMessagePortBoundaryInterface::class.java,
                port
            ) as WebMessagePortBoundaryInterface
            portHolders[index] = holder
        }

        // When the array-buffer feature is supported, the payload's type picks the form: 0 gives a
        // string message, 1 gives an array-buffer message, and any other type gives null;
        // otherwise the plain data string is used.
        val received: Message?
        if (WebFeatures.MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            val webMessagePayloadBoundaryInterface = BoundaryCasts.cast(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessageBoundaryInterface.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            received = when (webMessagePayloadBoundaryInterface.type) {
                0 -> Message(webMessagePayloadBoundaryInterface.asString)
                1 -> Message(webMessagePayloadBoundaryInterface.asArrayBuffer)
                else -> null
            }
        } else {
            received = Message(webMessageBoundaryInterface.data)
        }

        // A message with an unrecognised payload type is dropped here and never reaches the
        // listener.
        if (received != null) {
            val proxy: IsomorphicObjectBoundaryInterface = BoundaryCasts.cast(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface

            // Asks the proxy for its peer object, supplying a PeerSupplier to build one; the
            // result must be a ReplyProxy or the cast fails.
            val orCreatePeer = proxy.getOrCreatePeer(
                PeerSupplier(
                    proxy,
                    1
                )
            ) as ReplyProxy
            (obj as MessageListener).onPostMessage(
                webView,
                received,
                sourceOrigin,
                isMainFrame,
                orCreatePeer
            )
        }
    }

    /**
     * Negates the scroll view's vertical scroll factor before returning it.
     */
    override fun scrollFactor(): Float {
        return -(obj as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun segmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    /**
     * A zero velocity starts nothing and returns false; otherwise any running fling is stopped and
     * a new one starts with the velocity truncated to an int, for example 1500.7 becomes 1500,
     * while 0.5 passes the zero check yet flings with 0.
     */
    override fun flingWithVelocity(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopFling()

        val nestedScrollView: NestedScrollView = (obj as NestedScrollView)
        nestedScrollView.catch__2(velocity.toInt())

        return true
    }

    /**
     * Looks the variable up in the map held in obj; a mapped type is resolved through the context,
     * while an unmapped one has its bounds resolved instead.
     */
    fun resolveTypeVariable(
        typeParam: TypeVariable<*>,
        context: com.google.common.reflect.else__2,
    ): Type {
        val key = com.google.common.reflect.goto__2(typeParam)
        val type = (obj as ImmutableMap<Any?, Any?>)[key] as Type?
        if (type == null) {
            val bounds = typeParam.bounds
            // A variable with no bounds has nothing to resolve, so it is returned unchanged.
            if (bounds.isEmpty()) {
                return typeParam
            }
            val newBounds = com.google.common.reflect.catch_(context).new__3(bounds)
            // When transient__2.if__3 is set and resolution left the bounds equal, the original
            // variable is returned instead of a new one.
            if (transient__2.if__3 && Arrays.equals(bounds, newBounds)) {
                return typeParam
            }
            // Otherwise the declaration, name and resolved bounds are handed to b_2.case__3, whose
            // result is returned.
            return b_2.case__3(typeParam.genericDeclaration, typeParam.name, newBounds)
        }
        return com.google.common.reflect.catch_(context).for__3(type)
    }

    /**
     * Only reports a cancel event for the loadable's data type; source state is not touched, so no
     * retry is scheduled from here.
     */
    override fun onLoadCanceled(
        loadable: LoadCallback,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
        val uriLoadable = loadable as UriLoadable
        val source = obj as DashSource
        val nextId = LoadInfo.NEXT_ID
        val taskId = uriLoadable.taskId
        val lastUri = uriLoadable.statsSource.lastUri
        val loadInfo = LoadInfo()
        source.events.loadCanceled(
            loadInfo,
            uriLoadable.dataType,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L
        )
    }

    /**
     * Kind 4 never consumes the item and every kind other than 4 or 5 returns false at once. Kind
     * 5 offers the item to toolbar.f via if__3 first, and only when that declines does it fall
     * back to the window callback reached through toolbar.h, with feature id 0.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        var handled = false
        when (kind) {
            4 -> {
            }
            5 -> {
                val itemClickListener = (obj as ActionMenuView).synchronized__3
                if (itemClickListener != null) {
                    val toolbar = (itemClickListener as Wrapper).target as Toolbar
                    val consumed: Boolean
                    if (toolbar.f.if__3(menuItem)) {
                        consumed = true
                    } else {
                        val menuListener = toolbar.h
                        consumed = if (menuListener != null)
                            ((menuListener as Holder).value as e_2).for__3.const__3.onMenuItemSelected(0, menuItem)
                        else
                            false
                    }
                    if (consumed) {
                        handled = true
                    }
                }
            }
            else -> {
                val itemFlags = NavigationBarView.import__3
                val navigationBar = obj as NavigationBarView
                return false
            }
        }
        return handled
    }

    /**
     * Reports completion, then decides whether the new manifest replaces the current one and
     * schedules what follows: a stale-manifest retry, clock synchronisation on the first load, or
     * direct processing.
     */
    override fun onLoadCompleted(
        loadable: LoadCallback,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long
    ) {
        val uriLoadable = loadable as UriLoadable
        val source = obj as DashSource
        val nextId = LoadInfo.NEXT_ID
        val taskId = uriLoadable.taskId
        val lastUri = uriLoadable.statsSource.lastUri
        val loadInfo = LoadInfo()
        source.events.loadCompleted(loadInfo, uriLoadable.dataType)

        val manifest = uriLoadable.result as Manifest
        val currentManifest = source.manifest
        // No current manifest means zero old periods, which later marks this as the first load.
        val oldPeriodCount = if (currentManifest == null) 0 else currentManifest.periods.size

        val firstStartMs = manifest.periodAt(0).startMs
        // Counts leading old periods that start before the new manifest's first period; for
        // example, old starts 0, 10000 and 20000 ms against a new first start of 10000 give
        // removedCount 1.
        var removedCount = 0
        while (removedCount < oldPeriodCount &&
            source.manifest.periodAt(removedCount).startMs < firstStartMs
        ) {
            removedCount++
        }

        run checked@{
            // Only dynamic manifests are checked for staleness; static ones go straight to
            // installation.
            if (manifest.dynamic) {
                // If more old periods remain than the new manifest holds, the new one lags behind
                // and is treated as stale.
                if (oldPeriodCount - removedCount > manifest.periods.size) {
                    BundleListUtil.warn()
                } else {
                    val expiredPublishTimeUs = source.expiredPublishTimeUs
                    // The sentinel means no expiry is recorded, so any manifest passes; otherwise
                    // the publish time, converted from ms to µs by the factor 1000, must be newer
                    // than the expired one.
                    if (expiredPublishTimeUs == -9223372036854775807L ||
                        manifest.publishTimeMs * 1000L > expiredPublishTimeUs
                    ) {
                        // A fresh manifest resets the stale counter and leaves the checked block
                        // to be installed.
                        source.staleReloadAttempt = 0
                        return@checked
                    }
                    BundleListUtil.warn()
                }
                // Loaded manifest is out of date: retry a few times, then fail.
                if (source.staleReloadAttempt++ < source.errorPolicy.minRetryCount(uriLoadable.dataType)) {
                    // Delay after the increment: attempt 1 gives 0 ms, 2 gives 1000 ms, and from
                    // attempt 6 on the delay stays at the 5000 ms cap.
                    val retryDelay = Math.min((source.staleReloadAttempt - 1) * 1000, 5000).toLong()
                    source.handler.postDelayed(source.refreshRunnable, retryDelay)
                    return
                }
                source.fatalError = DashManifestStaleException()
                return
            }
        }

        source.manifest = manifest
        val wasPending = source.loadPending
        // The pending flag survives only for dynamic manifests that were already pending; a static
        // manifest always clears it.
        source.loadPending = manifest.dynamic and wasPending
        // Start time is derived from the end time minus duration; for example, elapsed 10000 ms
        // and duration 300 ms give a start of 9700.
        source.loadStartMs = elapsedRealtimeMs - loadDurationMs
        source.loadEndMs = elapsedRealtimeMs

        // The manifest URI is replaced only when this load used the very same URI object
        // (reference equality); the new value is the manifest's own location, or the loadable's
        // last URI when the manifest has none.
        synchronized(source.uriLock) {
            if (uriLoadable.spec.uri === source.manifestUri) {
                val location = source.manifest.location
                source.manifestUri = if (location == null) uriLoadable.statsSource.lastUri else location
            }
        }

        // Clock synchronisation happens only on the first load of a dynamic manifest; a static
        // first load is processed at once.
        if (oldPeriodCount == 0) {
            val loadedManifest = source.manifest
            if (loadedManifest.dynamic) {
                val utcTiming = loadedManifest.utcTiming
                if (utcTiming != null) {
                    val scheme = utcTiming.scheme
                    // Direct schemes carry the time inline; the offset is the parsed time minus
                    // loadEndMs, e.g. 1000000 minus 400 gives 999600. A parse failure is logged
                    // and processing still goes ahead, just without that offset.
                    if (ScrollMath.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") ||
                        ScrollMath.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")
                    ) {
                        try {
                            source.timeOffsetMs =
                                ScrollMath.parseDateTime(utcTiming.value) - source.loadEndMs
                            source.processManifest(true)
                        } catch (e: ParserException) {
                            BundleListUtil.error("Failed to resolve time offset.", e)
                            source.processManifest(true)
                        }
                    } else if (ScrollMath.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") ||
                        ScrollMath.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")
                    ) {
                        // HTTP ISO schemes fetch the time from the timing URI with an ISO parser;
                        // processManifest is not called here, and the returned time goes to the
                        // TimestampCallback.
                        val parser = IsoTimestampParser()
                        val timingLoadable = UriLoadable(
                            source.dataSource,
                            Uri.parse(utcTiming.value),
                            5,
                            parser
                        )
                        source.loader.startLoading(
                            timingLoadable,
                            TimestampCallback(source),
                            1
                        )
                        val startedInfo = LoadInfo(timingLoadable.spec)
                        source.events.loadStarted(
                            startedInfo,
                            timingLoadable.dataType,
                            -1,
                            null,
                            0,
                            null,
                            -9223372036854775807L,
                            -9223372036854775807L
                        )
                    } else if (ScrollMath.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") ||
                        ScrollMath.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")
                    ) {
                        // The xsdate schemes follow the same load-and-report path as the ISO ones,
                        // but parse with TimeParser(3).
                        val parser = TimeParser(3)
                        val timingLoadable = UriLoadable(
                            source.dataSource,
                            Uri.parse(utcTiming.value),
                            5,
                            parser
                        )
                        source.loader.startLoading(
                            timingLoadable,
                            TimestampCallback(source),
                            1
                        )
                        val startedInfo = LoadInfo(timingLoadable.spec)
                        source.events.loadStarted(
                            startedInfo,
                            timingLoadable.dataType,
                            -1,
                            null,
                            0,
                            null,
                            -9223372036854775807L,
                            -9223372036854775807L
                        )
                    } else if (ScrollMath.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") ||
                        ScrollMath.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")
                    ) {
                        // NTP schemes, and a dynamic manifest with no timing element at all, hand
                        // the offset to the source's NTP path.
                        source.loadNtpOffset()
                    } else {
                        // An unknown scheme is logged as an error and the manifest is processed
                        // without any offset.
                        BundleListUtil.error(
                            "Failed to resolve time offset.",
                            IOException(
                                "Unsupported UTC timing scheme"
                            )
                        )
                        source.processManifest(true)
                    }
                } else {
                    source.loadNtpOffset()
                }
            } else {
                source.processManifest(true)
            }
        } else {
            // On later loads the first period id moves forward by the number of old periods that
            // fell off the front, so ids of the remaining periods stay the same.
            source.firstPeriodId += removedCount
            source.processManifest(true)
        }
    }

    /**
     * Kind 29 prints one "name: value" line per pair; an odd trailing entry is skipped because the
     * pair count rounds down, so ["a","1","b"] gives "a: 1\n", and null entries print as "null".
     */
    override fun toString(): String {
        when (kind) {
            29 -> {
                val builder = StringBuilder()
                val namesAndValues = obj as Array<String?>
                val pairCount = namesAndValues.size / 2
                for (pair in 0 until pairCount) {
                    var index = pair * 2
                    var value: String? = null
                    builder.append(if (index >= 0 && index < namesAndValues.size) namesAndValues[index] else null)
                    builder.append(": ")
                    if (++index >= 0 && index < namesAndValues.size) {
                        value = namesAndValues[index]
                    }
                    builder.append(value)
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Kind 8 moves the pager in obj to the item before the given pager's current item, only when
     * its abstract__3 flag is set, and returns true either way; other kinds run the swipe-dismiss
     * action.
     */
    override fun perform(view: View): Boolean {
        var result = true
        when (kind) {
            8 -> {
                val previous = (view as ViewPager2).getCurrentItem() - 1
                val viewPager2 = (obj as StateHolder).view as ViewPager2
                if (viewPager2.abstract__3) {
                    viewPager2.new__3(previous)
                }
                return true
            }
            else -> {
                val behavior = obj as SwipeDismissBehavior<*>
                // When the behaviour refuses the dismiss, the view is left untouched and false is
                // returned.
                val canDismiss = behavior.public__3(view)
                var isRtl = 0
                if (canDismiss) {
                    val viewMap = ViewRegistry.viewMap
                    // 1 is the platform's right-to-left layout direction.
                    if (view.layoutDirection == 1) {
                        isRtl = 1
                    }
                    // Direction 0 in right-to-left or 1 in left-to-right slides the view one width
                    // to the left; every other combination slides it right. It is then made fully
                    // transparent and the dismiss listener, if set, is notified.
                    val swipeDirection = behavior.try__2
                    view.offsetLeftAndRight(
                        if (swipeDirection == 0 && isRtl != 0 || swipeDirection == 1 && isRtl == 0) -view.width
                        else view.width
                    )
                    view.alpha = 0.0f
                    val onDismiss = behavior.for__3
                    onDismiss?.onDismiss(view)
                } else {
                    result = false
                }
                return result
            }
        }
    }

    /**
     * Picks a retry delay from the error type and count, reports the error with whether loading
     * stops, and returns the action.
     */
    override fun onLoadError(
        loadable: LoadCallback,
        error: IOException,
        errorCount: Int
    ): RetryAction {
        val uriLoadable = loadable as UriLoadable
        val source = obj as DashSource
        val nextId = LoadInfo.NEXT_ID
        val taskId = uriLoadable.taskId
        val lastUri = uriLoadable.statsSource.lastUri
        val loadInfo = LoadInfo()

        val retryDelayMs: Long
        // Parser, not-found, cleartext, unexpected-loader and position-out-of-range errors count
        // as permanent; all others are retried.
        if (error !is ParserException &&
            error !is FileNotFoundException &&
            error !is HttpDataSource.CleartextNotPermittedException &&
            error !is Loader.UnexpectedLoaderException &&
            !DataSourceException.isCausedByPositionOutOfRange(error)
        ) {
            // Delay grows by one second per earlier failure and caps at 5000 ms: errorCount 1
            // gives 0, 3 gives 2000, and 7 or more gives 5000.
            retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
        } else {
            retryDelayMs = -9223372036854775807L
        }

        val loadErrorAction: RetryAction = if (retryDelayMs == -9223372036854775807L)
            LoadScheduler.FATAL_ERROR_ACTION
        else
            RetryAction(retryDelayMs, 0, false)

        // The reported flag is true exactly when the fatal action was chosen, so the event
        // reflects that loading ends.
        val wasCanceled = !loadErrorAction.isRetry()
        source.events.loadError(loadInfo, uriLoadable.dataType, error, wasCanceled)

        return loadErrorAction
    }

    /**
     * Records the connection result and lets for__2.try__2 act on it, both under the client's
     * lock; the finally block releases the lock even if that call throws.
     */
    override fun zaa(connectionResult: ConnectionResult) {
        val client = obj as com.google.android.gms.common.api.internal.for__2
        val lock: Lock = client.default__3
        lock.lock()
        try {
            client.static__3 = connectionResult
            com.google.android.gms.common.api.internal.for__2.try__2(
                client
            )
        } finally {
            client.default__3.unlock()
        }
    }

    /**
     * The first non-null hint is stored as the bundle; later hints are merged into it with putAll,
     * and a null hint leaves it as it is. The result is then marked successful.
     */
    override fun zab(connectionHint: Bundle?) {
        val client = obj as com.google.android.gms.common.api.internal.for__2
        val lock: Lock = client.default__3
        lock.lock()
        try {
            val bundle: Bundle? = client.return__3
            if (bundle == null) {
                client.return__3 = connectionHint
            } else if (connectionHint != null) {
                bundle.putAll(connectionHint)
            }
            client.static__3 = ConnectionResult.RESULT_SUCCESS
            com.google.android.gms.common.api.internal.for__2.try__2(
                client
            )
        } finally {
            client.default__3.unlock()
        }
    }

    override fun zac(
        cause: Int,
        flag: Boolean
    ) {
        val client = obj as com.google.android.gms.common.api.internal.for__2
        val lock: Lock = client.default__3
        val lock2: Lock = client.default__3
        lock.lock()
        try {
            // If a suspension is already flagged or the last result is missing or unsuccessful,
            // the flag is cleared, the suspension goes to final__3, and both stored results are
            // reset; otherwise the flag is set and while__3 is told the connection was suspended.
            if (client.throws__3 || (client.switch__3?.isSuccess != true)) {
                client.throws__3 = false
                client.final__3.zac(cause, flag)
                client.switch__3 = null
                client.static__3 = null
            } else {
                client.throws__3 = true
                client.while__3.onConnectionSuspended(cause)
            }
        } finally {
            lock2.unlock()
        }
    }

    /**
     * Sends the request held in obj over the binder, passes the response to zzl.try__2, then
     * returns the response's events; binder failures surface as RemoteException.
     */
    @Throws(RemoteException::class)
    override fun zza(iBinder: IBinder): Any? {
        val accountChangeEventsResponse =
            zze.zzb(iBinder).zzh(
                obj as AccountChangeEventsRequest
            )
        zzl.try__2(accountChangeEventsResponse)
        return accountChangeEventsResponse.events
    }
}
