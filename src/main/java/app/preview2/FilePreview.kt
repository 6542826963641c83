/*
 * Makes small JPEG previews of videos and photos in the app's files directory, and loads such
 * previews into image views. getFilePreview picks a folder from the FolderName and derives a .jpg
 * name from the source name. It gets a bitmap by a route that depends on media type, SDK level and
 * URI, then writes it with saveBitmapToFile, either directly or through BitmapSaveTarget. The
 * result is either the written path or one of the codes fileError, bitmap_get_Error or saveError,
 * so callers must tell them apart.
 */
package app.preview2

import com.bumptech.glide.AppHolder
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView
import app.preview.ActivityUtils2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Priority
import com.almevio.framework.publicstring.folder.FolderName
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CompletableFuture
import app.ui.DebugLog
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers

/**
 * sourceName must not be null, because of the !! below. An existing file with the same derived
 * name is overwritten.
 */
suspend fun getFilePreview(sourceName: String?,
                                     uri: Uri,
                                     folderName: FolderName): String
{

    var sn = sourceName
    // The name is cut at its first dot, so "clip.final.mp4" becomes "clip" and then "clip.jpg".
    val position = sn!!.indexOf(".")
    if(position != -1)
    {
        sn = sourceName!!.substring(0, position)
    }

    sn = "$sn.jpg"
    // Only the two preview folders map to a directory; any other FolderName returns fileError at
    // once.
    val myFolder = when (folderName) {
        FolderName.PREVIEW_VIDEO_FOLDER -> File((AppHolder.application ?: Utils.getApp()).filesDir, FolderName.PREVIEW_VIDEO_FOLDER.mName)
        FolderName.PREVIEW_PHOTO_FOLDER -> File((AppHolder.application ?: Utils.getApp()).filesDir, FolderName.PREVIEW_PHOTO_FOLDER.mName)
        else -> null
    }
    if(myFolder == null) return "fileError"

    if (!myFolder.exists())
    {
        try {
            myFolder.mkdirs()
        }catch (e : Exception){
            DebugLog.log("CreateDirectory: videoPreview fail", "IOException")
            return "fileError"
        }
    }

    // This is the same file that saveBitmapToFile later opens as File(myFolder, sn), so the
    // returned path points at the written JPEG.
    val path = "$myFolder/$sn"

    when(folderName)
    {
        FolderName.PREVIEW_VIDEO_FOLDER ->
        {
            var previewThumb : Bitmap? = null
            // The frame is written into the captured previewThumb, and the retriever is released
            // even if setDataSource or frame extraction throws.
            fun extractVideoFrame(uri: Uri) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(AppHolder.application ?: Utils.getApp(), uri)
                    val frame = retriever.getFrameAtTime(0) // 获取第一帧
                    previewThumb = frame?.let {
                        // The frame is stretched to a square regardless of aspect ratio, so a
                        // 1920x1080 frame becomes a distorted 320x320 bitmap.
                        Bitmap.createScaledBitmap(it, 320, 320, false) // 缩放到 320x320
                    }
                } finally {
                    retriever.release()
                }
            }
            try
            {
                // URIs containing this text always use first-frame extraction, whatever the SDK
                // level.
                val isTruth = uri.toString().contains("vault.hidden.free")
                // ContentResolver.loadThumbnail exists only from API 29, so older devices go
                // through the MediaStore thumbnail lookup.
                if (Build.VERSION.SDK_INT < 29 || isTruth)
                {
                    if(isTruth) extractVideoFrame(uri)
                    else
                    {
                        // Look up the media id to load the system thumbnail, else fall back to the first frame
                        val thumbId: Long?
                        val projection = arrayOf(MediaStore.Video.Media._ID)
                        val realUri = uri
                        val cursor = (AppHolder.application ?: Utils.getApp()).contentResolver.query(realUri, projection, null, null, null)
                        if (cursor != null && cursor.moveToFirst())
                        {
                            thumbId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                            cursor.close()
                            // The MINI_KIND thumbnail is saved at whatever size MediaStore
                            // returns; it is not scaled to 320x320.
                            previewThumb = MediaStore.Video.Thumbnails.getThumbnail(
                                (AppHolder.application ?: Utils.getApp()).contentResolver, thumbId,
                                MediaStore.Video.Thumbnails.MINI_KIND, null)
                        }
                        else
                        {
                            cursor?.close()
                            extractVideoFrame(uri)
                        }
                    }
                }
                else previewThumb = (AppHolder.application ?: Utils.getApp()).contentResolver
                    .loadThumbnail(uri, Size(320, 320), null)


                // A null thumbnail skips saving and returns "bitmap_get_Error".
                return if (previewThumb == null) "bitmap_get_Error"
                else if (previewThumb?.let { saveBitmapToFile(it, myFolder, sn!!) } == false) "saveError"
                else path
            }
            catch (e : Exception)
            {
                DebugLog.log("process video preview fail", "getFilePreview")
                return "bitmap_get_Error"
            }
            finally
            {
                // This runs after the return value is computed, so the JPEG is already on disk
                // when the bitmap is recycled.
                if (previewThumb != null && !previewThumb!!.isRecycled)
                {
                    previewThumb?.recycle()
                }
            }
        }
        FolderName.PREVIEW_PHOTO_FOLDER ->
        {
            try{
                // Load on the IO dispatcher and block until the target has saved the bitmap
                val future = CoroutineLauncher.runOn(IoDispatchers.dispatcher) {
                    val resultFuture = CompletableFuture<Boolean?>()
                    val request = Glide.with(AppHolder.application ?: Utils.getApp())
                        .asBitmap()
                        .load(uri)
                        .override(320, 320)
                    // The target gets the folder and the derived name, so it writes to the same
                    // path returned below.
                    request.into(BitmapSaveTarget(resultFuture, myFolder, sn!!))
                    // This blocks until BitmapSaveTarget completes the future. An exceptional
                    // completion throws here and is caught below as bitmap_get_Error.
                    resultFuture.get()
                }
                // Any result other than false yields the path.
                return if (future == false) "saveError" else path
            }catch (e : Exception)
            {
                DebugLog.log("precess photo preview fail", "getFilePreview")
                return "bitmap_get_Error"
            }
        }
        else -> return path
    }
}

/**
 * Writes the bitmap as a JPEG at quality 25 (on a 0 to 100 scale) to myFolder/fileName. It returns
 * the result of compress, or false on IOException, and closes the stream in every case.
 */
fun saveBitmapToFile(bitmap: Bitmap, myFolder: File, fileName: String): Boolean
{
    var stream: FileOutputStream? = null
    try
    {
        val file = File(myFolder, fileName)
        stream = FileOutputStream(file)
        val compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream)
        stream.flush()
        return compress
    }
    catch (e : IOException)
    {
        DebugLog.log("save bitmap to file fail", "getFilePreview")
        return false
    }
    finally
    {
        if (stream != null)
        {
            try {
                stream.close()
            }catch (e : Exception){
                DebugLog.log("close out stream fail", "getFilePreview")
            }
        }
    }
}

/**
 * Does nothing if the view's activity is destroyed or no placeholder is given. The transformed
 * result may be served from the memory cache and is stored in the disk cache.
 */
fun ImageView.loadPreview(path : String?, width: Int, height: Int, placeholder : Int?)
{
    if(ActivityUtils2.isActivityDestroyed(context)) return
    if(placeholder == null) return
    Glide.with(context)
        .asBitmap()
        .load(path)
        .placeholder(placeholder)
        .transform(CenterCrop())
        .error(placeholder)
        .priority(Priority.NORMAL)
        .dontAnimate()
            .override(width, height)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(this)
}

/**
 * Bypasses the memory and disk caches, so the path is decoded again on every call. Unlike
 * loadPreview, a null placeholder throws here instead of skipping the load.
 */
fun ImageView.loadPreviewHighPriority(path : String?,
                            width: Int, height: Int, placeholder : Int?)
{
    if(ActivityUtils2.isActivityDestroyed(context)) return
    Glide.with(context)
        .asBitmap()
        .load(path)
        .transform(CenterCrop())
        .placeholder(placeholder!!)
        .error(placeholder)
        .priority(Priority.HIGH)
        .override(width, height)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}
