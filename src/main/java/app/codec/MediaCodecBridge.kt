/*
 * Serves one object through many interfaces, its type given directly or fixed at 9 or 22 by the
 * secondary constructors. Codec queries pass to the platform MediaCodecList, bitmap requests
 * always allocate a new Bitmap that release recycles, and loaders wrap DefaultLoader. openChannel
 * opens two TabManager sources on neighbouring ports, links them, and closes both if an
 * IOException interrupts setup. Most other overrides return fixed values and keep no state.
 */
package app.codec

import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.animation.Keyframe
import app.bitmap.BitmapPool
import app.cache.DiskCache
import app.cache.ResourceKey
import app.channel.Channel
import app.channel.ChannelFactory
import app.channel.TabManager
import app.digest.DigestUpdater
import app.event.EventCallback
import app.flow.FlowSource
import app.function.ArrayFunction
import app.io.CloseableUtils
import app.keyframe.KeyframeSource
import app.lifecycle.MemoryTrimmable
import app.loader.DefaultLoader
import app.loader.LoadMode
import app.loader.LoadOptions
import app.loader.LoaderFactory
import app.provider.InstanceProvider
import app.resolve.ResolveHolder
import app.scroll.PortSpec
import app.scroll.UriLoader
import app.store.CacheWriter
import app.stream.StreamSource
import app.support.PlaceholderUtil
import app.text.SpecialSequence
import app.transform.TransformLambda
import app.value.ValueHolder
import com.google.android.exoplayer2.upstream.UdpDataSource
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import org.xmlpull.v1.XmlPullParser

/**
 * @ClassName MediaCodecBridge
 */
open class MediaCodecBridge(val type: Int) : CodecList, LoaderFactory,
    ChannelFactory, ArrayFunction,
    InstanceProvider,
    DiskCache, BitmapPool, FlowSource, EventCallback, KeyframeSource,
    DigestUpdater, MemoryTrimmable {
    /**
     * A non-empty package name is required, or require throws IllegalArgumentException; instances
     * built here always have type 9.
     */
    constructor(
        packageName: String, signingInfo: SigningInfo
    ) : this(type = 9) {
        require(packageName.isNotEmpty()) { "packageName must not be empty" }
    }

    /**
     * Instances built here always have type 22.
     */
    constructor(source: StreamSource, transform: TransformLambda) : this(type = 22) {}

    private fun consume(value: Any?) {}

    override fun get() = ValueHolder()

    override fun getCurrentKeyframe(): Keyframe = throw IllegalStateException("not implemented")
    override fun put(resourceKey: ResourceKey, request: CacheWriter) {
    }

    override fun getStartProgress() = 0f

    /**
     * For codes 6, 7 and 8, a payload that is not a Throwable fails with ClassCastException; any
     * other code is ignored.
     */
    override fun onEvent(code: Int, serializable: Serializable) {
        when (code) {
            6, 7, 8 -> {
                // 这些代码携带的是 Throwable
                val error = serializable as Throwable

            }
        }
    }

    override fun clearMemory() {

    }

    override fun isCachedAt(f: Float): Boolean {
        return throw IllegalStateException("not implemented")
    }

    override fun hasExplicitSecureDecoders(): Boolean {
        return false
    }

    override fun isValueChanged(f: Float): Boolean {
        return false
    }

    override fun createDefaultLoader(): UriLoader {
        return DefaultLoader(LoadMode.DEFAULT, null)
    }

    override fun createLoader(mode: LoadMode, options: LoadOptions): UriLoader {
        return DefaultLoader(mode, options)
    }

    /**
     * A null config is force-unwrapped and throws NullPointerException before any bitmap is
     * allocated.
     */
    override fun obtain(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun obtainDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        val bitmap = Bitmap.createBitmap(
            width, height, config
        )
        return bitmap
    }

    override fun trimMemory(index: Int) {

    }

    override fun getFile(resourceKey: ResourceKey): File? {
        return null
    }

    /**
     * Recycling frees the pixel memory, so the caller must not draw or read this bitmap
     * afterwards.
     */
    override fun release(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun getEndProgress(): Float {
        return 1f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Example: if the first source reports local port 5000, the second is opened for 5001 and the
     * first is returned; if it reports 5001, the second is opened for 5000 and that second manager
     * is returned.
     */
    @Throws(UdpDataSource.UdpDataSourceException::class)
    override fun openChannel(index: Int): Channel {
        val thumb: TabManager = TabManager()
        val full: TabManager = TabManager()
        try {
            val key: PortSpec = PlaceholderUtil.forPort(0)
            thumb.source.open(key)
            val size = thumb.getLocalPort()
            // 偶数端口的通道为主，相邻端口的通道与其配对
            val skipTop = size % 2 == 0
            val nextKey: PortSpec = PlaceholderUtil.forPort(if (skipTop) size + 1 else size - 1)
            full.source.open(nextKey)
            if (skipTop) {
                thumb.pairedChannel = full
                return thumb
            }

            full.pairedChannel = thumb
            return full
        } catch (e: IOException) {
            CloseableUtils.closeQuietly(thumb)
            CloseableUtils.closeQuietly(full)
            throw e
        }
    }


    companion object {

        @JvmField
        var primary: MediaCodecBridge? = null
        @JvmField
        var secondary: MediaCodecBridge? = null


        @JvmStatic
        val xmlParser: XmlPullParser
            get() = ResolveHolder.xmlParser
    }

    /**
     * Valid indexes run from 0 to getCodecCount() - 1.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun isFeatureRequired(
        name: String, capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return false
    }

    override fun isFeatureSupported(
        mime: String, name: String, capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return "secure-playback" == mime && "video/avc" == name
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun update(bytes: ByteArray, big: Any, digest: MessageDigest) {
    }

    /**
     * The input must be an array of exactly two elements: arrayOf("a", 1) gives Pair("a", 1), a
     * non-array throws ClassCastException, and any other size throws IllegalArgumentException
     * naming that size.
     */
    override fun apply(input: Any): Any {
        val args = input as Array<*>
        require(args.size == 2) {
            "Array of size 2 expected but got " + args.size
        }
        return Pair(args[0], args[1])
    }


    /**
     * Null, or any CharSequence that is not a SpecialSequence, gives false.
     */
    fun isSpecialSequence(src: CharSequence?): Boolean {
        return src is SpecialSequence
    }


}
