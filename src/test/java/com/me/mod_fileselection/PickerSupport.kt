package com.me.mod_fileselection

import android.content.ContentUris
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.almevio.framework.dataclass.SelectionVideoResult
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, failing after ten seconds. */
internal fun until(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** A gallery file at [path] under [root], holding its path, last changed at [modified]. */
internal fun galleryFile(root: File, path: String, modified: Long) =
    File(root, path).apply { parentFile!!.mkdirs(); writeText(path); setLastModified(modified) }

/** The list laid out tall enough for every row to have a view. */
internal fun RecyclerView.laidOut() = apply {
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 4000)
}

/** What a picker posts for [file], the media store's row [id] under [base], bound for [folder]; its time in milliseconds. */
internal fun picked(base: Uri, file: File, id: Long, fileType: String, folder: String) = SelectionVideoResult(
    ContentUris.withAppendedId(base, id), file.name, file.path, fileType, file.lastModified(), file.length(), 0L, folder
)
