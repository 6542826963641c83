/*
 * Dispatches on the integer const__3 to one of many small, unrelated tasks, each of which casts
 * the two operands super__3 and final__3 to the types that branch expects. The secondary
 * constructors fix the tag for some cases: the Boolean variant swaps the two operands, the loader
 * variant uses 23, the WorkRunner variant uses 8, and the catch_ variant uses 0 with a new empty
 * AtomicReference. A caller using the primary constructor must pass operands whose runtime types
 * match the tag, or run throws ClassCastException. Case 21 is the only branch that writes
 * final__3, so one instance can run a series of tasks. toString adds its own description only for
 * tag 6.
 */
package androidx.paging

import android.app.Application
import android.graphics.Typeface
import android.os.StrictMode
import android.os.Trace
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.me.mod_notepad.preview.ViewHelper
import constraints.ValueListener
import coroutines.ContinuationHolder
import coroutine.CoroutineLauncher
import coroutines.TaskDispatcher
import drawing.DrawState
import fonts.FontCallback
import functions.ValueConsumer
import futures.FutureHelper
import handlers.HandlerDispatcher
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import launch.TaskDispatcher as TaskLauncher
import limiting.ParallelismLimiter
import listeners.FirstDrawListener
import listeners.NetworkStateCallback
import app.loader.AbstractLoader
import network.ConnectivityReceiver
import network.NetworkMonitor
import reactive.SubscriptionTarget
import recreation.LifecycleCheckCallbacks
import recreation.RecreationHelper
import scheduling.TaskScheduler
import selection.SelectClause
import selection.SelectorBase
import selection.SelectorImpl
import serial.OrderedExecutor
import stats.TaskCounter
import threading.ThreadChecks
import threads.StrictThreadFactory
import trackers.StateTracker
import typefaces.TypefaceLoader
import work.RetryResult
import work.WorkLogger
import work.WorkResult
import workfuture.ResultFuture
import workrunner.WorkRunner
import workspec.WorkSpecEntry
import worktracking.DelayedTracker

public class try_(
  @JvmField public val const__3: Int,
  @JvmField public val super__3: Any?,
  @JvmField public var final__3: Any?,
) : Runnable {
  public constructor(i: Int, o: Any?, o2: Any?, z: Boolean) : this(i, o2, o)

  public constructor(task: AbstractLoader, launcher: TaskLauncher?) : this(23, launcher, task)

  public constructor(wrapper: WorkRunner?, future: ResultFuture?, s: String?) : this(8, wrapper, future)

  /**
   * The reference starts out null, so case 0 does nothing until a value has been stored in it
   * before run.
   */
  public constructor(value: catch_?) : this(0, value, AtomicReference<extends__2?>(null))

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (const__3) {
      0 -> {
        // The reference is read once, so every listener gets the same value even if the reference
        // changes during the loop.
        val current: extends__2? = (final__3 as AtomicReference<*>).get() as extends__2?
        if (current != null) {
          for (listener in (super__3 as catch_).const__3) {
            (listener as (extends__2) -> Unit).invoke(current)
          }
        }
      }
      1 -> {
        val update = super__3 as androidx.recyclerview.widget.try_
        val differ = update.throw__3
        // If differ.goto__3 no longer equals the value captured in update.super__3, the update is
        // dropped and nothing changes.
        if (differ.goto__3 == update.super__3) {
          // The old list is kept before it is overwritten so that differ.if__3 can receive it
          // after the swap.
          val previousList = differ.else__3
          val newList = update.final__3
          differ.case__3 = newList
          // case__3 holds the new list itself, while else__3 exposes a read-only view of that same
          // list.
          differ.else__3 = Collections.unmodifiableList(newList)
          (final__3 as androidx.recyclerview.widget.return__2).for__3(differ.if__3)
          differ.if__3(previousList)
        }
      }
      2 -> {
        val endIcon = super__3 as com.google.android.material.textfield.for__2
        val watcher = (endIcon.for__3 as com.google.android.material.textfield.case__2).case__3
        (final__3 as EditText).removeTextChangedListener(watcher)
        (endIcon.for__3 as com.google.android.material.textfield.case__2).case__3(true)
      }
      3 -> {
        // The popup state is read once and written to both places, so the two always agree.
        val popupShowing: Boolean = (final__3 as AutoCompleteTextView).isPopupShowing
        val endIcon = super__3 as com.google.android.material.textfield.this__2
        (endIcon.final__3 as com.google.android.material.textfield.final__2).this__3(popupShowing)
        (endIcon.final__3 as com.google.android.material.textfield.final__2).catch__2 = popupShowing
      }
      4 -> {
        val watcher =
          ((super__3 as com.google.android.material.textfield.for__2).for__3 as com.google.android.material.textfield.final__2).case__3
        (final__3 as AutoCompleteTextView).removeTextChangedListener(watcher)
      }
      5 -> {
        val watcher =
          ((super__3 as com.google.android.material.textfield.for__2).for__3 as com.google.android.material.textfield.native__2).case__3
        (final__3 as EditText).removeTextChangedListener(watcher)
      }
      6 -> {
        val callback = super__3 as com.google.android.gms.measurement.internal.b_2
        val future = final__3 as com.google.common.util.concurrent.break__2<*>
        // getDone is called only to surface a failure; its value is not used.
        try {
          FutureHelper.getDone(future)
        } catch (e: ExecutionException) {
          // An ExecutionException is unwrapped so the callback gets the underlying cause. The
          // early returns keep for__3 from running after any failure.
          callback.if__3(e.cause)
          return
        } catch (e: RuntimeException) {
          callback.if__3(e)
          return
        } catch (e: Error) {
          callback.if__3(e)
          return
        }
        callback.for__3()
      }
      7 -> {
        val drawState = DrawState.getInstance()
        // This check comes before any state changes, so a call off the main thread fails without
        // marking anything as drawn.
        ThreadChecks.assertMainThread()
        drawState.drawn.set(true)
        (super__3 as FirstDrawListener).state.done = true
        val view = (super__3 as FirstDrawListener).view
        val listener = final__3 as FirstDrawListener
        view.viewTreeObserver.removeOnDrawListener(listener)
        (super__3 as FirstDrawListener).state.pendingCallbacks.clear()
      }
      8 -> {
        val wrapper = super__3 as WorkRunner
        // get can block until the future completes. Even the early return on a null result still
        // reaches the finally block, so onWorkFinished runs on every path.
        try {
          val result: WorkResult? = (final__3 as ResultFuture).get() as WorkResult?
          if (result == null) {
            WorkLogger.get().logError()
            return
          }
          val logger = WorkLogger.get()
          String.format("%s returned a %s result.", wrapper.spec.workerClassName, result)
          logger.logDebug()
          wrapper.result = result
        } catch (e: CancellationException) {
          WorkLogger.get().logInfo(e)
        } catch (e: InterruptedException) {
          WorkLogger.get().logException(e)
        } catch (e: ExecutionException) {
          WorkLogger.get().logException(e)
        } finally {
          wrapper.onWorkFinished()
        }
      }
      9 -> {
        // If no callback is set, the typeface is dropped without an error.
        val callback = (final__3 as TypefaceLoader).callback as FontCallback?
        callback?.onTypefaceRetrieved(super__3 as Typeface)
      }
      10 -> {
        (final__3 as ValueConsumer).accept(super__3)
      }
      11 -> {
        val observer = final__3 as io.reactivex.rxjava3.internal.operators.maybe.throw__2
        (super__3 as SubscriptionTarget).subscribe(observer)
      }
      12 -> {
        (super__3 as io.reactivex.rxjava3.internal.operators.observable.class__2<Any?>).const__3
          .if__3(final__3 as io.reactivex.rxjava3.internal.operators.observable.interface__2<Any?>)
      }
      13 -> {
        val task = final__3 as io.reactivex.rxjava3.internal.schedulers.else__2
        // The value that schedule returns is stored in the task through replace, which overwrites
        // any value held before.
        task.final__3.replace((super__3 as TaskScheduler).schedule(task))
      }
      14 -> {
        val logger = WorkLogger.get()
        // The single entry is wrapped in an array so that it can be spread into the vararg
        // schedule call.
        val specs = arrayOf(final__3 as WorkSpecEntry)
        logger.logDebug()
        (super__3 as DelayedTracker).scheduler.schedule(*specs)
      }
      15 -> {
        val dispatcher = final__3 as TaskDispatcher
        (super__3 as ContinuationHolder).resumeOn(dispatcher, Unit)
      }
      16 -> {
        for (listener in final__3 as ArrayList<ValueListener>) {
          // currentState is read again for each listener, so each one gets the state as it stands
          // when the loop reaches it.
          val value = (super__3 as StateTracker).currentState
          listener.currentValue = value
          listener.notifyCallback(listener.callback, value)
        }
      }
      17 -> {
        (final__3 as ContinuationHolder).resumeOn(super__3 as HandlerDispatcher, Unit)
      }
      18 -> {
        (final__3 as LifecycleCheckCallbacks).currentActivity = super__3
      }
      19 -> {
        (final__3 as Application).unregisterActivityLifecycleCallbacks(super__3 as LifecycleCheckCallbacks)
      }
      20 -> {
        try {
          // The variant that takes a reason is preferred. The three-argument performStop is used
          // only when that variant is not available.
          val stopWithReason = RecreationHelper.performStopWithReason
          if (stopWithReason != null) {
            stopWithReason.invoke(final__3, super__3, false, "AppCompat recreation")
          } else {
            RecreationHelper.performStop.invoke(final__3, super__3, false)
          }
        } catch (e: RuntimeException) {
          // Only a plain RuntimeException about stopping the activity is passed on.
          if (e.javaClass == RuntimeException::class.java && e.message?.startsWith("Unable to stop") == true) {
            throw e
          }
        } catch (e: Throwable) {
          // Other failures of the reflective call are ignored.
        }
      }
      21 -> {
        var count = 0
        var limiter: ParallelismLimiter
        // Runs up to 16 queued tasks before handing the rest back to the dispatcher.
        do {
          try {
            (final__3 as Runnable).run()
          } catch (e: Throwable) {
            // A failing task is reported, and the loop goes on to the next task.
            CoroutineLauncher.handleException(EmptyCoroutineContext, e)
          }
          limiter = super__3 as ParallelismLimiter
          // When the queue is empty, run returns without redispatching. After the 16th task, count
          // reaches 16 and the loop ends, but the 17th task has already been polled into final__3.
          val next: Runnable = limiter.pollTask() ?: return
          final__3 = next
        } while (++count < 16)
        // The dispatcher is handed this same instance, so the task held in final__3 runs first
        // when it is dispatched again.
        limiter.delegate.dispatch(limiter, this)
      }
      22 -> {
        val executor = final__3 as OrderedExecutor
        try {
          (super__3 as Runnable).run()
        } finally {
          // The next task is scheduled even when the current task throws, so the ordered queue
          // keeps moving.
          executor.scheduleNext()
        }
      }
      23 -> launch.TaskRunnable(final__3 as AbstractLoader, super__3 as TaskLauncher).run()
      24 -> {
        ((final__3 as SelectorBase) as SelectorImpl).complete(super__3 as SelectClause, Unit)
      }
      25 -> {
        val worker = super__3 as ConstraintTrackingWorker
        // The flag is checked and the result is set under the same lock, so the choice between
        // retry and forwarding the future is made only once per check.
        synchronized(worker.native__3) {
          if (worker.public__3) {
            val retry = RetryResult()
            worker.return__3.break__3(retry)
          } else {
            worker.return__3.class__3(final__3 as com.google.common.util.concurrent.break__2<*>)
          }
        }
      }
      26 -> {
        (super__3 as NetworkMonitor).connectivityManager.unregisterNetworkCallback(final__3 as NetworkStateCallback)
      }
      27 -> {
        (super__3 as NetworkMonitor).context.unregisterReceiver(final__3 as ConnectivityReceiver)
      }
      else -> {
        val factory = super__3 as StrictThreadFactory
        // With this policy, any network access from the task kills the thread, because the policy
        // is set before the task runs.
        if (factory.strictNetwork) {
          StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build(),
          )
        }
        try {
          (final__3 as Runnable).run()
        } catch (e: Throwable) {
          // Failures of the task are passed on to the thread's uncaught exception handler.
          throw e
        }
      }
    }
  }

  override fun toString(): String {
    // For tag 6, a new entry holding the callback is linked after the helper's current last entry
    // and then becomes the last entry.
    if (const__3 == 6) {
      val helper = ViewHelper.describe(this@try_)
      val holder = com.google.common.reflect.instanceof__2(18, false)
      (helper.lastEntry as com.google.common.reflect.instanceof__2).throw__3 = holder
      helper.lastEntry = holder
      holder.super__3 = super__3 as com.google.android.gms.measurement.internal.b_2
      return helper.toString()
    }
    return super.toString()
  }
}
