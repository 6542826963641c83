/*
 * Creates, configures and starts Android MediaCodec instances, and does a set of small factory,
 * loader and callback jobs, all chosen by the integer fetchConfig given at construction. Several
 * methods branch on that integer. Any value they don't test falls to a default branch. The codec
 * path runs from configureAndStart through createCodec to configure and start, and the result is
 * wrapped in a synchronous adapter. An instance built with 17 hands off either to an asynchronous
 * adapter factory or to a second CodecFactory that takes the synchronous branch. The companion
 * also holds a text-editing helper that deletes around a collapsed cursor, and it widens the
 * deleted range so emoji spans are removed whole.
 */
package app.codec

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import androidx.core.widget.this__2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.v_2
import adapters.SynchronousAdapter
import app.scroll.SourceInputStream
import app.scroll.UriLoader
import app.util.PlaceholderUtil
import asynccodec.AsyncAdapterFactory
import callbacks.EventCallback
import common.ConfigBundle
import database.OpenCallback
import emojiinput.EmojiInputConnection
import emojitext.EmojiSpan
import extractor.ExtractorInput
import extractor.FixedSeekMap
import extractor.SeekMap
import factory.InstanceFactory
import hashing.DigestHasher
import imageoptions.ImageOptions
import inject.ValueProvider
import kotlin.coroutines.goto__2
import mapping.Mapper
import mediacodec.AdapterConfig
import mediacodec.AdapterFactory
import mediacodec.CodecAdapter
import mediautil.BundleListUtil
import mediautil.MimeTypeUtil
import mediautil.ScrollMath
import model.DefaultEntry
import ogg.StreamSeeker
import org.json.JSONObject
import provided.ProvidedValue
import rtp.DataChannel
import rtp.DataChannelFactory
import rtp.UdpDataChannel
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * fetchConfig is a public mutable field. It is read on every call, so changing it after
 * construction changes what configureAndStart, construct and toString do. Only 17, 13, 25 and 8
 * are tested, and every other value takes the default branch.
 */
class CodecFactory(@JvmField var fetchConfig: Int) : FrameWaiter, Lifecycle, ManagerHook,
    UriLoader, DataChannelFactory, Mapper, EventCallback,
    goto__2, ValueProvider, StreamSeeker, AdapterFactory, InstanceFactory,
    this__2, OpenHelperFactory {

    /**
     * The caller's bundle is changed, and only on success. A failed check throws before anything
     * is written to it.
     */
    constructor(requestJson: String, candidateQueryData: Bundle) : this(9) {
        // The request must be a non-empty, parseable JSON object
        var valid = requestJson.isNotEmpty()
        if (valid) {
            try {
                // The JSON is parsed only to check it, and the parsed object is thrown away. A
                // string like "[1]" fails here, because JSONObject needs an object.
                JSONObject(requestJson)
            } catch (e: Exception) {
                valid = false
            }
        }
        if (!valid) {
            throw IllegalArgumentException("requestJson must not be empty, and must be a valid JSON")
        }
        // The raw string is stored under this fixed key, so a second call with the same bundle
        // replaces the earlier request.
        candidateQueryData.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", requestJson)
    }

    /**
     * Both arguments are ignored; the only effect is setting fetchConfig to 2.
     */
    constructor(options: ImageOptions?, fragment: v_2?) : this(2)

    companion object {
        // The trace section name includes the codec name, for example "createCodec:" followed by
        // the value of codecInfo.name. The caller owns the returned codec and must release it.
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: AdapterConfig): MediaCodec {
            val name = config.codecInfo.name
            BundleListUtil.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            BundleListUtil.endSection()
            return codec
        }

        // Returns true only if text was really deleted. The editable must be non-null, both
        // lengths must be zero or more, and the selection must be a collapsed cursor (start equal
        // to end, neither -1). Even then, deletion happens only when the computed range overlaps
        // at least one EmojiSpan. Otherwise nothing changes and false is returned. inputConnection
        // is dereferenced with !! only on the deleting path, so it may be null when nothing is
        // deleted.
        @JvmStatic
        fun handleDeleteSurroundingText(
            inputConnection: EmojiInputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            var deleted = false
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start = -1
                    var end = -1
                    // In code-point mode, each walk sets its bound only when it ends cleanly. An
                    // unpaired surrogate leaves that bound at -1, and the method then returns
                    // false at the check after both walks.
                    if (inCodePoints) {
                        // Walk back over the requested code points, keeping surrogate pairs together
                        var remaining = Math.max(beforeLength, 0)
                        if (selectionStart >= 0 && editable.length >= selectionStart && remaining >= 0) {
                            // Example: in "a" followed by a two-char emoji at indices 1 and 2,
                            // with the cursor at 3 and beforeLength 1, index 2 is a low surrogate
                            // and becomes pending. Index 1 is its high surrogate, so remaining
                            // drops to 0, and on the next pass start becomes 1.
                            var index = selectionStart
                            var pendingLowSurrogate = false
                            while (true) {
                                if (remaining == 0) {
                                    start = index
                                    break
                                }
                                index--
                                if (index < 0) {
                                    // Running off the front clamps start to 0 even when fewer code
                                    // points were available than asked for, unless a low surrogate
                                    // is still waiting for its high half.
                                    if (!pendingLowSurrogate) {
                                        start = 0
                                    }
                                    break
                                }
                                val c = editable[index]
                                if (pendingLowSurrogate) {
                                    // A low surrogate with no high surrogate before it is
                                    // unpaired, so the walk stops with start still -1.
                                    if (!Character.isHighSurrogate(c)) {
                                        break
                                    }
                                    remaining--
                                    pendingLowSurrogate = false
                                } else if (!Character.isSurrogate(c)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(c)) {
                                    break
                                } else {
                                    pendingLowSurrogate = true
                                }
                            }
                        }
                        // Walk forward over the requested code points, keeping surrogate pairs together
                        var remainingAfter = Math.max(afterLength, 0)
                        val length = editable.length
                        if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                            // This mirrors the backward walk. A high surrogate sets pending and
                            // moves on, and the next char must be its low half. Example: in an
                            // emoji pair followed by "b", with the cursor at 0 and afterLength 1,
                            // index 0 becomes pending, index 1 completes the pair, and end becomes
                            // 2.
                            var index = selectionEnd
                            var pendingHighSurrogate = false
                            while (true) {
                                if (remainingAfter == 0) {
                                    end = index
                                    break
                                }
                                // At the end of the text, end clamps to length unless a high
                                // surrogate is left without its low half.
                                if (index >= length) {
                                    if (!pendingHighSurrogate) {
                                        end = length
                                    }
                                    break
                                }
                                val c = editable[index]
                                if (pendingHighSurrogate) {
                                    if (!Character.isLowSurrogate(c)) {
                                        break
                                    }
                                    remainingAfter--
                                    index++
                                    pendingHighSurrogate = false
                                } else if (!Character.isSurrogate(c)) {
                                    remainingAfter--
                                    index++
                                } else if (Character.isLowSurrogate(c)) {
                                    break
                                } else {
                                    index++
                                    pendingHighSurrogate = true
                                }
                            }
                        }
                        if (start == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // Char mode clamps to the text bounds without looking at surrogates.
                        // Example: cursor 5 with beforeLength 10 gives start 0, and afterLength 3
                        // in a 6-char text gives end 6.
                        start = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // getSpans returns every EmojiSpan that overlaps the range, including ones
                    // only partly inside it.
                    val spans = editable.getSpans(start, end, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        // Widen the deleted range so that emoji spans are removed whole
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Example: a range of 3 to 4 inside a span from 2 to 6 widens to 2 to
                            // 6, so the whole emoji goes at once.
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        // The widened range is clamped again, so the delete call always gets
                        // indices inside the text.
                        val deleteStart = Math.max(start, 0)
                        val deleteEnd = Math.min(end, editable.length)
                        // The delete sits between begin and end batch-edit calls so it is reported
                        // as one grouped edit.
                        inputConnection!!.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        inputConnection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }
    }

    /**
     * Identity mapping that returns its argument unchanged.
     */
    override fun apply(value: Any?) = value

    /**
     * Only the first line of the stream is read and passed to ScrollMath.parseLine, and the uri is
     * not used.
     */
    @Throws(IOException::class)
    override fun load(uri: Uri, input: SourceInputStream): Any? =
        ScrollMath.parseLine(BufferedReader(InputStreamReader(input)).readLine())

    /**
     * A new FixedSeekMap with the same constant is built on every call.
     */
    override fun createTimeout(): SeekMap = FixedSeekMap(-9223372036854775807L)

    /**
     * Returns -1 whatever the input.
     */
    override fun getDefaultDuration(input: ExtractorInput): Long = -1L

    /**
     * The casts are to nullable types, so null fields pass through to FrameworkOpenHelper, while a
     * field of the wrong type throws ClassCastException.
     */
    override fun createSource(configuration: ConfigBundle): OpenHelper {
        val name = configuration.name as String?
        val callback = configuration.callback as OpenCallback?
        val context = configuration.context as Context?
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory)
    }

    /**
     * Does nothing; the timeout value is dropped.
     */
    override fun setTimeout(timeUs: Long) {}

    override fun onBind(database: DatabaseHolder) {}

    override fun onActivityAttached(activity: FragmentActivity) {}

    /**
     * Each call returns a new ProvidedValue, and nothing is cached between calls.
     */
    override fun get(): Any? {
        val value = ProvidedValue()
        LinkedHashMap<Any, Any>()
        return value
    }

    /**
     * Only fetchConfig 17 takes the first branch. Its fallback builds CodecFactory(18), whose
     * value is not 17, so that inner call takes the synchronous branch and cannot loop back.
     */
    @Throws(IOException::class)
    override fun configureAndStart(caseSignature: AdapterConfig): CodecAdapter {
        return when (fetchConfig) {
            17 -> {
                val sdkInt = ScrollMath.sdkInt
                val adapter: CodecAdapter
                // On SDK 31 and up the adapter is asynchronous, chosen by the track type taken
                // from the format's sample MIME type.
                if (sdkInt >= 23 && sdkInt >= 31) {
                    val trackType = MimeTypeUtil.trackTypeOf(caseSignature.format.sampleMimeType)
                    ScrollMath.trackTypeName(trackType)
                    BundleListUtil.logInfo()
                    adapter = AsyncAdapterFactory(trackType).configureAndStart(caseSignature)
                } else {
                    adapter = CodecFactory(18).configureAndStart(caseSignature)
                }
                adapter
            }

            else -> {
                // codec is declared outside the try so both catch blocks can release a codec that
                // was created but failed to configure or start. If createCodec itself throws,
                // codec is still null and nothing is released. The exception is rethrown unchanged
                // in both cases.
                var codec: MediaCodec? = null
                try {
                    codec = createCodec(caseSignature)
                    BundleListUtil.beginSection("configureCodec")
                    // Flags 0 means the encoder flag is not set, so the codec is configured as a
                    // decoder.
                    codec.configure(
                        caseSignature.mediaFormat,
                        caseSignature.surface,
                        caseSignature.crypto,
                        0
                    )
                    BundleListUtil.endSection()
                    BundleListUtil.beginSection("startCodec")
                    codec.start()
                    BundleListUtil.endSection()
                    val adapter = SynchronousAdapter()
                    adapter.codec = codec
                    // Below SDK 21 the input and output buffer arrays are fetched once, after
                    // start, and cached on the adapter.
                    if (ScrollMath.sdkInt < 21) {
                        adapter.inputBuffers = codec.inputBuffers
                        adapter.outputBuffers = codec.outputBuffers
                    }
                    adapter
                } catch (e: IOException) {
                    codec?.release()
                    throw e
                } catch (e: RuntimeException) {
                    codec?.release()
                    throw e
                }
            }
        }
    }

    /**
     * Every call returns a new object. For the default branch, a missing SHA-256 algorithm is
     * wrapped in an unchecked RuntimeException.
     */
    override fun construct(): Any? {
        return when (fetchConfig) {
            13 -> ArrayList<Any>()
            25 -> DefaultEntry()
            else -> try {
                DigestHasher(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun onEvent(eventType: Int, extras: Serializable?) {}

    /**
     * An unknown package makes getPackageInfo throw NameNotFoundException, and the returned array
     * may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Passes the start straight on to the database holder.
     */
    override fun start(database: DatabaseHolder) {
        database.onStart()
    }

    /**
     * Only fetchConfig 8 gives a fixed name; every other value uses Object's default string.
     */
    override fun toString(): String {
        return when (fetchConfig) {
            8 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    /**
     * The data spec is built from twice the given length, so length must be at most Int.MAX_VALUE
     * / 2 to avoid overflow. The channel comes back already opened, and the caller must close it.
     */
    override fun createBuffer(length: Int): DataChannel {
        val channel = UdpDataChannel()
        channel.open(PlaceholderUtil.rtpDataSpec(length * 2))
        return channel
    }
}
