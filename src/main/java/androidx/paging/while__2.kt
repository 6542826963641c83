/*
 * Lets one collector class serve many purposes: the kind fixed at construction picks the branch in
 * emit, and the target object is cast to whatever type that branch needs. Most branches build a
 * small collector around the target and delegate to it, or pass the value into a channel. Kind 4
 * applies a window layout feature to a sliding pane with an animated bounds change. Kind and
 * target must be paired correctly, because a mismatch throws ClassCastException on the first
 * emitted value.
 */
package androidx.paging

import action.IndexedHandler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import anim.DelayedTransitions
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import ui.action.ViewClickHandler
import com.example.mod_setting.language.LanguageActivity
import com.me.lib_room.entity.NotepadInfo
import com.me.mod_disguise.DisguiseActivity
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.ui.base.file_list.BaseHideFragment
import com.me.mod_notepad.databinding.ActivityEditNotepadBinding
import com.me.mod_notepad.edit.EditNotepadActivity
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_surface.calculator.CalculatorActivity
import com.almevio.framework.databinding.DialogLottieMoveAnimalLayoutBinding
import com.almevio.framework.databinding.DialogResetPasswordBinding
import common.AcPauseListener
import common.ForwardHolder
import app.dialogs.ConfirmDialog
import app.fileselection.adapter.FileGridAdapter
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector
import app.launcher.LauncherAdapter
import app.folder.dialog.FolderDialog
import pipe.ProducerImpl
import pipe.ProducerSource
import pipe.SendTarget
import pipe.UnitSink
import preview.PreviewAdapter
import app.process.FileProcessingDialog
import app.process.ProcessingDialogState
import app.process.ProgressEvents
import com.almevio.framework.base.DialogPosition
import toast.ToastUtil
import app.ui.DebugLog
import outline.RoundedOutlineProvider

/**
 * Collector whose behaviour is chosen by [const__3]; [final__3] is the object each branch works on.
 */
class while__2(target: Any?, kind: Int) : FlowCollector<Any?> {

    /**
     * Branch selector: 0 to 16 each have their own case, and any other value, including a negative
     * one, reaches the language-list branch.
     */
    @JvmField
    val const__3: Int = kind

    /**
     * The helper methods for__3, if__3 and new__3 cast this field again rather than taking the
     * target as an argument.
     */
    @JvmField
    val final__3: Any? = target

    /** Forwards every emitted value into [channel]. */
    constructor(channel: SendTarget) : this(channel, 1)

    /** Dispatches the given value depending on [const__3]. */
    override suspend fun emit(value: Any?) {
        val target = final__3
        when (const__3) {
            // Each value must be an IndexedValue; for__3 emits it to the holder's flow before the
            // handler sees it, so the handler runs only after that emit returns.
            0 -> for__3(value as IndexedValue<*>)
            // Kind 1 is what the SendTarget constructor selects, and the value is passed on
            // unchanged.
            1 -> (target as SendTarget).send(value)
            // The value must be an e0_2; if__3 drops it silently when the channel is already
            // closed.
            2 -> if__3(value as e0_2)
            3 -> {
                // The value must be Unit; anything else throws ClassCastException before offer is
                // reached.
                val unit = value as Unit
                (target as UnitSink).offer(unit)
            }
            4 -> {
                val feature = value as androidx.window.layout.else__2
                // When try__2 is null the feature is dropped, and neither a transition nor a
                // layout happens.
                val holder = (target as androidx.slidingpanelayout.widget.new__2).try__2
                if (holder != null) {
                    val panel = holder.container as SlidingPaneLayout
                    // The feature is stored on the panel before the transition begins and before
                    // the layout request, so the requested layout pass reads the new value.
                    panel.volatile__3 = feature
                    val transition: Transition = ChangeBounds()
                    transition.super__3 = 300L
                    transition.throw__3 = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    // begin is called before requestLayout, so the bounds change caused by the new
                    // layout happens after the transition has started.
                    DelayedTransitions.begin(panel, transition)
                    panel.requestLayout()
                }
            }
            // Kinds 5 to 9 and 12 to 16 build a new wrapper around the target for every value, so
            // whatever a wrapper holds is not carried over to the next value.
            5 -> com.me.mod_hidevideo.ui.base.file_list.RestoreResultCollector(target as BaseHideFragment<*>).emit(value)
            6 -> com.me.mod_notepad.edit.NotepadFieldsCollector(target as EditNotepadActivity).emit(value)
            7 -> app.disguise.IconSubmitCollector(target as DisguiseActivity).emit(value)
            8 -> app.calculator.WrongPasswordCollector(target as CalculatorActivity).emit(value)
            9 -> app.fileselection.adapter.FileGridSubmitCollector(target as FileGridAdapter).emit(value)
            10 -> {
                // A null element is sent as the flow's null placeholder.
                val element = value ?: kotlinx.coroutines.flow.internal.for__2.for__3
                ((target as ProducerSource) as ProducerImpl).channel.send(element)
            }
            // Kind 11 hands the target collector and the flow to x0_2.const__3 through new__3.
            11 -> new__3(value as kotlinx.coroutines.flow.this__2)
            12 -> preview.PreviewSubmitCollector(target as PreviewAdapter).emit(value)
            13 -> app.launcher.LauncherSubmitCollector(target as LauncherAdapter).emit(value)
            14 -> app.process.ProcessingStateProgressCollector(target as ProcessingDialogState).emit(value)
            15 -> app.process.FileProcessingProgressCollector(target as FileProcessingDialog).emit(value)
            16 -> app.folder.dialog.MoveProgressCollector(target as FolderDialog).emit(value)
            else -> {
                // The list is submitted whole; elements are not cast or filtered here.
                val langs = value as List<*>
                (target as LanguageActivity).languageAdapter.value.submit(langs)
            }
        }
    }

    /** Emits [indexed] into the holder's flow, then hands it to the holder's handler. */
    suspend fun for__3(indexed: IndexedValue<*>) {
        ((final__3 as ForwardHolder).flow as kotlinx.coroutines.flow.w0_2).emit(indexed)
        ((final__3 as ForwardHolder).handler as IndexedHandler).forward(indexed, )
    }

    /** Sends [event] to the scope's channel, ignoring a channel that is already closed. */
    suspend fun if__3(event: e0_2) {
        // Only ClosedSendChannelException is caught; a ClassCastException from the casts, or any
        // other failure from send, still propagates to the flow.
        try {
            // The target must be both an m3_2 and a p3_2; the m3_2 cast only checks the type.
            val scope = final__3 as m3_2
            (scope as p3_2).const__3.send(event)
        } catch (e: ClosedSendChannelException) {
        }
    }

    /**
     * Passes this collector's target and the given flow to x0_2.const__3, with the target treated
     * as a FlowCollector.
     */
    suspend fun new__3(flow: kotlinx.coroutines.flow.this__2) {
        kotlinx.coroutines.flow.x0_2.const__3(final__3 as FlowCollector<Any?>, flow)
    }
}
