/*
 * Serves as an abstract base whose subclasses supply axis values, slopes and value transforms and
 * build typefaces, while the base itself picks the closest font by weight and italic and loads a
 * typeface through a temporary file that it deletes afterwards. The companion object holds
 * independent static helpers. The only state they share is cachedProcessName, which
 * currentProcessName fills and later calls reuse. The helpers include a factory that picks a Slot
 * subclass from the point count and a type code, a packet clock reader, color blending in linear
 * light, rounding long division, file name numbering, and view, span and URI utilities.
 */
package app.util

import app.scroll.DataSpec
import media.PacketReader
import media.ScrollMath
import app.icon.ValidUri
import app.bridge2.WebViewClassLoaders
import curve.SplineInterpolator
import curve.LinearInterpolator2
import curve.MonotoneSpline
import fontprovider.FontInfo
import fontfamily.FontSource
import prefs.PreferenceDelegate
import strings.FileNameBuilder
import graphics.MathHelper

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.me.browser.Capabilities

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

abstract class Slot {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Takes an Int it never reads and runs no body, unlike the no-argument constructor.
     */
    constructor(unused: Int)

    abstract fun setSyntheticFlag(fake: Boolean)

    abstract fun setBoldFlag(fake: Boolean)

    /**
     * These abstract hooks have no base behaviour; each concrete type that createInterpolator
     * returns as a Slot gives them their meaning.
     */
    abstract fun setAxisValues(position: Double, values: DoubleArray)

    abstract fun setAxisValuesF(position: Double, values: FloatArray)

    abstract fun setAxisSlopes(position: Double, values: DoubleArray)

    abstract fun getDefaultAxisValues(): DoubleArray

    abstract fun transformValue(value: Double): Double

    abstract fun scaleValue(value: Double): Double

    open fun loadCachedTypeface(
        context: Context?,
        res: Resources?,
        id: Int,
        baseName: String?,
        weight: Int,
    ): Typeface? {
        // The temporary file comes from FontFileUtils, and a null from it ends the load with null
        // before any file work starts.
        val tempFile = FontFileUtils.getCacheFile(context) ?: return null
        try {
            // A resource that cannot be written into the file gives null instead of a typeface
            // built from partial contents.
            if (!FontFileUtils.ensureFileContents(tempFile, res, id)) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (ignored: RuntimeException) {
            return null
        } finally {
            // Runs on success, on failure and on the early return. The temporary file never
            // outlives the call, so each load writes it again.
            tempFile.delete()
        }
    }

    abstract fun createVariableTypeface(
        context: Context?,
        fallback: FontSource?,
        res: Resources?,
        id: Int,
    ): Typeface?

    open fun createFallbackTypeface(
        context: Context?,
        fallback: List<FontSource>?,
        weight: Int,
    ): Typeface {
        // The base version always throws, so a caller gets a typeface only from a subclass that
        // overrides this.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createTypefaceFromFonts(
        context: Context?,
        fonts: Array<FontInfo?>?,
        weight: Int,
    ): Typeface?

    open fun findBestFont(
        fonts: Array<FontInfo>,
        style: Int,
    ): FontInfo? {
        // Bit 0 of style selects bold (700) over regular (400), and bit 1 selects italic.
        val desiredWeight = if ((style and 1) == 0) 400 else 700
        val desiredItalic = (style and 2) != 0
        var bestMatch: FontInfo? = null
        var minPenalty = Int.MAX_VALUE
        for (font in fonts) {
            // The weight distance is doubled so that any weight difference costs more than an
            // italic mismatch, which costs 1. For style 3 (bold italic), a 700 upright font scores
            // 1 and a 600 italic font scores 200, so the upright 700 wins.
            val tweight = Math.abs(font.weight - desiredWeight) * 2 + if (font.isItalic == desiredItalic) 0 else 1
            // A strict comparison keeps the earlier font on ties. An empty array leaves bestMatch
            // null.
            if (bestMatch == null || minPenalty > tweight) {
                bestMatch = font
                minPenalty = tweight
            }
        }
        return bestMatch
    }

    companion object {

        /**
         * currentProcessName fills this field. Any non-empty value makes later calls return it
         * without reading the file again, and because the field is public and mutable, other code
         * can overwrite it.
         */
        @JvmField
        var cachedProcessName: String? = null

        @JvmStatic
        fun SharedPreferences.stringPreference(
            name: String,
            defaultValue: String,
        ): PreferenceDelegate {
            // Returns a delegate bound to the receiver preferences, with name as its key and
            // defaultValue as its fallback.
            val delegate = PreferenceDelegate()
            delegate.key = name
            delegate.defaultValue = defaultValue
            delegate.preferences = this
            return delegate
        }

        @JvmStatic
        val Capabilities.supportsFullIncognito: Boolean
            get() = when (this) {
                // The when has a single entry, so the result depends only on the device running
                // API 28 (P) or newer.
                Capabilities.FULL_INCOGNITO -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        fun createProviderFactory(): InvocationHandler {
            // Both branches only find the class loader that holds WebView's glue classes. From API
            // 28 a shared loader is asked directly. Below that, the loader of the object returned
            // by WebView's hidden static getFactory is used.
            val loader: ClassLoader?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                loader = WebViewClassLoaders.sharedClassLoader()
            } else {
                var factoryObject: Any?
                try {
                    val getFactoryMtd = WebView::class.java.getDeclaredMethod("getFactory")
                    // getFactory is not public, so it must be made accessible before the
                    // reflective call.
                    getFactoryMtd.setAccessible(true)
                    factoryObject = getFactoryMtd.invoke(null as Any?)
                } catch (e: NoSuchMethodException) {
                    // Reflection failures in the pre-28 branch are wrapped as RuntimeException.
                    // Failures in the final lookup propagate as the checked exceptions declared
                    // above.
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                loader = factoryObject!!.javaClass.classLoader
            }
            // Passing false loads the glue class without running its static initializers. The
            // static factory method is then called reflectively, and its result is cast to
            // InvocationHandler.
            return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
                .getDeclaredMethod("createWebViewProviderFactory")
                .invoke(null as Any?) as InvocationHandler
        }

        @JvmStatic
        fun createInterpolator(
            type: Int,
            xs: DoubleArray,
            ys: Array<DoubleArray>,
        ): Slot {
            // A single x value overrides the requested type with 2, because one point can only
            // give a constant.
            val type = if (xs.size == 1) {
                2
            } else {
                type
            }
            return when (type) {
                // Type 0 selects SplineInterpolator, and every code other than 0 and 2 falls
                // through to MonotoneSpline.
                0 -> SplineInterpolator(xs, ys)

                2 -> {
                    val value = xs[0]
                    val values = ys[0]
                    // Only the first x and its row are kept, so every later point is ignored.
                    val constant = LinearInterpolator2()
                    constant.time = value
                    constant.values = values
                    constant
                }

                else -> {
                    val spline = MonotoneSpline()
                    val length = ys[0].size
                    // The slope buffer is sized from the width of the first row, which assumes
                    // that all rows have the same width.
                    spline.slopeBuffer = DoubleArray(length)
                    spline.times = xs
                    spline.values = ys
                    if (length > 2) {
                        var previous = 0.0
                        var i = 0
                        while (i < xs.size) {
                            val current = ys[i][0]
                            if (i > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            i++
                            previous = current
                        }
                    }
                    spline
                }
            }
        }

        @JvmStatic
        fun rtpDataSpec(port: Int): DataSpec {
            val sdkValue = ScrollMath.intValue
            val locale = Locale.US
            val uri = Uri.parse("rtp://0.0.0.0:$port")
            val headers = Collections.emptyMap<String, String>()
            return DataSpec(uri, 1, null, headers, 0L, -1L, null, 0)
        }

        @JvmStatic
        fun parseTimestamp(
            reader: PacketReader,
            offset: Int,
            pid: Int,
        ): Long {
            // Every rejection below returns the same sentinel, Long.MIN_VALUE + 1, so callers must
            // compare against that value rather than test for a negative result.
            reader.seek(offset)
            // Fewer than five bytes cannot hold the header word plus the length byte checked
            // below.
            if (reader.available() < 5) return -9223372036854775807L
            val header: Int = reader.readFlags()
            // A header with the 0x800000 bit set is rejected outright.
            if ((header and 0x800000) != 0) return -9223372036854775807L
            // Bits 8 to 20 of the header must equal pid. For example, header 0x012340 yields
            // 0x123.
            if (((header and 0x1fff00) shr 8) != pid) return -9223372036854775807L
            // Flag 0x20 must be set, the following byte (read as a length) must be at least 7, and
            // at least seven more bytes must remain for the flags byte and the six clock bytes.
            // The || evaluates in order, so the length byte is consumed only after the flag check
            // passes.
            if ((header and 0x20) == 0
                || readUnsignedByte(reader) < 7
                || reader.available() < 7
            ) {
                return -9223372036854775807L
            }
            val flags: Int = readUnsignedByte(reader)
            // Without flag 0x10 in this byte, no clock value follows.
            if ((flags and 0x10) != 0x10) return -9223372036854775807L
            val pcr = ByteArray(6)
            // Six bytes are read, but only the first four and the top bit of the fifth form the
            // result. For example, bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
            reader.readBytes(0, pcr, 6)
            // Assembles the 33-bit clock value from the first five bytes.
            return (
                ((pcr[0].toLong() and 0xffL) shl 25) or
                    ((pcr[1].toLong() and 0xffL) shl 17) or
                    ((pcr[2].toLong() and 0xffL) shl 9) or
                    ((pcr[3].toLong() and 0xffL) shl 1) or
                    ((pcr[4].toLong() and 0xffL) shr 7)
                )
        }

        private fun readUnsignedByte(reader: PacketReader): Int {
            // Masking with 0xff turns Kotlin's signed Byte into 0 to 255, so a byte such as 0xF0
            // becomes 240 rather than -16.
            val one = ByteArray(1)
            reader.readBytes(0, one, 1)
            return one[0].toInt() and 0xff
        }

        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colors skip the conversions, so the exact input comes back with no
            // rounding drift.
            if (startColor == endColor) return startColor
            val startA = (startColor shr 24 and 0xff) / 255f
            // RGB channels are converted from sRGB to linear light before blending and back
            // afterwards, which keeps midpoints from looking too dark. Alpha is blended as it
            // stands.
            val startR =
                linearize((startColor shr 16 and 0xff) / 255f)
            val startG = linearize((startColor shr 8 and 0xff) / 255f)
            val startB = linearize((startColor and 0xff) / 255f)
            val endR = linearize((endColor shr 16 and 0xff) / 255f)
            val endG = linearize((endColor shr 8 and 0xff) / 255f)
            val endB = linearize((endColor and 0xff) / 255f)
            val endA = (endColor shr 24 and 0xff) / 255f
            val a = MathHelper.lerp(
                endA,
                startA,
                fraction,
                startA,
            )
            val r = MathHelper.lerp(
                endR,
                startR,
                fraction,
                startR,
            )
            val g = MathHelper.lerp(
                endG,
                startG,
                fraction,
                startG,
            )
            val b = MathHelper.lerp(
                endB,
                startB,
                fraction,
                startB,
            )
            // Channels are converted back to sRGB and scaled to 0 to 255. For example, a linear
            // value near 0.214 returns to about 0.5 and rounds to 128.
            val red = linearToSrgb(r) * 255f
            val green = linearToSrgb(g) * 255f
            val blue = linearToSrgb(b) * 255f
            // Alpha is rounded and shifted into bits 24 to 31, and the colour channels are packed
            // as ARGB with red, green and blue in descending byte order.
            val alphaBits = Math.round(a * 255f) shl 24
            val upperBits = (Math.round(red) shl 16) or alphaBits or (Math.round(green) shl 8)
            return Math.round(blue) or upperBits
        }

        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            // Values up to 0.0031308 use the linear segment. Above it, the curve raises the value
            // to about 1/2.4, scales it by 1.055 and subtracts 0.055, which is the inverse of
            // linearize.
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        fun linearize(value: Float): Float {
            // This applies the sRGB decoding curve. At 0.04045 and below the value is divided by
            // 12.92; above it the result is ((v + 0.055) / 1.055) raised to 2.4, so 0.5 gives
            // about 0.214.
            return if (value <= 0.04045f) {
                value / 12.92f
            } else {
                Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun formatDuration(durationMs: Long): String {
            // Hours are not wrapped, so 100 hours prints as "100". For example, 3,725,000 ms gives
            // "01:02:05", 65,000 gives "01:05" and 5,000 gives "00:05".
            val hour = TimeUnit.MILLISECONDS.toHours(durationMs)
            val minute = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
            val second = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
            return if (hour > 0) {
                String.format(
                    "%02d:%02d:%02d",
                    hour,
                    minute,
                    second,
                )
            } else if (minute > 0) {
                String.format("%02d:%02d", minute, second)
            } else {
                String.format("00:%02d", second)
            }
        }

        @JvmStatic
        fun divide(dividend: Long, divisor: Long, mode: RoundingMode): Long {
            // A divisor of 0 makes this Long division throw ArithmeticException before any
            // rounding happens.
            val quotient = dividend / divisor
            val remainder = dividend - divisor * quotient
            if (remainder == 0L) {
                return quotient
            }
            // 1 when the exact quotient is positive, -1 when it is negative
            val signum = ((dividend xor divisor) shr 63).toInt() or 1
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // This branch is reached only when the remainder is non-zero, so UNNECESSARY
                    // always throws here.
                    if (remainder != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }

                RoundingMode.DOWN -> false
                // Truncation moves negative quotients toward zero, so FLOOR must step away from
                // zero only for them. For example, -7 / 2 truncates to -3, and stepping by signum
                // gives -4.
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRemainder = Math.abs(remainder)
                    // This computes |remainder| minus the distance still left to the next
                    // multiple, so it is zero on an exact half. For 7 / 2 that is 1 - (2 - 1) = 0.
                    val remainderOverHalf = absRemainder - (Math.abs(divisor) - absRemainder)
                    if (remainderOverHalf == 0L) {
                        // On an exact half, HALF_UP always rounds away from zero and HALF_EVEN
                        // does so only for an odd quotient, which turns 7 / 2 = 3 into 4.
                        // HALF_DOWN keeps the truncated quotient.
                        mode == RoundingMode.HALF_UP ||
                            mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L
                    } else {
                        remainderOverHalf > 0L
                    }
                }

                else -> throw AssertionError()
            }
            return if (increment) quotient + signum else quotient
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            return if (a == null) b == null else a == b
        }

        // Drops spans of the same type with the same range and flags before setting the new one.
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans returns every span of this class that overlaps the range, but only those
            // with exactly this start, end and the flag value 33 (SPAN_EXCLUSIVE_EXCLUSIVE) are
            // removed. Overlapping spans with other bounds stay.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start &&
                    builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == 33
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun nextFileName(fileName: String): String {
            // The pattern matches only digits in parentheses placed directly before the last
            // extension. "a(2).txt" matches, while "a(2)b.txt" and a name without a dot do not.
            val match = Regex("\\((\\d+)\\)(?=\\.[^.]*$)").find(fileName)
            val nextFileName: String
            if (match != null) {
                // A digit run too long for an Int makes parseInt throw NumberFormatException.
                val oldNumber = Integer.parseInt(match.groupValues[1])
                val oldSuffix = "($oldNumber)"
                val newSuffix = "(" + (oldNumber + 1) + ")"
                // This becomes "a(3).txt" for "a(2).txt". The replacement is literal and applies
                // to every occurrence of the old suffix text.
                nextFileName = fileName.replace(oldSuffix, newSuffix)
            } else {
                val suffix = "(1)"
                // With no number present, "(1)" goes before the last dot, so "a.txt" becomes
                // "a(1).txt". Dotless names are handled by FileNameBuilder.
                val lastDotIndex = fileName.lastIndexOf('.')
                if (lastDotIndex != -1) {
                    val fileNameWithoutExtension = fileName.substring(0, lastDotIndex)
                    val extension = fileName.substring(lastDotIndex)
                    nextFileName = fileNameWithoutExtension + suffix + extension
                } else {
                    nextFileName = FileNameBuilder.withSuffix(fileName, suffix)
                }
            }
            return nextFileName
        }

        @JvmStatic
        fun currentProcessName(): String? {
            // An empty cache counts as unset, so the file is read again on each call until a
            // non-empty line has been stored.
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }
            var reader: BufferedReader? = null
            val processName: String?
            try {
                // Reads this process's cmdline entry from procfs, and only its first line is used.
                reader = BufferedReader(FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"))
                val line = reader.readLine()
                if (!TextUtils.isEmpty(line)) {
                    cachedProcessName = line!!.trim()
                }
                // When the line is empty, this returns whatever was cached before, which may be
                // null.
                processName = cachedProcessName
            } catch (e: Throwable) {
                try {
                    Log.getStackTraceString(e)
                } finally {
                    if (reader != null) {
                        try {
                            reader.close()
                        } catch (closeError: IOException) {
                            Log.getStackTraceString(closeError)
                        }
                    }
                }
                // Any failure, including failure to open the file, returns "default" without
                // caching it, so the next call tries again.
                return "default"
            }
            try {
                // This is reached only after a successful open, so reader is non-null here. Close
                // errors are swallowed after the name is already known.
                reader!!.close()
            } catch (e: IOException) {
                Log.getStackTraceString(e)
            }
            return processName
        }

        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // For a count of 3 this appends "?,?,?". Zero or a negative count appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        val Uri.toOrigin: ValidUri?
            get() {
                // Blank components are treated like missing ones. Both scheme and host must be
                // present, so a mailto URI, which has no host, gives null.
                val scheme = scheme?.takeUnless { it.isBlank() }
                val host = host?.takeUnless { it.isBlank() }
                return if (scheme != null && host != null) {
                    ValidUri(
                        scheme,
                        host,
                    )
                } else {
                    null
                }
            }

        @JvmStatic
        fun findChildViewById(id: Int, root: View?): View? {
            // A null root or a plain View gives null, and the root is never matched against id
            // itself.
            if (root !is ViewGroup) {
                return null
            }
            val count = root.childCount
            var i = 0
            while (i < count) {
                val v: View = root.getChildAt(i)
                // findViewById searches each direct child's whole subtree. The first child in
                // index order that contains a match wins.
                val match = v.findViewById<View>(id)
                if (match != null) {
                    return match
                }
                i++
            }
            return null
        }
    }
}
