/*
 * Adapts one object to many callback interfaces, so a single instance can serve as an
 * Activity-result, ad, HTML-visitor, Firebase, Task or player-event listener. The constructor
 * stores a target and a kind. Each interface method casts target to the type it expects. Where
 * several uses share a method, it switches on kind to pick the branch. Kind and target must match
 * when the object is built, because a wrong pair fails with ClassCastException only when the
 * callback fires.
 */
package app.browser.action

import android.view.Display
import androidx.activity.result.ActivityResult
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.j0_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.r_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.LinkedListMultimap
import com.google.common.collect.s9_2
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.me.mod_browser.R
import com.me.mod_hidevideo.ui.photo.PhotoFragment
import com.me.mod_hidevideo.ui.photo.in_folder_photo.photolist.PhotoListInFolderFragment
import com.me.mod_hidevideo.ui.video.VideoListFragment
import com.me.mod_hidevideo.ui.video.in_folder_video.videolist.HideListInFolderByVideoFragment
import com.xiaojinzi.component.support.Action
import io.reactivex.rxjava3.core.SingleEmitter
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor
import java.io.IOException
import java.lang.reflect.Type

// kind selects which of the merged callbacks this instance performs on target
class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) : callback.ResultCallback, Action, util.Transform,
    NativeAd.OnNativeAdLoadedListener, NodeVisitor, events.ListenerEvent, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, OnSuccessListener<Any?> {

    /**
     * Keeps only loadData and uses kind 2, so invoke later copies its dataType into the stats
     * collector. The event time, load info, error and cancel flag are dropped.
     */
    constructor(
        eventTime: analytics.PlaybackEventTime?,
        loadInfo: source.LoadInfo?,
        loadData: source.LoadData?,
        error: IOException?,
        wasCanceled: Boolean
    ) : this(loadData, 2)

    /**
     * Drops the event time and keeps target and kind as given.
     */
    constructor(eventTime: analytics.PlaybackEventTime?, target: Any?, kind: Int) : this(target, kind)

    /**
     * Drops the event time and the time value, and uses kind 5, which makes invoke do nothing for
     * this instance.
     */
    constructor(eventTime: analytics.PlaybackEventTime?, target: Any?, time: Long) : this(target, 5)

    /**
     * Kind 18 looks up input in a LinkedListMultimap reached through target. Every other kind
     * passes input to target's for__3, so input must be a Type there.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            18 -> {
                val multimap = ((target as com.google.common.collect.catch_).throw__3 as s9_2).while__3
                        as LinkedListMultimap<Any?, Any?>
                // For a key with no entries, Guava returns an empty list rather than null.
                multimap.get(input)
            }
            else -> (target as com.google.common.reflect.protected_).for__3(input as Type)
        }
    }

    fun onDisplayChanged(display: Display?) {
        val helper = this.target as video.FrameReleaseHelper
        if (display != null) {
            // At 60 Hz, 1e9 / 60 = 16666666.67, truncated to 16666666 ns. The offset is then
            // 16666666 * 80 / 100 = 13333332 ns. Multiplying before dividing keeps the fraction
            // from being lost early.
            val vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            helper.vsyncDurationNs = vsyncDurationNs
            // offset at 80% of the vsync duration
            helper.vsyncOffsetNs = vsyncDurationNs * 80L / 100L
        } else {
            util.Logs.warnDisplayUnavailable()
            // no display to read the refresh rate from: both values unset
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun handle(provider: Provider<Any?>) {
        val credentialsProvider = this.target as FirebaseAuthCredentialsProvider
        // Passes both the credentials provider held in target and the Provider to the static
        // helper once the deferred dependency becomes available.
        FirebaseAuthCredentialsProvider.for__3(credentialsProvider, provider)
    }

    override fun head(node: Node, depth: Int) {
        // Hands each visited node and the StringBuilder held as target to Element.while__3. Only
        // entry into a node is handled here.
        Element.while__3(node, (target as StringBuilder))
    }

    override fun onResult(value: Any?) {
        when (kind) {
            // A fresh FileChooserResult wraps target for every result delivered.
            0 -> FileChooserResult(target).onActivityResult(value as ActivityResult)
            22 -> {
                PhotoFragment.onPermissionResult((this.target as PhotoFragment), value as Boolean)
            }
            23 -> {
                PhotoListInFolderFragment.onPermissionResult((this.target as PhotoListInFolderFragment), value as Boolean)
            }
            24 -> {
                VideoListFragment.onPermissionResult((this.target as VideoListFragment), value as Boolean)
            }
            else -> {
                // Every kind other than 0 and 22–24 ends up here, so value must be a Boolean and
                // target must be this fragment type.
                HideListInFolderByVideoFragment.onPermissionResult((this.target as HideListInFolderByVideoFragment), value as Boolean)
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            // Kinds 2–4 write into a PlaybackStatsCollector that arrives as the listener argument.
            2 -> {
                val stats = listener as analytics.PlaybackStatsCollector
                stats.failedLoadType = (this.target as source.LoadData).dataType
            }
            3 -> {
                val stats = listener as analytics.PlaybackStatsCollector
                stats.playerError = this.target as ExoPlaybackException
            }
            4 -> {
                val stats = listener as analytics.PlaybackStatsCollector
                // Adds rather than assigns, so counts from successive decoder reports accumulate.
                // For example, 3 and then 2 dropped buffers give 5.
                stats.droppedFrameCount += (this.target as decoder.DecoderStats).droppedBufferCount
                stats.skippedFrameCount += (this.target as decoder.DecoderStats).skippedBufferCount
            }
            5 -> {
                // this event has nothing to record
            }
            // Kinds 13–16 and any unlisted kind call a method on the j0_2 listener with target
            // cast to the type that branch needs.
            13 -> {
                (listener as j0_2).final__3(this.target as r_2)
            }
            14 -> {
                (listener as j0_2).class__3(this.target as playerstate.StateChange)
            }
            15 -> {
                (listener as j0_2).finally__3(this.target as playerinfo.InfoChange)
            }
            16 -> {
                (listener as j0_2).final__3((this.target as com.google.android.exoplayer2.finally__2).const__3.n)
            }
            else -> {
                (listener as j0_2).throw__3(this.target as Metadata)
            }
        }
    }

    /**
     * Builds a new DownloadProbe around target on each call and hands it the emitter.
     */
    fun enqueueDownload(emitter: SingleEmitter<download.DownloadStatus>) = DownloadProbe(target).enqueueDownload(emitter)

    override fun onNativeAdLoaded(ad: NativeAd) {
        // A new NativeAdLoadedListener wraps the view holder for each loaded ad.
        nativead.NativeAdLoadedListener(this.target as nativead.NativeAdViewHolder).onNativeAdLoaded(ad)
    }

    override fun onSuccess(result: Any?) {
        // Every kind forwards result unchanged to the SuccessCallback held in target.
        when (kind) {
            27 -> {
                (this.target as credential.SuccessCallback).invoke(result)
            }
            28 -> {
                (this.target as credential.SuccessCallback).invoke(result)
            }
            else -> {
                (this.target as credential.SuccessCallback).invoke(result)
            }
        }
    }

    override fun run() {
        val mod = (this.target as ActivityTransition)
        // Android applies this to the transition right after the latest startActivity or finish
        // call, so run must follow one of those to have an effect.
        mod.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_out_scale)
    }

    override fun then(task: Task<Any?>): Any? {
        // Whatever Transaction.if__3 returns for this task becomes the continuation's result.
        return Transaction.if__3(target as Transaction, task)
    }
}
