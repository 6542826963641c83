/*
 * Another kind-dispatched class whose type field holds per-role state. Roles include bookmark and
 * web-state mappers, a pooled stream-to-file copier, a migration registry grouped by kind and
 * level, loader factories, a single-instant timed list and a suggestion pipeline. The pipeline
 * fans one query stream out to network, database and history branches and then joins their
 * results. As in RequestHeaders, each method casts type, so the constructor's kind must match the
 * method being used.
 */
package app.bridge

import com.bumptech.glide.AppHolder
import android.os.Bundle
import android.view.View
import browser.BookmarkEntry
import app.browser.settings.dialog.BookmarksDialog
import app.browser.web.WebState
import app.browser.web.WebStateStore
import app.callback.BookmarkDatabase
import app.chars.DensityUtils
import app.encode.EncodeOptions
import app.encode.FileEncoder
import app.fetch.FetcherLoader
import app.flow.FlowSource
import app.folders.Folders
import app.host.BookmarkHost
import app.inject.InstanceFactory
import app.inject.InstanceProvider
import app.loader.CachingLoader
import app.loader.FactoryRegistry
import app.loader.Loader
import app.loader.LoaderCache
import app.loader.LoaderFactory
import app.ops.OpFunction
import app.persist.BookmarkAction
import app.player.PlayerController
import app.pool.BufferPool
import app.sample.Migration
import app.scroll.ErrorAction
import app.scroll.ErrorActions
import app.scroll.LoadCallback
import app.scroll.TransferListener
import app.search.SuggestionClient
import app.session.SessionLoadable
import app.session.SessionSource
import app.stream.EventFlow
import app.stream.EventStream
import app.stream.FlowTransformer
import app.subtitle.TimedList
import app.suggest.ResultCombiner
import app.suggest.SuggestionSource
import app.suggest.SuggestionsModel
import app.supply.ValueSupplier
import app.util.Checks
import com.blankj.utilcode.util.Utils
import com.me.mod_browser.R
import io.reactivex.rxjava3.internal.operators.flowable.a_2
import io.reactivex.rxjava3.internal.operators.flowable.c_2
import io.reactivex.rxjava3.internal.operators.flowable.return__2
import io.reactivex.rxjava3.internal.operators.flowable.transient__2
import io.reactivex.rxjava3.internal.operators.observable.abstract__2
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Stack
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONException
import org.json.JSONObject

// kind selects which of the combined behaviours an instance serves; type holds its state
class TabHistory private constructor(
    @JvmField val kind: Int,
    @JvmField var type: Any?
) : TransferListener,
    InstanceFactory,
    ValueSupplier,
    FlowTransformer,
    LoaderFactory,
    FileEncoder,
    TimedList {

    constructor(kind: Int, mMFlag: Boolean) : this(kind, null)

    constructor(type: Any?, kind: Int) : this(kind, type)

    /**
     * Default state per kind: 7 a LinkedHashMap for addMigrations, 16 an AtomicLong, 17 a
     * LoaderCache(7) for createOperator, and 21 a kind 16 RequestHeaders that FetcherLoader takes;
     * every other kind gets a Stack.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            7 -> LinkedHashMap<Any?, Any?>()
            16 -> AtomicLong()
            17 -> LoaderCache(7)
            21 -> RequestHeaders(16)
            else -> Stack<Any?>()
        }
    )

    /**
     * Kind 19 keeps a read-only view, so later changes to l still show through getItemsAt.
     */
    constructor(l: ArrayList<*>) : this(19, Collections.unmodifiableList(l))

    /**
     * Dispatches on kind. 6 restores web state from a Bundle and 8 and 9 return the stored value.
     * 12 pairs a bookmark action on the dialog's repository with a stream of the list size. Other
     * kinds load the default bookmarks.
     */
    override fun apply(input: Any): Any {
        when (kind) {
            6 -> {
                val bundle = input as Bundle
                return (type as WebStateStore).restore(WebState(bundle))
            }
            8 -> {
                val pair = input as Pair<*, *>
                // A null stored flow throws NullPointerException here.
                return (type as EventFlow?)!!
            }
            9 -> {
                val list = input as List<*>
                return type as transient__2
            }
            12 -> {
                val listBookmark = input as List<BookmarkEntry>
                val settings = type as BookmarksDialog
                val database = settings.bookmarkRepository as BookmarkDatabase

                val a = abstract__2(BookmarkAction(1, database, listBookmark), 2)
                val o = EventStream.just(listBookmark.size)

                return c_2(4, o, a)
            }
            else -> {
                val timeMillis = input as Long

                // Falls back to Utils.getApp() when no application is held.
                var context = AppHolder.application
                if (context == null) {
                    context = Utils.getApp()
                }
                val mutableList = ArrayList<BookmarkEntry>()
                var inputStream: InputStream? = null
                var reader: BufferedReader? = null
                try {
                    // Each line of the raw resource is one JSON object with folder, url, title and
                    // order.
                    inputStream = context.resources.openRawResource(R.raw.default_bookmarks)
                    reader = BufferedReader(InputStreamReader(inputStream))
                    var line: String? = null
                    while (reader.readLine()?.also { line = it } != null) {
                        try {
                            val jsonObject = JSONObject(line)
                            val folder: String = jsonObject.getString("folder")
                            mutableList.add(
                                BookmarkEntry(
                                    jsonObject.getString("url"),
                                    jsonObject.getString("title"),
                                    jsonObject.getInt("order"),
                                    Folders.fromName(folder)
                                )
                            )
                        } catch (e: JSONException) {
                            // A malformed line or one missing a key is dropped and reading goes on
                            // with the next line.
                            continue
                        }
                    }
                } catch (ignored: IOException) {
                } finally {
                    // Runs on every path; an IOException while reading ends the loop but keeps the
                    // entries already parsed.
                    DensityUtils.closeQuietly(reader)
                    DensityUtils.closeQuietly(inputStream)
                }

                // The loaded list is passed to a bookmark action on the host's bookmark model.
                val bookmarkModel = (type as BookmarkHost).bookmarkModel as BookmarkDatabase

                return abstract__2(BookmarkAction(1, bookmarkModel, mutableList), 2)
            }
        }
    }

    /**
     * Borrows a 65536-byte buffer from the pool and copies until read returns -1. The result is
     * true on success and false on IOException, which can leave a partial file. Other throwables
     * are rethrown, and every exit returns the buffer to the pool exactly once.
     */
    override fun copyStreamToFile(inputStream: Any?, outputFile: File?, flag: EncodeOptions?): Boolean {
        val inputStream1 = inputStream as InputStream
        val pool = type as BufferPool
        val buffer = pool.acquire(65536, ByteArray::class.java) as ByteArray
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(outputFile)
            while (true) {
                val bytes = inputStream1.read(buffer)
                if (bytes == -1) break
                outputStream.write(buffer, 0, bytes)
            }
            outputStream.close()
        } catch (e: IOException) {
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
            pool.release(buffer)
            return false
        } catch (e: Throwable) {
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
            pool.release(buffer)
            throw e
        }
        try {
            outputStream?.close()
        } catch (ignored: IOException) {
        }
        pool.release(buffer)
        return true
    }

    /**
     * Needs the kind 7 map. Migrations are grouped by kind into a TreeMap keyed by level, so each
     * group iterates in ascending level order. Registering kind 1 level 3 twice keeps only the
     * second.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (m in migrations) {
            val target = m.kind
            val migrationsByKind = type as LinkedHashMap<Int, TreeMap<Int, Migration>>
            var map = migrationsByKind[target]
            if (map == null) {
                map = TreeMap()
                migrationsByKind[target] = map
            }
            val level = m.level
            // an existing migration for this level is replaced
            if (map.containsKey(level)) {
                Objects.toString(map[level])
                m.toString()
            }
            map[level] = m
        }
    }

    /**
     * Always 1.
     */
    override fun getCodeForReadyData(): Int {
        return 1
    }

    /**
     * Kind 17 wraps its LoaderCache in a caching loader; every other kind expects a RequestHeaders
     * in type, as kind 21 provides.
     */
    override fun createOperator(registry: FactoryRegistry?): Loader {
        return when (kind) {
            17 -> CachingLoader(type as LoaderCache, 1)
            else -> FetcherLoader(type as RequestHeaders)
        }
    }

    /**
     * Hides the view only while it has a parent, but sets player state 0 either way.
     */
    fun hideView(video_player_view: View) {
        if (video_player_view.parent != null) {
            video_player_view.visibility = View.GONE
        }
        (type as PlayerController).setState(0)
    }

    /**
     * Acts as one event at time 0: any non-negative time yields the whole stored list and negative
     * times yield nothing.
     */
    override fun getItemsAt(timeUs: Long): List<*> {
        return if (timeUs >= 0L) type as List<*> else Collections.emptyList<Any>()
    }

    override fun getTimeAt(index: Int): Long {
        // Index 0 is the only one; its time is 0.
        Checks.checkArgument(index == 0)
        return 0L
    }

    override fun getNextTimeIndex(timeUs: Long): Int {
        // Before 0 the next event is index 0; from 0 on none remains, for example -5 gives 0 and 0
        // gives -1.
        return if (timeUs < 0L) 0 else -1
    }

    /**
     * Maps each upstream query three ways: network suggestions on the network scheduler, database
     * suggestions through a kind 7 RequestHeaders and history results. Each branch starts with an
     * empty list and is shared, so the join can emit before a slow branch answers. Each branch
     * reused inside the join's functions also keeps one upstream subscription.
     */
    override fun transform(upstream: EventFlow): FlowSource {
        val model = type as SuggestionsModel

        val networkResults = upstream.map(OpFunction(model.suggestionMapper, 10))
        val networkScheduler = model.networkScheduler
        Objects.requireNonNull(networkScheduler, "scheduler is null")
        val networkFlow: EventFlow = a_2(networkResults, networkScheduler)
        val sharedNetworkNewSaveFlowable = networkFlow.startWith(emptyList<Any>()).share()

        val dbResults = upstream.map(RequestHeaders(model, 7))
        val databaseScheduler = model.databaseScheduler
        Objects.requireNonNull(databaseScheduler, "scheduler is null")
        val sharedDbNewSaveFlowable = a_2(dbResults, databaseScheduler).startWith(emptyList<Any>()).share()

        val historyRepository = model.historyRepository
        val historyResults = upstream.map(FunctionAdapter(historyRepository, 9))
        // History runs on the database scheduler, the same one as the database branch.
        val historyScheduler = model.databaseScheduler
        Objects.requireNonNull(historyScheduler, "scheduler is null")
        val sharedSaveHistoryFlowable = a_2(historyResults, historyScheduler).startWith(emptyList<Any>()).share()

        val joined: EventFlow = return__2(
            sharedDbNewSaveFlowable,
            sharedSaveHistoryFlowable,
            OpFunction(sharedDbNewSaveFlowable, 9),
            TabHistory(sharedSaveHistoryFlowable, 9),
            ResultCombiner(4)
        )

        // The joined local results are flat-mapped with the shared network branch.
        return joined.flatMap(FunctionAdapter(sharedNetworkNewSaveFlowable, 8))
    }

    override fun get(): Any? {
        // Builds a new client on each call from whatever the provider returns.
        return SuggestionClient((type as InstanceProvider).get() as SuggestionSource)
    }

    override fun onBytesTransferred(loadable: LoadCallback?, elapsedMs: Long, durationMs: Long, released: Boolean) {
        val sessionLoadable = loadable as SessionLoadable?
    }

    override fun onTransferError(
        loadable: LoadCallback?,
        mode: IOException?,
        expectedCodesForV1: Int
    ): ErrorAction {
        // Whatever the error, the default action is returned.
        val sessionLoadable = loadable as SessionLoadable?
        val source = type as SessionSource
        if (!source.released) {
            val listener = source.listener
        }
        return ErrorActions.defaultAction
    }

    override fun onTransferStart(loadable: LoadCallback?, elapsedMs: Long, durationMs: Long) {
        val sessionLoadable = loadable as SessionLoadable?
    }
}
