/*
 * Combines several unrelated roles in one class: the integer kind picks the role and the field
 * type holds the state that role needs. Roles include a request-header builder, an XML manifest
 * parser, a content-URI data source, kind-dispatched mapping functions, a lazily reopened database
 * handle and size values for a floating action button. Each method casts type to the class its
 * role expects, so an instance must be built with the kind whose constructor stores that class.
 * Calling a method meant for another role throws ClassCastException.
 */
package app.bridge

import android.content.ContentResolver
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.view.ViewGroup
import androidx.profileinstaller.ProfileInstallReceiver
import app.browser.web.WebStateStore
import app.browser.web.WebTask
import app.callback.RepositoryAction
import app.channel.Connection
import app.channel.Transports
import app.context.AppContextHolder
import app.encoding.Encodings
import app.fab.FabSize
import app.history.HistoryStore
import app.host.Payload
import app.inject.InstanceFactory
import app.loader.BoundedCache
import app.loader.FactoryRegistry
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.ResolvingLoader
import app.loader.UriFetcherFactory
import app.manifest.ManifestParser
import app.manifest.MediaManifest
import app.mapping.Mapper
import app.profile.ResultListener
import app.reflect.PropertyRef
import app.scroll.SourceInputStream
import app.scroll.UriLoader
import app.session.Headers
import app.stream.EventStream
import app.suggest.SuggestionsModel
import app.supply.ValueSupplier
import app.trace.Tracing
import app.util.DeviceInfo
import com.google.android.exoplayer2.ParserException
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.collect.i2_2
import io.reactivex.rxjava3.internal.operators.flowable.transient__2
import io.reactivex.rxjava3.internal.operators.observable.abstract__2
import java.io.IOException
import java.io.Serializable
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

// kind selects which of the combined behaviours an instance serves; type holds its state
class RequestHeaders private constructor(
    @JvmField var kind: Int,
    @JvmField var type: Any?
) : FabSize,
    ValueSupplier,
    ResultListener,
    UriLoader,
    Mapper,
    InstanceFactory,
    LoaderFactory,
    UriFetcherFactory {

    /**
     * Leaves type null, so any role that casts type needs it set through the public field first;
     * the flag is not used.
     */
    constructor(kind: Int, mMFlag: Boolean) : this(kind, null)

    /**
     * Takes the state first and the kind second, the reverse of the primary constructor;
     * RequestHeaders(model, 7) in TabHistory uses this form.
     */
    constructor(type: Any?, kind: Int) : this(kind, type)

    /**
     * Stores the context in an AppContextHolder under kind 12.
     */
    constructor(context: Context) : this(12, AppContextHolder(context))

    /**
     * Builds the default state for a kind: 1 gives the header container used by addHeader, 5 the
     * parser factory used by parse, 9 a stream emitting one empty list, and 16 a BoundedCache of
     * 500; every other kind gets Flap(5, 1.0f, false).
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            1 -> i2_2()
            5 -> try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                // Construction with kind 5 fails outright here instead of leaving a null factory
                // for parse to trip over later.
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            9 -> EventStream.just(emptyList<Any>())
            16 -> BoundedCache(500L)
            else -> Flap(5, 1.0f, false)
        }
    )

    /**
     * Builds on kind 1 so the headers have a container, then adds User-Agent and CSeq, with 3
     * becoming "3". Session is added only when an id is given.
     */
    constructor(cSeq: Int, userAgent: String, sessionId: String?) : this(1) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    /**
     * Needs type to be a Connection. The path is "/" plus the endpoint path; when bytes are given
     * it becomes "/path?<encoded bytes>" and hasQuery is set. Sending holds the transport's lock,
     * so concurrent callers on one transport send one at a time.
     */
    fun sendRequest(payload: Payload?, bytes: ByteArray?) {
        Tracing.begin()
        try {
            val path = "/" + (type as Connection).endpoint.path
            var pathAndQuery = path
            if (bytes != null) {
                (type as Connection).hasQuery = true
                val encodedParams = Encodings.queryEncoder.encode(bytes)
                pathAndQuery = "$pathAndQuery?$encodedParams"
            }
            synchronized((type as Connection).transport.lock as Any) {
                Transports.send((type as Connection).transport, payload, pathAndQuery)
            }
        } catch (e: Throwable) {
            // the trace instance is touched on the failing path as well
            try {
                // A throwable from this access on the failure path is attached as suppressed, so
                // the original exception is still the one rethrown.
                Tracing.instance.javaClass
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        Tracing.instance.javaClass
    }

    /**
     * Ignores rawQuery and returns the stored state cast to a stream.
     */
    override fun resolve(rawQuery: String): EventStream {
        return type as io.reactivex.rxjava3.internal.operators.observable.while__2
    }

    /**
     * Needs the kind 5 factory. A null encoding lets the parser detect it, and the URI string is
     * handed to ManifestParser as its base. XML errors become a malformed-manifest
     * ParserException; IOExceptions pass through.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, input: SourceInputStream?): Any {
        try {
            val parser = (type as XmlPullParserFactory).newPullParser()
            parser.setInput(input, null)
            val baseUri = uri.toString()
            return ManifestParser(baseUri).parse(parser) as MediaManifest
        } catch (e: XmlPullParserException) {
            throw ParserException.createForMalformedManifest(null, e)
        }
    }

    /**
     * Needs a ContentResolver in type; each call wraps it with the given URI in a new source.
     */
    override fun createDataSource(uri: Uri?): com.bumptech.glide.load.data.case__2 {
        return com.bumptech.glide.load.data.if__2(
            type as ContentResolver,
            uri,
            0
        )
    }

    /**
     * Dispatches on kind. 3 wraps a WebTask over the stored WebStateStore. 6 returns the stored
     * value. 7 builds a suggestion stream for a query string and serves TabHistory.transform. Any
     * other kind expects a Pair of two strings for a HistoryStore action. A wrong input type
     * throws ClassCastException.
     */
    override fun apply(any: Any): Any {
        when (kind) {
            3 -> {
                val flag = any as Boolean
                return abstract__2(WebTask(type as WebStateStore, 3), 2)
            }
            6 -> {
                val list = any as List<*>
                return type as transient__2
            }
            7 -> {
                val query = any as String
                val limit = SuggestionsModel.resultLimit
                return io.reactivex.rxjava3.internal.operators.observable.while__2(
                    com.airbnb.lottie.new__2(5, type as SuggestionsModel, query),
                    3
                )
            }
            else -> {
                val (first, second) = any as Pair<*, *>
                return abstract__2(
                    RepositoryAction(type as HistoryStore, first as String, second as String, 2),
                    2
                )
            }
        }
    }

    /**
     * @param headerLines headers in the form of "name: value", for example "Content-Length: 42".
     */
    fun addHeaders(headerLines: List<String>) {
        // Splits at the first colon plus one optional whitespace, with a limit of 2 so later
        // colons stay in the value. "Host: a:80" gives "Host" and "a:80", while a line without a
        // colon is skipped.
        for (i in headerLines.indices) {
            val headerLine = headerLines[i]
            val sdkLevel = DeviceInfo.sdkLevel
            val keyValues = headerLine.split(":\\s?".toRegex(), limit = 2)
            if (keyValues.size == 2) {
                addHeader(keyValues[0], keyValues[1])
            }
        }
    }

    /**
     * Both parts lose leading and trailing characters at or below space, and the name is
     * normalised before being stored in the kind 1 container.
     */
    fun addHeader(name: String, value: String) {
        val key = Headers.normalizeName(name.trim { it <= ' ' })
        val value = value.trim { it <= ' ' }
        (type as i2_2).case__3(key, value)
    }

    fun createBuilder(): Headers {
        return Headers(this)
    }

    override fun get(): Any? {
        return type
    }

    override fun mode(): Int = (type as ExtendedFloatingActionButton).instanceof__3

    override fun reverseMode(): Int = (type as ExtendedFloatingActionButton).synchronized__3

    override fun getHeight(): Int = (type as ExtendedFloatingActionButton).measuredHeight

    /**
     * Example: measured width 200, collapsed padding 16 and the two mode values 16 and 16 give 200
     * - 32 + 32 = 200.
     */
    override fun getWidth(): Int {
        val fab = type as ExtendedFloatingActionButton

        return fab.measuredWidth - fab.getCollapsedPadding() * 2 + (fab.instanceof__3 +
                fab.synchronized__3)
    }

    /**
     * Returns a new wrap-content object on each call.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    /**
     * type caches the database. An open cached handle is returned as is; a missing or closed one
     * is replaced by the helper's writable database, which is stored for later calls.
     */
    fun getDatabase(thisRef: Any, property: PropertyRef): Any {
        val opener = thisRef as SQLiteOpenHelper
        (type as SQLiteDatabase?)?.let { candidate -> if (candidate.isOpen) return candidate }
        return opener.writableDatabase.also { type = it }
    }

    /**
     * Ignores the registry; the loader wraps this instance.
     */
    override fun createOperator(func: FactoryRegistry?): Loader {
        return ResolvingLoader(this)
    }

    /**
     * Only the code reaches the ProfileInstallReceiver held in type.
     */
    override fun setResult(code: Int, data: Serializable?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (type as ProfileInstallReceiver).setResultCode(code)
    }

    companion object {
        @JvmStatic
        fun wrap(instance: Any?): RequestHeaders {
            if (instance == null) {
                throw NullPointerException("instance cannot be null")
            }
            return RequestHeaders(instance, 10)
        }
    }
}
