package app.dao

import android.database.Cursor
import android.os.Build
import android.util.Log
import androidx.paging.a3_2
import androidx.paging.j_2
import androidx.paging.v2_2
import androidx.paging.z2_2
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.lib_room.entity.NotepadInfo
import com.me.lib_room.entity.RecycleBinInfo
import coroutine.ContinuationHolder
import coroutine.CoroutineLauncher
import pageload.LoadFunction
import pagingutil.PagingLoadHelper
import storage.DatabaseHandle
import storage.QueryRunnerHandle
import storage.RoomSqlStatement
import storage.TableObserver
import storage.TransactionBlock
import storage.TransactionContextElement
import transaction.TransactionRunnable
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Paging source that runs one query and turns each page of cursor rows into entities of the type
 * chosen by mapperType. The tables passed in are the ones watched for changes, and a change to any
 * of them invalidates this source.
 */
class EntityPagingSource(
    val sourceQuery: RoomSqlStatement,
    val database: DatabaseHandle,
    tables: Array<String>,
    /**
     * Row type produced by [convertRows]:
     * 0-7 HidePhotoInfo, 8-15 HideVideoInfo, 16 NotepadInfo, anything else RecycleBinInfo.
     */
    val mapperType: Int
) {
    /**
     * The registry starts with a fresh ReentrantLock and an empty list. Its fields are set here in
     * one block so the registry is ready before tableObserver can call invalidate.
     */
    val callbackRegistry: j_2 = j_2().also {
        it.for__3 = a3_2.const__3
        it.new__3 = null
        it.try__2 = ReentrantLock()
        it.case__3 = ArrayList<Any?>()
    }
    val tableObserver: TableObserver
    /**
     * The counter starts at -1, so the first increment, if one happens, gives 0.
     */
    val invalidationCounter = AtomicInteger(-1)

    init {
        // invalidate is passed as a function reference. The observer can call it on any thread, so
        // invalidate touches only the registry, which carries its own lock.
        tableObserver = TableObserver(tables, ::invalidate)
    }

    /**
     * Marks this source invalid through the registry. The debug branch runs only when the registry
     * reports a change and Paging debug logging is on. It builds a message string but does not log
     * it.
     */
    fun invalidate() {
        if (callbackRegistry.else__3()) {
            // Log.isLoggable is checked first, so the message string is built only when the
            // "Paging" tag is enabled at DEBUG level.
            if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                "Invalidated PagingSource $this"
            }
        }
    }

    /**
     * Maps every remaining row of the cursor to an entity list. Codes 0-7 give HidePhotoInfo, 8-15
     * give HideVideoInfo, 16 gives NotepadInfo, and 17 or any other value gives RecycleBinInfo.
     * Each mapper reads from the cursor's current position onward and does not close the cursor.
     */
    fun convertRows(cursor: Cursor): ArrayList<*> {
        when(mapperType){
            0 -> return toHidePhotoInfoBatchesChange(cursor)
            1 -> return toHidePhotoInfoBatchesChange(cursor)
            2 -> return toHidePhotoInfoBatchesChange(cursor)
            3 -> return toHidePhotoInfoBatchesChange(cursor)
            4 -> return toHidePhotoInfoBatchesChange(cursor)
            5 -> return toHidePhotoInfoBatchesChange(cursor)
            6 -> return toHidePhotoInfoBatchesChange(cursor)
            7 -> return toHidePhotoInfoBatchesChange(cursor)
            8 -> return toHideVideoInfoList(cursor)
            9 -> return toHideVideoInfoList(cursor)
            10 -> return toHideVideoInfoList(cursor)
            11 -> return toHideVideoInfoList(cursor)
            // Codes 12, 13 and 14 use other mapper methods but read the same columns, build the
            // same HideVideoInfo, and return the same result as codes 8-11 and 15.
            12 -> return toHideVideoInfoBatch(cursor)
            13 -> return toHideVideoInfos(cursor)
            14 -> return toHideVideoInfoRows(cursor)
            15 -> return toHideVideoInfoList(cursor)
            16 -> return toNotepadInfos(cursor)
            17 -> return toRecycleBinInfos(cursor)
        }
        // Unknown codes, including negative ones, fall through to RecycleBinInfo rather than
        // failing.
        return toRecycleBinInfos(cursor)
    }

    companion object {
        /**
         * Loads one page on the calling thread. Afterwards it replaces the page with the invalid
         * result if the source was invalidated while the query ran. pagingType is passed through
         * unchanged to PagingLoadHelper.load.
         */
        fun load (
            source: EntityPagingSource,
            params: v2_2,
            pagingType: Int
        ): z2_2 {
            // The query and row mapping run here, before the table refresh below. Any invalidation
            // that the refresh raises is therefore seen only by the check that follows it.
            var result: z2_2 = PagingLoadHelper.load(
                params,
                source.sourceQuery,
                source.database,
                pagingType,
                source::convertRows
            )
            val queryRunner: QueryRunnerHandle = source.database.queryRunner
            // prepare comes before the refresh task, so the refresh runs on a prepared query
            // runner.
            queryRunner.prepare()
            // The refresh runs synchronously on this thread. Table changes made during the load
            // reach invalidate before the invalid check below.
            queryRunner.refreshTask.run()
            // A source invalidated while querying reports the invalid result instead
            if (source.callbackRegistry.if__3) {
                // The loaded page is thrown away rather than returned with stale rows.
                result = PagingLoadHelper.invalidResult as z2_2
            }
            return result
        }

        /**
         * Runs the paged load inside a database transaction. If the caller is already inside a
         * transaction, the load reuses that transaction's dispatcher. Otherwise it takes a thread
         * from the database's transaction executor. The result is whatever the load function
         * produces inside the transaction.
         */
        suspend fun runInTransaction(source: EntityPagingSource, params: v2_2): Any? {
            val loadFunction = LoadFunction(source, params, null)
            val transactionBlock = TransactionBlock(source.database, loadFunction, null)
            // A dispatcher is found only when the coroutine context already holds a transaction
            // element. Nesting on that dispatcher keeps the work in the same transaction instead
            // of opening a second one.
            val dispatcher = coroutineContext[TransactionContextElement.Key]?.dispatcher
            if (dispatcher != null) {
                return CoroutineLauncher.runWith(dispatcher, transactionBlock)
            }
            // The caller's context is captured before suspending, so the transaction runnable can
            // resume work in the same context.
            val context = coroutineContext
            // The call suspends until the runnable finishes. It returns at once if awaitResult
            // already has a value.
            return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val holder = ContinuationHolder(1, continuation.intercepted())
                // Cancellability is set up before the task is handed off, so cancelling the caller
                // can reach the holder while the transaction is queued or running.
                holder.initCancellability()
                try {
                    // The executor may reject the task when no thread is available. That case is
                    // handled below so the caller is not left suspended forever.
                    source.database.internalTransactionExecutor.execute(
                        TransactionRunnable(context, holder, source.database, transactionBlock)
                    )
                } catch (e: RejectedExecutionException) {
                    // On rejection the caller's coroutine is cancelled with an
                    // IllegalStateException that wraps the rejection as its cause.
                    holder.cancel(
                        IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                    )
                }
                // This returns either a result that is already present or the suspended marker.
                // Through suspendCoroutineUninterceptedOrReturn it decides whether the caller
                // suspends.
                holder.awaitResult()
            }
        }
    }

    /**
     * Builds one HideVideoInfo per row, from the cursor's current position to the end. Every
     * column except id becomes null when its value is SQL NULL. id is read with getLong and has no
     * null check. An empty cursor gives an empty list.
     */
    private fun toHideVideoInfoList(
        cursor: Cursor
    ): ArrayList<HideVideoInfo> {
        // Column indexes are looked up once by name, before the loop, and not once per row. The
        // same index serves every row.
        val _cursorIndexOfId: Int = com.bumptech.glide.try_.super__3(cursor, "id")
        val _cursorIndexOfOldName: Int = com.bumptech.glide.try_.super__3(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = com.bumptech.glide.try_.super__3(cursor, "now_position")
        val _cursorIndexOfFileType: Int = com.bumptech.glide.try_.super__3(cursor, "fileType")
        val _cursorIndexOfTime: Int = com.bumptech.glide.try_.super__3(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = com.bumptech.glide.try_.super__3(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = com.bumptech.glide.try_.super__3(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = com.bumptech.glide.try_.super__3(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = com.bumptech.glide.try_.super__3(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = com.bumptech.glide.try_.super__3(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = com.bumptech.glide.try_.super__3(cursor, "is_mark")
        // The list is pre-sized to the total row count. If the cursor has already been moved,
        // fewer items than that are added.
        val _result: ArrayList<HideVideoInfo> = ArrayList<HideVideoInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: HideVideoInfo
            val _tmpId: Long
            _tmpId = cursor.getLong(_cursorIndexOfId)
            val _tmpOldName: String?
            if (cursor.isNull(_cursorIndexOfOldName)) {
                _tmpOldName = null
            } else {
                _tmpOldName = cursor.getString(_cursorIndexOfOldName)
            }
            val _tmpOldPositionPath: String?
            if (cursor.isNull(_cursorIndexOfOldPositionPath)) {
                _tmpOldPositionPath = null
            } else {
                _tmpOldPositionPath = cursor.getString(_cursorIndexOfOldPositionPath)
            }
            val _tmpOldPositionUri: String?
            if (cursor.isNull(_cursorIndexOfOldPositionUri)) {
                _tmpOldPositionUri = null
            } else {
                _tmpOldPositionUri = cursor.getString(_cursorIndexOfOldPositionUri)
            }
            val _tmpNowPosition: String?
            if (cursor.isNull(_cursorIndexOfNowPosition)) {
                _tmpNowPosition = null
            } else {
                _tmpNowPosition = cursor.getString(_cursorIndexOfNowPosition)
            }
            val _tmpFileType: String?
            if (cursor.isNull(_cursorIndexOfFileType)) {
                _tmpFileType = null
            } else {
                _tmpFileType = cursor.getString(_cursorIndexOfFileType)
            }
            val _tmpTime: Long?
            if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null
            } else {
                _tmpTime = cursor.getLong(_cursorIndexOfTime)
            }
            val _tmpPreviewPosition: String?
            if (cursor.isNull(_cursorIndexOfPreviewPosition)) {
                _tmpPreviewPosition = null
            } else {
                _tmpPreviewPosition = cursor.getString(_cursorIndexOfPreviewPosition)
            }
            // enhanced_confusion is stored as an integer. 0 maps to false, any other value (for
            // example 1 or 2) maps to true, and NULL stays null.
            val _tmpEnhancedConfusion: Boolean?
            val _tmp: Int?
            if (cursor.isNull(_cursorIndexOfEnhancedConfusion)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(_cursorIndexOfEnhancedConfusion)
            }
            _tmpEnhancedConfusion = if (_tmp != null) {
                _tmp != 0
            } else {
                null
            }
            val _tmpFolderName: String?
            if (cursor.isNull(_cursorIndexOfFolderName)) {
                _tmpFolderName = null
            } else {
                _tmpFolderName = cursor.getString(_cursorIndexOfFolderName)
            }
            val _tmpFileSize: Long?
            if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null
            } else {
                _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize)
            }
            val _tmpVideoTime: Long?
            if (cursor.isNull(_cursorIndexOfVideoTime)) {
                _tmpVideoTime = null
            } else {
                _tmpVideoTime = cursor.getLong(_cursorIndexOfVideoTime)
            }
            // is_mark stays a raw Int and is not turned into a Boolean, so values other than 0 and
            // 1 are kept as they are.
            val _tmpIsMark: Int?
            if (cursor.isNull(_cursorIndexOfIsMark)) {
                _tmpIsMark = null
            } else {
                _tmpIsMark = cursor.getInt(_cursorIndexOfIsMark)
            }
            // The constructor arguments follow the column order listed above. Reordering the
            // HideVideoInfo parameters would silently put values in the wrong fields.
            _item = HideVideoInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Produces the same row-to-HideVideoInfo mapping as toHideVideoInfoList, column for column.
     * Any change to the columns must be made in every copy.
     */
    private fun toHideVideoInfoRows(
        cursor: Cursor
    ): ArrayList<HideVideoInfo> {
        val _cursorIndexOfId: Int = com.bumptech.glide.try_.super__3(cursor, "id")
        val _cursorIndexOfOldName: Int = com.bumptech.glide.try_.super__3(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = com.bumptech.glide.try_.super__3(cursor, "now_position")
        val _cursorIndexOfFileType: Int = com.bumptech.glide.try_.super__3(cursor, "fileType")
        val _cursorIndexOfTime: Int = com.bumptech.glide.try_.super__3(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = com.bumptech.glide.try_.super__3(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = com.bumptech.glide.try_.super__3(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = com.bumptech.glide.try_.super__3(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = com.bumptech.glide.try_.super__3(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = com.bumptech.glide.try_.super__3(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = com.bumptech.glide.try_.super__3(cursor, "is_mark")
        val _result: ArrayList<HideVideoInfo> = ArrayList<HideVideoInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: HideVideoInfo
            val _tmpId: Long
            _tmpId = cursor.getLong(_cursorIndexOfId)
            val _tmpOldName: String?
            if (cursor.isNull(_cursorIndexOfOldName)) {
                _tmpOldName = null
            } else {
                _tmpOldName = cursor.getString(_cursorIndexOfOldName)
            }
            val _tmpOldPositionPath: String?
            if (cursor.isNull(_cursorIndexOfOldPositionPath)) {
                _tmpOldPositionPath = null
            } else {
                _tmpOldPositionPath = cursor.getString(_cursorIndexOfOldPositionPath)
            }
            val _tmpOldPositionUri: String?
            if (cursor.isNull(_cursorIndexOfOldPositionUri)) {
                _tmpOldPositionUri = null
            } else {
                _tmpOldPositionUri = cursor.getString(_cursorIndexOfOldPositionUri)
            }
            val _tmpNowPosition: String?
            if (cursor.isNull(_cursorIndexOfNowPosition)) {
                _tmpNowPosition = null
            } else {
                _tmpNowPosition = cursor.getString(_cursorIndexOfNowPosition)
            }
            val _tmpFileType: String?
            if (cursor.isNull(_cursorIndexOfFileType)) {
                _tmpFileType = null
            } else {
                _tmpFileType = cursor.getString(_cursorIndexOfFileType)
            }
            val _tmpTime: Long?
            if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null
            } else {
                _tmpTime = cursor.getLong(_cursorIndexOfTime)
            }
            val _tmpPreviewPosition: String?
            if (cursor.isNull(_cursorIndexOfPreviewPosition)) {
                _tmpPreviewPosition = null
            } else {
                _tmpPreviewPosition = cursor.getString(_cursorIndexOfPreviewPosition)
            }
            // 0 maps to false, any other integer maps to true, and NULL maps to null.
            val _tmpEnhancedConfusion: Boolean?
            val _tmp: Int?
            if (cursor.isNull(_cursorIndexOfEnhancedConfusion)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(_cursorIndexOfEnhancedConfusion)
            }
            _tmpEnhancedConfusion = if (_tmp != null) {
                _tmp != 0
            } else {
                null
            }
            val _tmpFolderName: String?
            if (cursor.isNull(_cursorIndexOfFolderName)) {
                _tmpFolderName = null
            } else {
                _tmpFolderName = cursor.getString(_cursorIndexOfFolderName)
            }
            val _tmpFileSize: Long?
            if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null
            } else {
                _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize)
            }
            val _tmpVideoTime: Long?
            if (cursor.isNull(_cursorIndexOfVideoTime)) {
                _tmpVideoTime = null
            } else {
                _tmpVideoTime = cursor.getLong(_cursorIndexOfVideoTime)
            }
            val _tmpIsMark: Int?
            if (cursor.isNull(_cursorIndexOfIsMark)) {
                _tmpIsMark = null
            } else {
                _tmpIsMark = cursor.getInt(_cursorIndexOfIsMark)
            }
            _item = HideVideoInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Another copy of the HideVideoInfo mapping. Its columns, null handling and argument order
     * must stay the same as in the other video mappers.
     */
    private fun toHideVideoInfos(
        cursor: Cursor
    ): ArrayList<HideVideoInfo> {
        val _cursorIndexOfId: Int = com.bumptech.glide.try_.super__3(cursor, "id")
        val _cursorIndexOfOldName: Int = com.bumptech.glide.try_.super__3(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = com.bumptech.glide.try_.super__3(cursor, "now_position")
        val _cursorIndexOfFileType: Int = com.bumptech.glide.try_.super__3(cursor, "fileType")
        val _cursorIndexOfTime: Int = com.bumptech.glide.try_.super__3(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = com.bumptech.glide.try_.super__3(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = com.bumptech.glide.try_.super__3(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = com.bumptech.glide.try_.super__3(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = com.bumptech.glide.try_.super__3(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = com.bumptech.glide.try_.super__3(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = com.bumptech.glide.try_.super__3(cursor, "is_mark")
        val _result: ArrayList<HideVideoInfo> = ArrayList<HideVideoInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: HideVideoInfo
            val _tmpId: Long
            _tmpId = cursor.getLong(_cursorIndexOfId)
            val _tmpOldName: String?
            if (cursor.isNull(_cursorIndexOfOldName)) {
                _tmpOldName = null
            } else {
                _tmpOldName = cursor.getString(_cursorIndexOfOldName)
            }
            val _tmpOldPositionPath: String?
            if (cursor.isNull(_cursorIndexOfOldPositionPath)) {
                _tmpOldPositionPath = null
            } else {
                _tmpOldPositionPath = cursor.getString(_cursorIndexOfOldPositionPath)
            }
            val _tmpOldPositionUri: String?
            if (cursor.isNull(_cursorIndexOfOldPositionUri)) {
                _tmpOldPositionUri = null
            } else {
                _tmpOldPositionUri = cursor.getString(_cursorIndexOfOldPositionUri)
            }
            val _tmpNowPosition: String?
            if (cursor.isNull(_cursorIndexOfNowPosition)) {
                _tmpNowPosition = null
            } else {
                _tmpNowPosition = cursor.getString(_cursorIndexOfNowPosition)
            }
            val _tmpFileType: String?
            if (cursor.isNull(_cursorIndexOfFileType)) {
                _tmpFileType = null
            } else {
                _tmpFileType = cursor.getString(_cursorIndexOfFileType)
            }
            val _tmpTime: Long?
            if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null
            } else {
                _tmpTime = cursor.getLong(_cursorIndexOfTime)
            }
            val _tmpPreviewPosition: String?
            if (cursor.isNull(_cursorIndexOfPreviewPosition)) {
                _tmpPreviewPosition = null
            } else {
                _tmpPreviewPosition = cursor.getString(_cursorIndexOfPreviewPosition)
            }
            // 0 maps to false, any other integer maps to true, and NULL maps to null.
            val _tmpEnhancedConfusion: Boolean?
            val _tmp: Int?
            if (cursor.isNull(_cursorIndexOfEnhancedConfusion)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(_cursorIndexOfEnhancedConfusion)
            }
            _tmpEnhancedConfusion = if (_tmp != null) {
                _tmp != 0
            } else {
                null
            }
            val _tmpFolderName: String?
            if (cursor.isNull(_cursorIndexOfFolderName)) {
                _tmpFolderName = null
            } else {
                _tmpFolderName = cursor.getString(_cursorIndexOfFolderName)
            }
            val _tmpFileSize: Long?
            if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null
            } else {
                _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize)
            }
            val _tmpVideoTime: Long?
            if (cursor.isNull(_cursorIndexOfVideoTime)) {
                _tmpVideoTime = null
            } else {
                _tmpVideoTime = cursor.getLong(_cursorIndexOfVideoTime)
            }
            val _tmpIsMark: Int?
            if (cursor.isNull(_cursorIndexOfIsMark)) {
                _tmpIsMark = null
            } else {
                _tmpIsMark = cursor.getInt(_cursorIndexOfIsMark)
            }
            _item = HideVideoInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        return _result
    }

    /**
     * The same mapping in compact form. Each nullable column is checked with isNull before it is
     * read, because getLong and getInt on a NULL column return 0, which would not be null.
     */
    private fun toHideVideoInfoBatch(
        cursor: Cursor
    ): ArrayList<HideVideoInfo> {
        val _cursorIndexOfId: Int = com.bumptech.glide.try_.super__3(cursor, "id")
        val _cursorIndexOfOldName: Int = com.bumptech.glide.try_.super__3(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = com.bumptech.glide.try_.super__3(cursor, "now_position")
        val _cursorIndexOfFileType: Int = com.bumptech.glide.try_.super__3(cursor, "fileType")
        val _cursorIndexOfTime: Int = com.bumptech.glide.try_.super__3(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = com.bumptech.glide.try_.super__3(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = com.bumptech.glide.try_.super__3(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = com.bumptech.glide.try_.super__3(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = com.bumptech.glide.try_.super__3(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = com.bumptech.glide.try_.super__3(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = com.bumptech.glide.try_.super__3(cursor, "is_mark")
        // The list is pre-sized from cursor.count. Rows are added in cursor order until moveToNext
        // returns false.
        return ArrayList<HideVideoInfo>(cursor.count).also {
            while (cursor.moveToNext()) {
                it.add(HideVideoInfo(
                    cursor.getLong(_cursorIndexOfId),
                    if (cursor.isNull(_cursorIndexOfOldName)) null else cursor.getString(_cursorIndexOfOldName),
                    if (cursor.isNull(_cursorIndexOfOldPositionPath)) null else cursor.getString(_cursorIndexOfOldPositionPath),
                    if (cursor.isNull(_cursorIndexOfOldPositionUri)) null else cursor.getString(_cursorIndexOfOldPositionUri),
                    if (cursor.isNull(_cursorIndexOfNowPosition)) null else cursor.getString(_cursorIndexOfNowPosition),
                    if (cursor.isNull(_cursorIndexOfFileType)) null else cursor.getString(_cursorIndexOfFileType),
                    if (cursor.isNull(_cursorIndexOfTime)) null else cursor.getLong(_cursorIndexOfTime),
                    if (cursor.isNull(_cursorIndexOfPreviewPosition)) null else cursor.getString(_cursorIndexOfPreviewPosition),
                    if (cursor.isNull(_cursorIndexOfEnhancedConfusion)) null else cursor.getInt(_cursorIndexOfEnhancedConfusion) != 0,
                    if (cursor.isNull(_cursorIndexOfFolderName)) null else cursor.getString(_cursorIndexOfFolderName),
                    if (cursor.isNull(_cursorIndexOfFileSize)) null else cursor.getLong(_cursorIndexOfFileSize),
                    if (cursor.isNull(_cursorIndexOfVideoTime)) null else cursor.getLong(_cursorIndexOfVideoTime),
                    if (cursor.isNull(_cursorIndexOfIsMark)) null else cursor.getInt(_cursorIndexOfIsMark)
                ))
            }
        }
    }

    /**
     * Builds a RecycleBinInfo per row. It reads the same thirteen columns, in the same order, as
     * the photo and video mappers. It is also the default for unknown mapperType values.
     */
    private fun toRecycleBinInfos(
        cursor: Cursor
    ): ArrayList<RecycleBinInfo> {
        val _cursorIndexOfId: Int = com.bumptech.glide.try_.super__3(cursor, "id")
        val _cursorIndexOfOldName: Int = com.bumptech.glide.try_.super__3(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = com.bumptech.glide.try_.super__3(cursor, "now_position")
        val _cursorIndexOfFileType: Int = com.bumptech.glide.try_.super__3(cursor, "fileType")
        val _cursorIndexOfTime: Int = com.bumptech.glide.try_.super__3(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = com.bumptech.glide.try_.super__3(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = com.bumptech.glide.try_.super__3(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = com.bumptech.glide.try_.super__3(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = com.bumptech.glide.try_.super__3(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = com.bumptech.glide.try_.super__3(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = com.bumptech.glide.try_.super__3(cursor, "is_mark")
        val _result: ArrayList<RecycleBinInfo> = ArrayList<RecycleBinInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: RecycleBinInfo
            val _tmpId: Long
            _tmpId = cursor.getLong(_cursorIndexOfId)
            val _tmpOldName: String?
            if (cursor.isNull(_cursorIndexOfOldName)) {
                _tmpOldName = null
            } else {
                _tmpOldName = cursor.getString(_cursorIndexOfOldName)
            }
            val _tmpOldPositionPath: String?
            if (cursor.isNull(_cursorIndexOfOldPositionPath)) {
                _tmpOldPositionPath = null
            } else {
                _tmpOldPositionPath = cursor.getString(_cursorIndexOfOldPositionPath)
            }
            val _tmpOldPositionUri: String?
            if (cursor.isNull(_cursorIndexOfOldPositionUri)) {
                _tmpOldPositionUri = null
            } else {
                _tmpOldPositionUri = cursor.getString(_cursorIndexOfOldPositionUri)
            }
            val _tmpNowPosition: String?
            if (cursor.isNull(_cursorIndexOfNowPosition)) {
                _tmpNowPosition = null
            } else {
                _tmpNowPosition = cursor.getString(_cursorIndexOfNowPosition)
            }
            val _tmpFileType: String?
            if (cursor.isNull(_cursorIndexOfFileType)) {
                _tmpFileType = null
            } else {
                _tmpFileType = cursor.getString(_cursorIndexOfFileType)
            }
            val _tmpTime: Long?
            if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null
            } else {
                _tmpTime = cursor.getLong(_cursorIndexOfTime)
            }
            val _tmpPreviewPosition: String?
            if (cursor.isNull(_cursorIndexOfPreviewPosition)) {
                _tmpPreviewPosition = null
            } else {
                _tmpPreviewPosition = cursor.getString(_cursorIndexOfPreviewPosition)
            }
            // 0 maps to false, any other integer maps to true, and NULL maps to null.
            val _tmpEnhancedConfusion: Boolean?
            val _tmp: Int?
            if (cursor.isNull(_cursorIndexOfEnhancedConfusion)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(_cursorIndexOfEnhancedConfusion)
            }
            _tmpEnhancedConfusion = if (_tmp != null) {
                _tmp != 0
            } else {
                null
            }
            val _tmpFolderName: String?
            if (cursor.isNull(_cursorIndexOfFolderName)) {
                _tmpFolderName = null
            } else {
                _tmpFolderName = cursor.getString(_cursorIndexOfFolderName)
            }
            val _tmpFileSize: Long?
            if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null
            } else {
                _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize)
            }
            val _tmpVideoTime: Long?
            if (cursor.isNull(_cursorIndexOfVideoTime)) {
                _tmpVideoTime = null
            } else {
                _tmpVideoTime = cursor.getLong(_cursorIndexOfVideoTime)
            }
            val _tmpIsMark: Int?
            if (cursor.isNull(_cursorIndexOfIsMark)) {
                _tmpIsMark = null
            } else {
                _tmpIsMark = cursor.getInt(_cursorIndexOfIsMark)
            }
            _item = RecycleBinInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Builds a NotepadInfo per row. id, saveTime and mark are read without null checks, so a NULL
     * in those columns gives 0. title, content and other keep NULL as null.
     */
    private fun toNotepadInfos(
        cursor: Cursor
    ): ArrayList<NotepadInfo> {
        val _cursorIndexOfId: Int = com.bumptech.glide.try_.super__3(cursor, "id")
        val _cursorIndexOfSaveTime: Int = com.bumptech.glide.try_.super__3(cursor, "saveTime")
        val _cursorIndexOfTitle: Int = com.bumptech.glide.try_.super__3(cursor, "title")
        val _cursorIndexOfContent: Int = com.bumptech.glide.try_.super__3(cursor, "content")
        // This column is named "mark", not "is_mark" as in the media tables.
        val _cursorIndexOfMark: Int = com.bumptech.glide.try_.super__3(cursor, "mark")
        val _cursorIndexOfOther: Int = com.bumptech.glide.try_.super__3(cursor, "other")
        val _result: ArrayList<NotepadInfo> = ArrayList<NotepadInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: NotepadInfo
            val _tmpId: Long
            _tmpId = cursor.getLong(_cursorIndexOfId)
            val _tmpSaveTime: Long
            _tmpSaveTime = cursor.getLong(_cursorIndexOfSaveTime)
            val _tmpTitle: String?
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpContent: String?
            if (cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null
            } else {
                _tmpContent = cursor.getString(_cursorIndexOfContent)
            }
            // mark is a non-null Int. A NULL value reads as 0 and not as null.
            val _tmpMark: Int
            _tmpMark = cursor.getInt(_cursorIndexOfMark)
            val _tmpOther: String?
            if (cursor.isNull(_cursorIndexOfOther)) {
                _tmpOther = null
            } else {
                _tmpOther = cursor.getString(_cursorIndexOfOther)
            }
            // The argument order is id, saveTime, title, content, mark, other, matching the
            // NotepadInfo constructor.
            _item = NotepadInfo(_tmpId,_tmpSaveTime,_tmpTitle,_tmpContent,_tmpMark,_tmpOther)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Builds a HidePhotoInfo per row from the same thirteen columns as the video mappers. This
     * includes video_time, which is copied through as well.
     */
    private fun toHidePhotoInfoBatchesChange(
        cursor: Cursor
    ): ArrayList<HidePhotoInfo> {
        val _cursorIndexOfId: Int = com.bumptech.glide.try_.super__3(cursor, "id")
        val _cursorIndexOfOldName: Int = com.bumptech.glide.try_.super__3(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = com.bumptech.glide.try_.super__3(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = com.bumptech.glide.try_.super__3(cursor, "now_position")
        val _cursorIndexOfFileType: Int = com.bumptech.glide.try_.super__3(cursor, "fileType")
        val _cursorIndexOfTime: Int = com.bumptech.glide.try_.super__3(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = com.bumptech.glide.try_.super__3(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = com.bumptech.glide.try_.super__3(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = com.bumptech.glide.try_.super__3(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = com.bumptech.glide.try_.super__3(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = com.bumptech.glide.try_.super__3(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = com.bumptech.glide.try_.super__3(cursor, "is_mark")
        val _result: ArrayList<HidePhotoInfo> = ArrayList<HidePhotoInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: HidePhotoInfo
            val _tmpId: Long
            _tmpId = cursor.getLong(_cursorIndexOfId)
            val _tmpOldName: String?
            if (cursor.isNull(_cursorIndexOfOldName)) {
                _tmpOldName = null
            } else {
                _tmpOldName = cursor.getString(_cursorIndexOfOldName)
            }
            val _tmpOldPositionPath: String?
            if (cursor.isNull(_cursorIndexOfOldPositionPath)) {
                _tmpOldPositionPath = null
            } else {
                _tmpOldPositionPath = cursor.getString(_cursorIndexOfOldPositionPath)
            }
            val _tmpOldPositionUri: String?
            if (cursor.isNull(_cursorIndexOfOldPositionUri)) {
                _tmpOldPositionUri = null
            } else {
                _tmpOldPositionUri = cursor.getString(_cursorIndexOfOldPositionUri)
            }
            val _tmpNowPosition: String?
            if (cursor.isNull(_cursorIndexOfNowPosition)) {
                _tmpNowPosition = null
            } else {
                _tmpNowPosition = cursor.getString(_cursorIndexOfNowPosition)
            }
            val _tmpFileType: String?
            if (cursor.isNull(_cursorIndexOfFileType)) {
                _tmpFileType = null
            } else {
                _tmpFileType = cursor.getString(_cursorIndexOfFileType)
            }
            val _tmpTime: Long?
            if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null
            } else {
                _tmpTime = cursor.getLong(_cursorIndexOfTime)
            }
            val _tmpPreviewPosition: String?
            if (cursor.isNull(_cursorIndexOfPreviewPosition)) {
                _tmpPreviewPosition = null
            } else {
                _tmpPreviewPosition = cursor.getString(_cursorIndexOfPreviewPosition)
            }
            // 0 maps to false, any other integer maps to true, and NULL maps to null.
            val _tmpEnhancedConfusion: Boolean?
            val _tmp: Int?
            if (cursor.isNull(_cursorIndexOfEnhancedConfusion)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(_cursorIndexOfEnhancedConfusion)
            }
            _tmpEnhancedConfusion = if (_tmp != null) {
                _tmp != 0
            } else {
                null
            }
            val _tmpFolderName: String?
            if (cursor.isNull(_cursorIndexOfFolderName)) {
                _tmpFolderName = null
            } else {
                _tmpFolderName = cursor.getString(_cursorIndexOfFolderName)
            }
            val _tmpFileSize: Long?
            if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null
            } else {
                _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize)
            }
            val _tmpVideoTime: Long?
            if (cursor.isNull(_cursorIndexOfVideoTime)) {
                _tmpVideoTime = null
            } else {
                _tmpVideoTime = cursor.getLong(_cursorIndexOfVideoTime)
            }
            val _tmpIsMark: Int?
            if (cursor.isNull(_cursorIndexOfIsMark)) {
                _tmpIsMark = null
            } else {
                _tmpIsMark = cursor.getInt(_cursorIndexOfIsMark)
            }
            // The argument order matches the column lookups above. It must stay the same as the
            // HidePhotoInfo constructor.
            _item = HidePhotoInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        return _result
    }
}
