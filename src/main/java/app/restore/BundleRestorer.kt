/*
 * Rebuilds media objects from Bundles, loads extractor constructors by reflection, casts player
 * events, configures a DrawerLayout from a view state, and shows two permission dialogs. One
 * integer, kind, picks the branch in both createExtractor and new__3, so each instance restores a
 * single type: 0 a track group, 1 an array of track groups, 3 a set of ad groups, 4 one ad group,
 * 12 a cue, and any other value a track selection. Lists inside a Bundle are rebuilt element by
 * element, either through BundleListUtil or through another creator's new__3.
 */
package app.restore

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.ads.AdGroupBundle
import app.ads.AdGroupsBundle
import app.cue.CueBundle
import app.event.PlayerEvent
import app.extractor.ExtractorProvider
import app.media.Extractor
import app.serializer.BundleSerializer
import app.track.TrackSelectionBundle
import app.util.BundleListUtil
import app.view.ViewBinder
import app.view.ViewState
import app.collect.IntArrayList
import com.google.android.exoplayer2.else__2
import com.google.android.exoplayer2.goto__2
import com.google.android.exoplayer2.synchronized__2
import com.google.common.collect.ImmutableList
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import firestore.model.AdClickTracker
import app.permission.AdRequestCallback
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Collections

class BundleRestorer(
    @JvmField val kind: Int
) : else__2, ExtractorProvider,
    BundleSerializer, ViewBinder {


    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Kind 5 first calls the static isAvailable method reflectively with a null receiver and
     * returns null unless the result is exactly true; only then does it return the constructor
     * that takes one int. Any other kind returns the no-argument constructor of the other
     * extractor class. Missing classes or methods throw out of here, and asSubclass throws if the
     * loaded class is not an Extractor.
     */
    fun createExtractor(): Constructor<*>? {
        when (this.kind) {
            5 -> {
                return Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
                    .let {
                        if (it != true)
                            return null
                        val clazz = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                            .asSubclass(Extractor::class.java)
                            .getConstructor(Integer.TYPE)
                        return clazz as Constructor<*>
                    }
            }
            else -> {
                val clazz = Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java)
                    .getConstructor()
                return clazz as Constructor<*>?
            }
        }
    }

    /**
     * A cast only: null passes through, and any value that is not a PlayerEvent throws
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        return value as PlayerEvent?
    }

    override fun release() {}

    /**
     * The view must be a DrawerLayout or the cast throws. The view state is stored on the layout
     * along with whether the holder's config priority is positive. The layout then skips drawing
     * only when that priority is not positive and it has no background, and requestLayout applies
     * the change.
     */
    override fun bind(view: View, viewState: ViewState): ViewState? {
        val drawerLayout  =  view as DrawerLayout
        val holder = viewState.holder
        val hasPriority = holder.getConfig().priority > 0
        drawerLayout.instanceof__3 = viewState
        drawerLayout.synchronized__3 = hasPriority
        drawerLayout.setWillNotDraw(!hasPriority && drawerLayout.background == null)
        drawerLayout.requestLayout()
        return holder.createState()
    }

    companion object {
        /**
         * Shows the general permission prompt through the callback's dialog host with the flag set
         * to true, passing the denied list and three resource strings, then clears
         * AdClickTracker.pending once show returns.
         */
        @JvmStatic
        fun showPermissionDialog(scope: AdRequestCallback, deniedList: List<*>){
            val message = ViewHelper.getString(R.string.permission)
            val positiveText = ViewHelper.getString(R.string.allow)
            val negativeText = ViewHelper.getString(R.string.Deny)

            scope.dialogHost.show(
                scope.activity,
                true,
                deniedList,
                message,
                positiveText,
                negativeText
            )
            AdClickTracker.pending = false

        }
        /**
         * Same flow with the storage and settings strings and the flag set to false; instead of
         * clearing pending, it stamps lastShownAt with the current wall-clock time in
         * milliseconds.
         */
        @JvmStatic
        fun showStoragePermissionDialog(
            scope: AdRequestCallback,
            deniedList: java.util.ArrayList<Any>,
        ){
            val message = ViewHelper.getString(R.string.Please_grant_the_required_storage_permissions)
            val positiveText = ViewHelper.getString(R.string.Go_to_Settings)
            val negativeText = ViewHelper.getString(R.string.cancel)

            scope.dialogHost.show(
                scope.activity,
                false,
                deniedList,
                message,
                positiveText,
                negativeText
            )
            AdClickTracker.lastShownAt = System.currentTimeMillis()
        }
    }

    /**
     * Every branch builds its result only from the given Bundle, and which branch runs is fixed by
     * kind, not by anything inside the Bundle.
     */
    override fun new__3(bundle: Bundle): goto__2 {
        when (this.kind) {
            0 ->  {
                val tracks: List<synchronized__2>
                val bundleArrayList = bundle.getParcelableArrayList<Bundle>(TrackGroupBundle.FIELD_TRACKS)
                // A missing track list becomes an immutable empty list and a missing id becomes an
                // empty one, so neither key is required.
                if (bundleArrayList == null) {
                    tracks = ImmutableList.of()
                } else {
                    tracks = BundleListUtil.fromBundleList(synchronized__2.O, bundleArrayList)
                }
                val string = bundle.getString(TrackGroupBundle.FIELD_ID, "")
                return TrackGroupBundle(
                    string,
                    tracks.toTypedArray()
                )
            }


            1 ->  {
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(TrackGroupArrayBundle.FIELD_TRACK_GROUPS)
                // Without the group list the no-argument constructor is used; otherwise each
                // nested Bundle is restored by the track group creator in list order.
                return if (parcelableArrayList == null) TrackGroupArrayBundle()
                else {
                    TrackGroupArrayBundle(
                        BundleListUtil
                            .fromBundleList(TrackGroupBundle.CREATOR, parcelableArrayList)
                            .toTypedArray()
                    )
                }

            }
            3 ->  {
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(AdGroupsBundle.FIELD_AD_GROUPS)
                // Each nested Bundle goes through the ad group creator and is cast to
                // AdGroupBundle; the array keeps the list's size and order, and a missing list
                // gives a zero-length array.
                val adGroupArray = if (parcelableArrayList == null) {
                    emptyArray<AdGroupBundle>()
                } else {
                    Array(parcelableArrayList.size) { it ->
                        AdGroupBundle.CREATOR.new__3(parcelableArrayList[it]) as AdGroupBundle
                    }
                }
                // Missing scalars take the defaults given in these calls: a resume position of 0,
                // the supplied constant for content duration, and a removed-group count of 0.
                val j = bundle.getLong(AdGroupsBundle.FIELD_CONTENT_RESUME_POSITION_US, 0L)
                val j2 = bundle.getLong(
                    AdGroupsBundle.FIELD_CONTENT_DURATION_US,
                    -9223372036854775807L
                )
                val i = bundle.getInt(AdGroupsBundle.FIELD_REMOVED_AD_GROUP_COUNT, 0)

                return AdGroupsBundle(
                    adGroupArray, j, j2, i
                )
            }
            4 ->  {
                // Unlike the other branches, these reads have no presence checks, so absent
                // numbers come back as 0 and an absent placeholder flag as false. The three arrays
                // are not checked against count or against each other; a missing one is only
                // replaced by a zero-length array below.
                val timeUs = bundle.getLong(AdGroupBundle.FIELD_TIME_US)
                val count = bundle.getInt(AdGroupBundle.FIELD_COUNT)
                val contentType   = bundle.getInt(AdGroupBundle.FIELD_CONTENT_TYPE)
                val parcelableArrayList = bundle.getParcelableArrayList<Uri>(AdGroupBundle.FIELD_URIS)
                val intArray = bundle.getIntArray(AdGroupBundle.FIELD_STATES)
                val longArray = bundle.getLongArray(AdGroupBundle.FIELD_DURATIONS_US)
                val contentDurationUs = bundle.getLong(AdGroupBundle.FIELD_CONTENT_DURATION_US)
                val isPlaceholder = bundle.getBoolean(AdGroupBundle.FIELD_IS_PLACEHOLDER)
                return AdGroupBundle(
                    timeUs,count,contentType,
                    intArray ?: IntArray(0),
                    parcelableArrayList?.toTypedArray() ?: arrayOf<Uri>() ,
                    longArray ?: LongArray(0),
                        contentDurationUs,
                    isPlaceholder
                )
            }
            12 ->   {
                val text: CharSequence? = bundle.getCharSequence(CueBundle.FIELD_TEXT)
                val textAlignment: Layout.Alignment? = bundle.getSerializable(CueBundle.FIELD_TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment: Layout.Alignment? = bundle.getSerializable(CueBundle.FIELD_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                val bitmap: Bitmap? = bundle.getParcelable<Bitmap>(CueBundle.FIELD_BITMAP)
                // Line and its type are read only as a pair: if either key is missing, both take
                // the fallbacks. For example, a Bundle holding only the line value still yields
                // the fallback float and Int.MIN_VALUE. Text size and its type follow the same
                // pairing further down.
                var line: Float
                var lineType: Int
                if(bundle.containsKey(CueBundle.FIELD_LINE)){
                    if(bundle.containsKey(CueBundle.FIELD_LINE_TYPE)){
                        line = bundle.getFloat(CueBundle.FIELD_LINE)
                        lineType = bundle.getInt(CueBundle.FIELD_LINE_TYPE)
                    }else{
                        line = -3.4028235E38.toFloat()
                        lineType = Int.MIN_VALUE
                    }
                }else{
                    line = -3.4028235E38.toFloat()
                    lineType = Int.MIN_VALUE
                }

                // The remaining fields are read one key at a time, each with its own fallback when
                // its key is absent.
                val lineAnchor: Int = if (bundle.containsKey(CueBundle.FIELD_POSITION_ANCHOR)) {
                    bundle.getInt(CueBundle.FIELD_POSITION_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }

                val position: Float = if (bundle.containsKey(CueBundle.FIELD_POSITION)) {
                    bundle.getFloat(CueBundle.FIELD_POSITION)
                } else {
                    -3.4028235E38.toFloat()
                }

                val positionAnchor: Int = if (bundle.containsKey(CueBundle.FIELD_TEXT_ANCHOR)) {
                    bundle.getInt(CueBundle.FIELD_TEXT_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }

                var textSize: Float
                var textSizeType: Int
                if(bundle.containsKey(CueBundle.FIELD_TEXT_SIZE)){
                    if(bundle.containsKey(CueBundle.FIELD_TEXT_SIZE_TYPE)){
                        textSize = bundle.getFloat(CueBundle.FIELD_TEXT_SIZE)
                        textSizeType= bundle.getInt(CueBundle.FIELD_TEXT_SIZE_TYPE)
                    }else{
                        textSize = -3.4028235E38.toFloat()
                        textSizeType = Int.MIN_VALUE
                    }
                }else{
                    textSize = -3.4028235E38.toFloat()
                    textSizeType = Int.MIN_VALUE
                }


                val size: Float = if (bundle.containsKey(CueBundle.FIELD_VERTICAL)) {
                    bundle.getFloat(CueBundle.FIELD_VERTICAL)
                } else {
                    -3.4028235E38.toFloat()
                }

                val shearDegrees: Float = if (bundle.containsKey(CueBundle.FIELD_SHEAR_DEGREES)) {
                    bundle.getFloat(CueBundle.FIELD_SHEAR_DEGREES)
                } else {
                    -3.4028235E38.toFloat()
                }

                val textColorSet = bundle.containsKey(CueBundle.FIELD_VERTICAL_TYPE)
                // Presence of this key is held in textColorSet because the flag computed next also
                // requires it.
                val textColor: Int = if (textColorSet) {
                    bundle.getInt(CueBundle.FIELD_VERTICAL_TYPE)
                } else {
                    -16777216
                }

                // only counts as set when a color value is present as well
                val size2: Boolean = bundle.getBoolean(CueBundle.FIELD_WINDOW_COLOR_SET, false) && textColorSet

                val color: Int = if (bundle.containsKey(CueBundle.FIELD_WINDOW_COLOR)) {
                    bundle.getInt(CueBundle.FIELD_WINDOW_COLOR)
                } else {
                    Int.MIN_VALUE
                }

                // This is the only float that falls back to 0 instead of the shared negative
                // fallback used above.
                val textSize4: Float =
                    if (bundle.containsKey(CueBundle.FIELD_CELL_LINE_HEIGHT)) {
                        bundle.getFloat(CueBundle.FIELD_CELL_LINE_HEIGHT)
                    } else {
                        0f
                    }
                // Arguments are positional, so this order must match the CueBundle constructor;
                // the size type is passed before the size.
                return CueBundle(
                    text,
                    textAlignment,
                    multiRowAlignment,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    shearDegrees,
                    size2,
                    textColor,
                    color,
                    textSize4
                )
            }
            else ->  {
                // Both the nested track group Bundle and the index array are required, and the !!
                // operators throw NullPointerException when either key is missing. Empty indices
                // map to an empty list; otherwise an IntArrayList covers the whole array, so [2,
                // 5] gives IntArrayList(trackIndices, 0, 2).
                val trackGroup = TrackGroupBundle.CREATOR.new__3(bundle.getBundle(TrackSelectionBundle.FIELD_TRACK_GROUP)!!) as TrackGroupBundle
                val trackIndices = bundle.getIntArray(TrackSelectionBundle.FIELD_TRACK_INDICES)!!
                return TrackSelectionBundle(
                    trackGroup,
                    if (trackIndices.isEmpty()) Collections.emptyList<Int>()
                    else IntArrayList(trackIndices, 0, trackIndices.size)
                )
            }
        }
    }


}
