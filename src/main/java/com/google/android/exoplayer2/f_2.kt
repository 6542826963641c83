/*
 * Implements one object that can stand in for many different callback interfaces, with the integer
 * const__3 choosing the branch inside extract, then and new__3. The largest part, new__3, turns a
 * Bundle back into one of many objects: it reads each value by a key constant held on the target
 * class, substitutes a default, a null or an empty collection when a key is absent, and hands the
 * values to a builder or constructor. Several branches decode nested bundles through other static
 * decoders, and the stream-key branch builds a fresh f_2(3), so new__3 is reentered on a new
 * instance for each list element. The remaining overrides ignore const__3 and forward to a single
 * static call or a single method on the cast argument.
 */
package com.google.android.exoplayer2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import adapter.ItemAdapter
import adapter.OnItemChildClickListener
import adapter.OnItemChildLongClickListener
import checks.Checks
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.TreeBasedTable
import com.google.common.reflect.instanceof__2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.me.mod_hidevideo.ui.video.in_folder_video.videoplay.PreviewVideoFragment
import com.me.mod_notepad.preview.NullFallback
import mapping.Mapper
import period.PeriodExtras
import rpc.StreamCall
import source.SourceHolder
import source.TrackSet
import strings.StringConcat

import java.util.Arrays
import java.util.Objects
import java.util.UUID

/**
 * Shared implementation of several callbacks; [const__3] selects the behaviour of each method.
 */
class f_2(@JvmField val const__3: Int) : else__2, Mapper, LibraryVersionComponent.VersionExtractor<Any?>,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>, Continuation<Any?, Any?>, Listener<Any?>,
    OnSuccessListener<Any?>, OnItemChildClickListener, OnItemChildLongClickListener {

    /**
     * Ignores const__3; the input must be a Map or the cast throws ClassCastException, and the
     * result is whatever TreeBasedTable.if__3 returns.
     */
    override fun apply(input: Any?): Any? {
        return TreeBasedTable.if__3(input as Map<*, *>)
    }

    /**
     * Casts to Context first, so a non-Context input fails with ClassCastException before any
     * branch runs. Only 16, 17 and 18 are matched; every other const__3, including 0 or 19, falls
     * through to FirebaseCommonRegistrar.if__3.
     */
    override fun extract(input: Any?): String {
        val context = input as Context
        return when (const__3) {
            16 -> {
                FirebaseCommonRegistrar.new__3(context)
            }
            17 -> {
                FirebaseCommonRegistrar.for__3(context)
            }
            18 -> {
                FirebaseCommonRegistrar.try__2(context)
            }
            else -> {
                FirebaseCommonRegistrar.if__3(context)
            }
        }
    }

    /**
     * Continuation step chosen by const__3: 21, 22 and 24 have their own targets, while 23 or any
     * other value goes to Util.case__3; the task is passed on unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (const__3) {
            21 -> {
                FirebaseAppCheckTokenProvider.new__3(task)
            }
            22 -> {
                FirestoreClient.this__3(task)
            }
            24 -> {
                Transaction.for__3(task)
            }
            else -> {
                Util.case__3(task)
            }
        }
    }

    /**
     * Forwards every child click, unchanged, to the static handler on PreviewVideoFragment;
     * const__3 plays no part.
     */
    override fun onItemChildClick(adapter: ItemAdapter, view: View, position: Int) {
        PreviewVideoFragment.handleItemChildClick(adapter, view, position)
    }

    /**
     * Always reports false, whatever the adapter, view or position.
     */
    override fun onItemChildLongClick(adapter: ItemAdapter, view: View, position: Int): Boolean {
        return false
    }

    /**
     * The success value must be a StreamCall; halfClose is invoked on it and nothing is returned.
     */
    override fun onSuccess(value: Any?) {
        (value as StreamCall).halfClose()
    }

    /**
     * Expects a String value, which is handed to FirestoreClient.final__3; a non-String throws
     * ClassCastException.
     */
    override fun onValue(value: Any?) {
        FirestoreClient.final__3(value as String)
    }

    /**
     * Translates each key through the static ImmutableSortedMap.Builder.if__3 without regard to
     * const__3.
     */
    override fun translate(key: Any?): Any? {
        return ImmutableSortedMap.Builder.if__3(key)
    }

    /**
     * Not an override; the argument must be a SourceHolder, whose source is released.
     */
    fun try__2(holder: Any?) {
        (holder as SourceHolder).source.release()
    }

    /**
     * Decodes a Bundle into a goto__2 chosen by const__3: 0 through 13 each build a different
     * type, and every other value, negative ones included, takes the final branch. Branches differ
     * in how they treat missing keys: some use !! or Objects.requireNonNull and throw
     * NullPointerException, others fall back to defaults, nulls or empty collections.
     */
    override fun new__3(bundle: Bundle): goto__2 {
        return when (const__3) {
            0 -> {
                // The id is mandatory: a missing string throws NullPointerException at !!, and a
                // malformed one makes UUID.fromString throw IllegalArgumentException.
                val idString = bundle.getString(h_2.return__3)
                val id = UUID.fromString(idString!!)
                val uri: Uri? = bundle.getParcelable(h_2.static__3)

                // A missing nested bundle is replaced by Bundle.EMPTY, which the identity check
                // below turns into an empty map.
                val keysBundle = bundle.getBundle(h_2.switch__3) ?: Bundle.EMPTY
                val keys: ImmutableMap<String, String> =
                    if (keysBundle === Bundle.EMPTY) {
                        ImmutableMap.of()
                    } else {
                        val map1: MutableMap<String, String> = HashMap()
                        if (keysBundle !== Bundle.EMPTY) {
                            // Only entries whose value reads back as a non-null String are kept;
                            // for example a holding "x" and b holding an int give the map {a=x}.
                            for (key in keysBundle.keySet()) {
                                val value = keysBundle.getString(key)
                                if (value != null) {
                                    map1[key] = value
                                }
                            }
                        }
                        ImmutableMap.copyOf(map1)
                    }

                val isLive = bundle.getBoolean(h_2.throws__3, false)
                val isCacheIgnored = bundle.getBoolean(h_2.default__3, false)
                val addCustomValuesToCacheKey =
                    bundle.getBoolean(h_2.extends__3, false)
                // An absent list becomes an empty ArrayList, so the copy below yields an empty
                // ImmutableList rather than failing.
                val requestDataRanges =
                    bundle.getIntegerArrayList(h_2.finally__3) ?: ArrayList()
                val requestDataRangePairs = ImmutableList.copyOf(requestDataRanges)
                val postBody: ByteArray? = bundle.getByteArray(h_2.package__3)
                val builder = g_2(0)
                builder.if__3 = id
                builder.new__3 = ImmutableMap.of()
                builder.goto__3 = ImmutableList.of()
                builder.for__3 = uri
                builder.new__3 = ImmutableMap.copyOf(keys)
                builder.try__2 = isLive
                builder.else__3 = addCustomValuesToCacheKey
                builder.case__3 = isCacheIgnored
                builder.goto__3 = ImmutableList.copyOf(requestDataRangePairs)
                // Arrays.copyOf gives the builder its own array, so later changes to the bundle's
                // array do not reach it; an absent body stays null.
                builder.this__3 = if (postBody != null) Arrays.copyOf(postBody, postBody.size) else null
                h_2(builder)
            }
            // Reads five values; each absent key takes the default written here, so an empty
            // bundle produces an object made only of those defaults.
            1 -> j_2(
                bundle.getLong(j_2.native__3, -9223372036854775807L),
                bundle.getLong(j_2.public__3, -9223372036854775807L),
                bundle.getLong(j_2.return__3, -9223372036854775807L),
                bundle.getFloat(j_2.static__3, -3.4028235E38f),
                bundle.getFloat(j_2.switch__3, -3.4028235E38f)
            )
            2 -> {
                // The nested configuration is optional: without it the value is null, otherwise
                // the static decoder h_2.private__3 rebuilds it from the nested bundle.
                val liveConfigurationBundle =
                    bundle.getBundle(k_2.switch__3)
                val mediaMetadata: h_2? =
                    if (liveConfigurationBundle == null) null else h_2.private__3
                        .new__3(
                            liveConfigurationBundle
                        ) as h_2
                val drmConfigurationBundle =
                    bundle.getBundle(k_2.throws__3)
                val drmConfiguration: b_2? =
                    if (drmConfigurationBundle != null) b_2.super__3
                        .new__3(
                            drmConfigurationBundle
                        ) as b_2 else null
                // Each stream-key bundle is decoded through a new f_2(3), which runs branch 3 of
                // this same method; an absent list gives an empty ImmutableList.
                val streamKeys = bundle.getParcelableArrayList<Bundle>(k_2.default__3)
                val streamKeysList =
                    if (streamKeys == null
                    ) ImmutableList.of()
                    else Checks.fromBundleList(
                        f_2(3),
                        streamKeys
                    )
                val subtitleConfigurations = bundle.getParcelableArrayList<Bundle>(
                    k_2.finally__3
                )
                val subtitleConfigurationList =
                    if (subtitleConfigurations == null
                    ) ImmutableList.of()
                    else Checks.fromBundleList(
                        o_2.finally__3,
                        subtitleConfigurations
                    )
                // The Uri is the one required field of this branch; Objects.requireNonNull throws
                // NullPointerException when it is missing.
                val uri = Objects
                    .requireNonNull(bundle.getParcelable<Uri>(k_2.return__3))
                k_2(
                    uri,
                    bundle.getString(k_2.static__3),
                    mediaMetadata,
                    drmConfiguration,
                    streamKeysList,
                    bundle.getString(k_2.extends__3),
                    subtitleConfigurationList,
                    null
                )
            }
            // Three ints, each 0 when absent; for example a bundle with only throw__3 set to 2
            // gives StreamKey(2, 0, 0).
            3 -> StreamKey(
                bundle.getInt(StreamKey.throw__3, 0),
                bundle.getInt(StreamKey.while__3, 0),
                bundle.getInt(StreamKey.import__3, 0)
            )
            // All three builder fields may end up null, since getParcelable, getString and
            // getBundle return null for absent keys.
            4 -> {
                val builder = instanceof__2(12, false)
                builder.super__3 = bundle.getParcelable<Uri>(l.throw__3)
                builder.final__3 = bundle.getString(l.while__3)
                builder.throw__3 = bundle.getBundle(l.import__3)
                l(builder)
            }
            5 -> {
                // The Uri must be present or !! throws; the two int flags default to 0 and the
                // strings to null.
                val uri = bundle.getParcelable<Uri>(o_2.public__3)!!
                val mimeType = bundle.getString(o_2.return__3)
                val language = bundle.getString(o_2.static__3)
                val selectionFlags = bundle.getInt(o_2.switch__3, 0)
                val roleFlags = bundle.getInt(o_2.throws__3, 0)
                val label = bundle.getString(o_2.default__3)
                val id = bundle.getString(o_2.extends__3)
                val builder = n_2()
                builder.if__3 = uri
                builder.for__3 = mimeType
                builder.new__3 = language
                builder.try__2 = selectionFlags
                builder.case__3 = roleFlags
                builder.else__3 = label
                builder.goto__3 = id
                o_2(builder)
            }
            6 -> {
                val builder = q_2()
                builder.if__3 = bundle.getCharSequence(r_2.i)
                builder.for__3 = bundle.getCharSequence(r_2.j)
                builder.new__3 = bundle.getCharSequence(r_2.k)
                builder.try__2 = bundle.getCharSequence(r_2.l)
                builder.case__3 = bundle.getCharSequence(r_2.m)
                builder.else__3 = bundle.getCharSequence(r_2.n)
                builder.goto__3 = bundle.getCharSequence(r_2.o)
                val artworkData = bundle.getByteArray(r_2.r)
                // The artwork type is null rather than 0 when its key is absent, and the byte
                // array is cloned so the builder holds its own copy.
                val artworkDataType =
                    if (bundle.containsKey(r_2.K)) bundle.getInt(r_2.K) else null
                builder.catch__2 = artworkData?.clone()
                builder.class__3 = artworkDataType
                builder.const__3 = bundle.getParcelable<Uri>(r_2.s)
                builder.default__3 = bundle.getCharSequence(r_2.D)
                builder.extends__3 = bundle.getCharSequence(r_2.E)
                builder.finally__3 = bundle.getCharSequence(r_2.F)
                builder.abstract__3 = bundle.getCharSequence(r_2.I)
                builder.continue__3 = bundle.getCharSequence(r_2.J)
                builder.strictfp__3 = bundle.getCharSequence(r_2.L)
                builder.interface__3 = bundle.getBundle(r_2.O)
                // From here each value is applied only when its key exists, because getInt and
                // getBoolean would otherwise return 0 or false and overwrite whatever the builder
                // already holds.
                if (bundle.containsKey(r_2.p)) {
                    // A key mapped to a null bundle is skipped as well, so the field stays unset
                    // in both cases.
                    val ratingBundle = bundle.getBundle(r_2.p)
                    if (ratingBundle != null) {
                        builder.this__3 = r0_2.final__3.new__3(ratingBundle) as r0_2
                    }
                }
                if (bundle.containsKey(r_2.q)) {
                    val userRatingBundle = bundle.getBundle(r_2.q)
                    if (userRatingBundle != null) {
                        builder.break__3 = r0_2.final__3.new__3(userRatingBundle) as r0_2
                    }
                }
                if (bundle.containsKey(r_2.t)) {
                    builder.final__3 = bundle.getInt(r_2.t)
                }
                if (bundle.containsKey(r_2.u)) {
                    builder.super__3 = bundle.getInt(r_2.u)
                }
                if (bundle.containsKey(r_2.v)) {
                    builder.throw__3 = bundle.getInt(r_2.v)
                }
                if (bundle.containsKey(r_2.N)) {
                    builder.while__3 = bundle.getBoolean(r_2.N)
                }
                if (bundle.containsKey(r_2.w)) {
                    builder.import__3 = bundle.getBoolean(r_2.w)
                }
                if (bundle.containsKey(r_2.x)) {
                    builder.native__3 = bundle.getInt(r_2.x)
                }
                if (bundle.containsKey(r_2.y)) {
                    builder.public__3 = bundle.getInt(r_2.y)
                }
                if (bundle.containsKey(r_2.z)) {
                    builder.return__3 = bundle.getInt(r_2.z)
                }
                if (bundle.containsKey(r_2.A)) {
                    builder.static__3 = bundle.getInt(r_2.A)
                }
                if (bundle.containsKey(r_2.B)) {
                    builder.switch__3 = bundle.getInt(r_2.B)
                }
                if (bundle.containsKey(r_2.C)) {
                    builder.throws__3 = bundle.getInt(r_2.C)
                }
                if (bundle.containsKey(r_2.G)) {
                    builder.package__3 = bundle.getInt(r_2.G)
                }
                if (bundle.containsKey(r_2.H)) {
                    builder.private__3 = bundle.getInt(r_2.H)
                }
                if (bundle.containsKey(r_2.M)) {
                    builder.volatile__3 = bundle.getInt(r_2.M)
                }
                r_2(builder)
            }
            // Branches 7, 10 and 11 each pass Checks.checkArgument whether the type int under
            // r0_2.const__3 equals 1, 2 or 3, the same codes branch 9 uses to choose e0_2, u0_2
            // and v0_2.
            7 -> {
                Checks.checkArgument(
                    bundle.getInt(
                        r0_2.const__3,
                        -1
                    ) == 1
                )
                // -1 doubles as the absent marker: a missing rating, or one stored as exactly -1,
                // selects the no-argument constructor.
                val rating = bundle.getFloat(e0_2.throw__3, -1f)
                if (rating == -1f) e0_2() else
                    e0_2(rating)
            }
            // The whole bundle is passed unread to the PlaybackException constructor.
            8 -> PlaybackException(
                bundle
            )
            9 -> {
                // Dispatches on the stored type code to the matching static decoder, passing the
                // same bundle; for example code 2 sends it to u0_2.native__3, while a missing key
                // reads as -1 and reaches the exception.
                val ratingType = bundle.getInt(r0_2.const__3, -1)
                when (ratingType) {
                    0 -> a_2.native__3.new__3(
                        bundle
                    )
                    1 -> e0_2.while__3.new__3(
                        bundle
                    )
                    2 -> u0_2.native__3.new__3(
                        bundle
                    )
                    3 -> v0_2.native__3.new__3(
                        bundle
                    )
                    else -> throw IllegalArgumentException(StringConcat.concat(ratingType, "Unknown RatingType: "))
                }
            }
            10 -> {
                Checks.checkArgument(
                    bundle.getInt(
                        r0_2.const__3,
                        -1
                    ) == 2
                )
                // maxStars defaults to 5; for example type 2, no star count and rating 3.5 builds
                // u0_2(5, 3.5f), while a missing rating gives u0_2(5).
                val maxStars = bundle.getInt(u0_2.while__3, 5)
                val rating = bundle.getFloat(u0_2.import__3, -1f)
                if (rating == -1f) u0_2(maxStars) else
                    u0_2(maxStars, rating)
            }
            11 -> {
                Checks.checkArgument(
                    bundle.getInt(
                        r0_2.const__3,
                        -1
                    ) == 3
                )
                // The while__3 flag decides whether import__3 is read at all; when it is false or
                // absent the no-argument constructor is used.
                if (
                    bundle.getBoolean(
                        v0_2.while__3,
                        false
                    )
                ) v0_2(
                    bundle.getBoolean(
                        v0_2.import__3,
                        false
                    )
                ) else
                    v0_2()
            }
            12 -> {
                val index = bundle.getInt(x0_2.public__3, 0)
                val duration = bundle.getLong(x0_2.return__3, -9223372036854775807L)
                val position = bundle.getLong(x0_2.static__3, 0L)
                val isPlaceholder = bundle.getBoolean(x0_2.switch__3, false)
                val extrasBundle = bundle.getBundle(x0_2.throws__3)
                // Absent scalar values take the defaults written above, and extras fall back to
                // PeriodExtras.DEFAULT when the nested bundle is missing.
                val extras = if (extrasBundle != null) PeriodExtras.CREATOR.new__3(extrasBundle) as PeriodExtras
                else PeriodExtras.DEFAULT
                val period = x0_2()
                // The object is created empty and then filled by break__3, whose first two
                // arguments are always null here.
                period.break__3(null, null, index, duration, position, extras, isPlaceholder)
                period
            }
            13 -> {
                val mediaItemBundle = bundle.getBundle(y0_2.volatile__3)
                // A missing media bundle falls back to the static p_2.native__3 instead of null,
                // whereas the live configuration below stays null when absent.
                val mediaItem = if (mediaItemBundle != null) p_2.extends__3.new__3(mediaItemBundle) as p_2
                else p_2.native__3
                val presentationStart = bundle.getLong(y0_2.interface__3, -9223372036854775807L)
                val windowStart = bundle.getLong(y0_2.protected__2, -9223372036854775807L)
                val epochOffset = bundle.getLong(y0_2.transient__3, -9223372036854775807L)
                val isSeekable = bundle.getBoolean(y0_2.implements__3, false)
                val isDynamic = bundle.getBoolean(y0_2.instanceof__3, false)
                val liveConfigurationBundle = bundle.getBundle(y0_2.synchronized__3)
                val liveConfiguration = if (liveConfigurationBundle != null)
                    j_2.throws__3.new__3(liveConfigurationBundle) as j_2 else null
                val isPlaceholder = bundle.getBoolean(y0_2.a, false)
                val defaultPosition = bundle.getLong(y0_2.b, 0L)
                val duration = bundle.getLong(y0_2.c, -9223372036854775807L)
                val firstIndex = bundle.getInt(y0_2.d, 0)
                val lastIndex = bundle.getInt(y0_2.e, 0)
                val positionInFirst = bundle.getLong(y0_2.f, 0L)
                val window = y0_2()
                // The first argument is always the static y0_2.continue__3 and the third is always
                // null.
                window.for__3(
                    y0_2.continue__3, mediaItem, null, presentationStart, windowStart, epochOffset,
                    isSeekable, isDynamic, liveConfiguration, defaultPosition, duration, firstIndex, lastIndex,
                    positionInFirst
                )
                // isPlaceholder is not among the arguments of for__3, so it is assigned on the
                // object afterwards.
                window.throws__3 = isPlaceholder
                window
            }
            else -> {
                // Reached for const__3 of 14 or more and for negative values. The track-set bundle
                // is required, so !! throws when it is missing.
                val creator = TrackSet.CREATOR
                val trackSetBundle = bundle.getBundle(a1_2.import__3)!!
                val trackSet = creator.new__3(trackSetBundle) as TrackSet
                val intArray = bundle.getIntArray(a1_2.native__3)
                // The decoded track set's length sizes the fallback arrays; with a length of 3,
                // absent arrays become [0, 0, 0] and [false, false, false] before being handed to
                // a1_2.
                val length = trackSet.length
                val ints = NullFallback.orElse(intArray, IntArray(length)) as IntArray
                val flags = NullFallback.orElse(bundle.getBooleanArray(a1_2.public__3),
                    BooleanArray(length)) as BooleanArray
                val flag = bundle.getBoolean(a1_2.return__3, false)
                a1_2(trackSet, flag, ints, flags)
            }
        }
    }
}
