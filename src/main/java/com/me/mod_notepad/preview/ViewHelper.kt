package com.me.mod_notepad.preview

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.view.util.ThrottleClickListener
import app.view.util.ThrottleClickListener1
import com.almevio.framework.publicstring.folder.FolderName
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import outline.RoundedOutlineProvider
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Interval of the debounced clicks that take none. */
private const val DEFAULT_CLICK_INTERVAL = 500L

// Visibility

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.showView() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.hideView() = hide()

// Resources (from the application context)

fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)

fun resString(@StringRes id: Int): String = getString(id)

@JvmName("resStringOf")
fun Int.resString(): String = getString(this)

fun getResString(@StringRes id: Int): String = getString(id)

fun text(@StringRes id: Int): String = getString(id)

fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)

// Layout

fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

/** Clips the view to rounded corners of [radius] px; zero or less removes the clipping. */
fun View.setCorner(radius: Int) {
    if (radius > 0) {
        outlineProvider = RoundedOutlineProvider(radius, 1)
        clipToOutline = true
    } else {
        clipToOutline = false
    }
}

// Clicks. Plain ones run on every click; debounced ones drop a click that comes within the
// interval of the last one let through (ThrottleClickListener); "delay" ones run once the clicks
// have stopped for the interval (ThrottleClickListener1).

fun <R> View.setClick(action: (View) -> R) = setOnClickListener { action(it) }

fun <R> View.click(action: (View) -> R) = setClick(action)

fun <R> View.setOnClick(action: (View) -> R) = setClick(action)

fun <R> View.setOnClickAction(action: (View) -> R) = setClick(action)

fun <R> View.setClickListener(action: (View) -> R) = setClick(action)

fun <R> View.multipleClick(action: (View) -> R) = setClick(action)

fun <R> View.clickDebounced(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> R) =
    setOnClickListener(ThrottleClickListener(interval) { block(it) })

fun <R> View.setDebouncedClick(debounceTime: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> R) =
    clickDebounced(debounceTime, action)

fun <R> View.throttleClick(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> R) =
    clickDebounced(interval, action)

fun <R> View.clickWithInterval(interval: Long, action: (View) -> R) = clickDebounced(interval, action)

fun <R> View.setOnThrottledClick(interval: Long, action: (View) -> R) = clickDebounced(interval, action)

fun <R> View.setSafeOnClickListener(interval: Long, action: (View) -> R) = clickDebounced(interval, action)

fun <R> View.safeClick(action: (View) -> R) = clickDebounced(block = action)

fun <R> View.setSafeClick(action: (View) -> R) = clickDebounced(block = action)

fun <R> View.singleClick(action: (View) -> R) = clickDebounced(block = action)

fun <R> View.onDebounceClick(action: (View) -> R) = clickDebounced(block = action)

fun <R> View.onBackClick(action: (View) -> R) = clickDebounced(block = action)

fun <R> View.setOnClickWithDelay(delay: Long, action: (View) -> R) =
    setOnClickListener(ThrottleClickListener1({ action(it) }, delay))

fun <R> View.setClickListenerWithDelay(delay: Long, clickListener: (View) -> R) =
    setOnClickWithDelay(delay, clickListener)

// In-app events

/**
 * The event channel named [key]. Observers get only the values posted after they started
 * observing; [type] fixes the value type at the call site.
 */
fun <T> liveEvent(type: Class<T>, key: String): LiveEvent<T> = ViewHelper.getEvent(type, key)

class LiveEvent<T> : MutableLiveData<T>() {

    private var version = 0

    /** Delivers [value] to the observers; from a background thread it is handed to the main thread. */
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun navigate(value: T) = post(value)

    fun go(value: T) = post(value)

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val since = version
        super.observe(owner) { if (version > since) observer.onChanged(it) }
    }
}

// Files

/** Deletes the file if it exists; true when a file was deleted. */
fun Path.deleteFile(): Boolean = Files.deleteIfExists(this)

/** Removes the file at this path if it is still there. */
fun Path.check() {
    Files.deleteIfExists(this)
}

object ViewHelper {

    private val events = HashMap<String, LiveEvent<*>>()

    @JvmStatic
    fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)

    @JvmStatic
    fun getText(@StringRes id: Int): String = getString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

    @JvmStatic
    fun getColorDrawable(@ColorRes id: Int): ColorDrawable = ColorDrawable(getColor(id))

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun visible(view: View) = view.show()

    @JvmStatic
    fun showView(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun gone(view: View) = view.hide()

    @JvmStatic
    fun hideViewForAView(view: View) = view.hide()

    @JvmStatic
    fun setPaddings(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        view.setPaddings(left, top, right, bottom)

    @JvmStatic
    fun setCornerRadius(radius: Int, view: View?) {
        view?.setCorner(radius)
    }

    @JvmStatic
    fun applyCorner(radius: Int, view: View) = view.setCorner(radius)

    @JvmStatic
    fun <R> setClick(view: View, action: (View) -> R) = view.setClick(action)

    @JvmStatic
    fun <R> setOnClick(view: View, action: (View) -> R) = view.setClick(action)

    @JvmStatic
    fun <R> setClickListener(view: View, action: (View) -> R) = view.setClick(action)

    @JvmStatic
    fun <R> setClickHandler(view: View, action: (View) -> R) = view.setClick(action)

    @JvmStatic
    fun <R> bindClick(view: View, action: (View) -> R) = view.setClick(action)

    @JvmStatic
    fun <R> bindClickSafely(view: View, action: (View) -> R) = view.clickDebounced(block = action)

    @JvmStatic
    fun <R> setDebouncedClick(view: View, interval: Long, action: (View) -> R) =
        view.clickDebounced(interval, action)

    @JvmStatic
    fun <R> setOnDebouncedClick(view: View, interval: Long, action: (View) -> R) =
        view.clickDebounced(interval, action)

    @JvmStatic
    fun <R> setDebounceClick(view: View, interval: Long, action: (View) -> R) =
        view.clickDebounced(interval, action)

    @JvmStatic
    fun <R> setDebounceClickListener(view: View, interval: Long, action: (View) -> R) =
        view.clickDebounced(interval, action)

    @JvmStatic
    fun <R> setOnSafeClick(view: View, interval: Long, action: (View) -> R) =
        view.clickDebounced(interval, action)

    @JvmStatic
    fun <R> setOnDebouncedBack(view: View, interval: Long, action: (View) -> R) =
        view.clickDebounced(interval, action)

    @JvmStatic
    fun <R> setDelayClick(view: View, delay: Long, action: (View) -> R) =
        view.setOnClickWithDelay(delay, action)

    /** Runs [action] with [view] after [delay] ms, on the main thread. */
    @JvmStatic
    fun <R> postDelayed(view: View, delay: Long, action: (View) -> R) {
        view.postDelayed({ action(view) }, delay)
    }

    /** The channel named [key]; one instance per key for the life of the process. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getEvent(type: Class<T>, key: String): LiveEvent<T> =
        synchronized(events) { events.getOrPut(key) { LiveEvent<Any?>() } as LiveEvent<T> }

    @JvmStatic
    fun <T> liveEvent(type: Class<T>, key: String): LiveEvent<T> = getEvent(type, key)

    @JvmStatic
    fun <T> getLiveEvent(type: Class<T>, key: String): LiveEvent<T> = getEvent(type, key)

    @JvmStatic
    fun <T> eventOf(type: Class<T>, key: String): LiveEvent<T> = getEvent(type, key)

    @JvmStatic
    fun <T> observeEvent(type: Class<T>, key: String): LiveEvent<T> = getEvent(type, key)

    @JvmStatic
    fun <T> route(type: Class<T>, key: String): LiveEvent<T> = getEvent(type, key)

    /** The value a click posts to its event: the clicked view itself. */
    @JvmStatic
    fun payloadOf(view: View): Any = view

    @JvmStatic
    fun deleteFileAt(path: Path): Boolean = path.deleteFile()

    /** Moves [from] to [to], creating the folders of [to]; false when the move fails. */
    @JvmStatic
    fun moveFile(from: Path, to: Path): Boolean = try {
        to.parent?.let { Files.createDirectories(it) }
        Files.move(from, to, StandardCopyOption.REPLACE_EXISTING)
        true
    } catch (e: Exception) {
        false
    }

    /**
     * Copies the content at [uri] into the app's private [folder] as [name] and returns the new
     * file's path; null when nothing could be read or written.
     */
    @JvmStatic
    fun copyUriToPrivate(uri: Uri, name: String?, folder: FolderName, resolver: ContentResolver): String? =
        try {
            val dir = File(Utils.getApp().filesDir, folder.mName).apply { mkdirs() }
            val target = File(dir, name ?: uri.lastPathSegment ?: System.currentTimeMillis().toString())
            resolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
                target.path
            }
        } catch (e: Exception) {
            null
        }

    /**
     * Deletes the file at [path] on the IO dispatcher: true when there was one to delete (the
     * original of a file just hidden, the preview of a file just put back). Called from a
     * hand-written coroutine state machine with its own [continuation]: returns the result, or
     * COROUTINE_SUSPENDED and resumes [continuation] with it later.
     */
    @JvmStatic
    fun ensurePreview(path: Path, continuation: Continuation<Boolean>): Any? =
        (suspend { withContext(Dispatchers.IO) { Files.deleteIfExists(path) } })
            .startCoroutineUninterceptedOrReturn(continuation)

    /** Runs a Room query on [db] (Room's own query helper, no cursor copy, no cancellation). */
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor =
        androidx.room.util.query(db, query, false, null)

    @JvmStatic
    fun queryCursor(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(db, query)
}
