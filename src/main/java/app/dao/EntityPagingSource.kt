/*
 * Loads pages of a Room query and turns each page's rows into one of four entity types, with the
 * row mapper chosen by mapperType. Paging calls the member load, which moves to the database's
 * query executor, registers the table observer once and then branches on invalidationCounter.
 * While that field is still -1, runInTransaction counts the rows and reads the first page in one
 * transaction. After that, the companion's load reads pages against the stored count. Both paths
 * pass convertRows to Room's queryDatabase, and the observer calls invalidate when a watched table
 * changes, which makes later loads return the invalid result.
 */
package app.dao

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.util.INVALID
import androidx.room.paging.util.ThreadSafeInvalidationObserver
import androidx.room.paging.util.queryDatabase
import androidx.room.paging.util.queryItemCount
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.withTransaction
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import com.me.lib_room.entity.NotepadInfo
import com.me.lib_room.entity.RecycleBinInfo
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keys are Int positions in the query's result, and values are typed Any so that one class can
 * page photo, video, notepad or recycle-bin rows; callers must cast the items to the type that
 * mapperType selects.
 */
class EntityPagingSource(
    val sourceQuery: RoomSQLiteQuery,
    val database: RoomDatabase,
    tables: Array<String>,
    /**
     * Row type produced by [convertRows]:
     * 0-7 HidePhotoInfo, 8-15 HideVideoInfo, 16 NotepadInfo, anything else RecycleBinInfo.
     */
    val mapperType: Int
) : PagingSource<Int, Any>() {
    /**
     * Watches the tables passed to the constructor and calls invalidate on a change; it is created
     * here but only registered with the database on the first load, inside registerIfNecessary.
     */
    val tableObserver: ThreadSafeInvalidationObserver
    /**
     * Holds the total row count read by the first load; -1 means no load has counted yet, and any
     * other value, including 0 for an empty table, sends loads down the companion's load path.
     */
    val invalidationCounter = AtomicInteger(-1)

    init {
        // Passing ::invalidate ties the observer to this instance, so a change in any watched
        // table marks this source invalid and does nothing to other sources built over the same
        // query.
        tableObserver = ThreadSafeInvalidationObserver(tables, ::invalidate)
    }

    /**
     * queryDatabase calls this with the cursor of one page and puts the returned list into the
     * page result; it only reads forward through the cursor and never closes it, leaving the
     * cursor's lifetime to the caller.
     */
    fun convertRows(cursor: Cursor): List<Any> {
        when(mapperType){
            // Values 0 to 7 all use the same photo mapper, so changing one of these cases changes
            // the element type only for that value.
            0 -> return toHidePhotoInfoBatchesChange(cursor)
            1 -> return toHidePhotoInfoBatchesChange(cursor)
            2 -> return toHidePhotoInfoBatchesChange(cursor)
            3 -> return toHidePhotoInfoBatchesChange(cursor)
            4 -> return toHidePhotoInfoBatchesChange(cursor)
            5 -> return toHidePhotoInfoBatchesChange(cursor)
            6 -> return toHidePhotoInfoBatchesChange(cursor)
            7 -> return toHidePhotoInfoBatchesChange(cursor)
            // Values 8 to 11 and 15 share toHideVideoInfoList; 12, 13 and 14 go to their own video
            // mappers, and all of these give lists of HideVideoInfo.
            8 -> return toHideVideoInfoList(cursor)
            9 -> return toHideVideoInfoList(cursor)
            10 -> return toHideVideoInfoList(cursor)
            11 -> return toHideVideoInfoList(cursor)
            // toHideVideoInfoBatch builds the same HideVideoInfo values as toHideVideoInfoList,
            // but passes the columns straight into the constructor instead of going through
            // temporaries.
            12 -> return toHideVideoInfoBatch(cursor)
            13 -> return toHideVideoInfos(cursor)
            14 -> return toHideVideoInfoRows(cursor)
            15 -> return toHideVideoInfoList(cursor)
            // Value 16 is the only one that reads the notepad columns (saveTime, title, content,
            // mark, other), so the query paired with it must select those and not the file
            // columns.
            16 -> return toNotepadInfos(cursor)
            // Value 17 and any value not listed, for example -1 or 42, both fall through to the
            // recycle-bin mapper.
            17 -> return toRecycleBinInfos(cursor)
        }
        return toRecycleBinInfos(cursor)
    }

    companion object {
        /**
         * Loads a page after the first one. pagingType receives the row count stored by the member
         * load, and queryDatabase uses it as the item count when it works out the page's offset,
         * its limit and the counts before and after the page.
         */
        fun load (
            source: EntityPagingSource,
            params: LoadParams<Int>,
            pagingType: Int
        ): LoadResult<Int, Any> {
            // The null argument means the query runs without a cancellation signal, so a page
            // already being read is completed even if the coroutine is cancelled.
            var result: LoadResult<Int, Any> = queryDatabase(
                params,
                source.sourceQuery,
                source.database,
                pagingType,
                null,
                source::convertRows
            )
            // Makes the invalidation tracker check for table changes now, on this thread, so that
            // any write since the count was taken reaches the observer and sets invalid before the
            // check below.
            source.database.invalidationTracker.refreshVersionsSync()
            // A source invalidated while querying reports the invalid result instead
            if (source.invalid) {
                // INVALID is the library's shared invalid result with a wider generic type, so it
                // must be cast to this source's key and value types; only the result type changes
                // and no item is read.
                @Suppress("UNCHECKED_CAST")
                result = INVALID as LoadResult<Int, Any>
            }
            // The page is returned only if the source stayed valid through the version refresh;
            // otherwise the rows just read are dropped, because they may not match the stored
            // count.
            return result
        }

        /**
         * Runs the first load inside a database transaction: counts the rows, keeps the count in
         * invalidationCounter and loads the first page against it.
         */
        suspend fun runInTransaction(source: EntityPagingSource, params: LoadParams<Int>): Any? {
            // Counting and loading in one transaction means no write can land between the two
            // queries, so the first page's positions agree with the stored count; the block's last
            // expression, the page result, is what this function returns.
            return source.database.withTransaction {
                // Counts the rows the source query would return. Here 0 is a valid count and sets
                // the field to 0, so the next load skips this path even though the table was
                // empty.
                val count = queryItemCount(source.sourceQuery, source.database)
                // The count is stored before the first page is read, so that if the page query
                // throws, the next load treats the count as known and does not count again.
                source.invalidationCounter.set(count)
                // Reads the first page against the count just taken. If there are 250 rows, the
                // library is given 250 as the item count, and the page's items-before and
                // items-after values add up with the page size to 250.
                queryDatabase(params, source.sourceQuery, source.database, count, null, source::convertRows)
            }
        }
    }

    /**
     * The first load counts the rows inside a transaction; later loads reuse that count, and any
     * change to the watched tables since then makes them return the invalid result.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // All database work, including the blocking refreshVersionsSync in the companion's load,
        // runs on Room's query executor rather than on the thread that called load.
        return withContext(database.queryExecutor.asCoroutineDispatcher()) {
            // Runs on every load but only registers the observer on the first call; from then on,
            // writes to the watched tables reach invalidate.
            tableObserver.registerIfNecessary(database)
            // Read once per load so that both branches see the same value; with -1 the load
            // counts, and with any other value it reuses the count.
            val count = invalidationCounter.get()
            // runInTransaction returns Any? because of its declared return type, so its result has
            // to be cast back to a page result; the value is always what queryDatabase returned.
            @Suppress("UNCHECKED_CAST")
            if (count == -1) runInTransaction(this@EntityPagingSource, params) as LoadResult<Int, Any>
            else load(this@EntityPagingSource, params, count)
        }
    }

    /**
     * Maps each row of a page to HideVideoInfo. Every column except id becomes null when the row
     * holds NULL, so partly filled rows map without throwing.
     */
    private fun toHideVideoInfoList(
        cursor: Cursor
    ): ArrayList<HideVideoInfo> {
        // Column positions are looked up once per page, before the loop. A query that does not
        // select one of these thirteen names throws here, so no row of that page is mapped.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfOldName: Int = getColumnIndexOrThrow(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = getColumnIndexOrThrow(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = getColumnIndexOrThrow(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = getColumnIndexOrThrow(cursor, "now_position")
        val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(cursor, "fileType")
        val _cursorIndexOfTime: Int = getColumnIndexOrThrow(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = getColumnIndexOrThrow(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = getColumnIndexOrThrow(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = getColumnIndexOrThrow(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = getColumnIndexOrThrow(cursor, "is_mark")
        // The list is sized to the page's row count, so filling it never needs to grow it; an
        // empty page gives an empty list.
        val _result: ArrayList<HideVideoInfo> = ArrayList<HideVideoInfo>(cursor.getCount())
        // moveToNext starts from before the first row and returns false after the last, so every
        // row is visited exactly once and the cursor ends up past the end.
        while (cursor.moveToNext()) {
            val _item: HideVideoInfo
            val _tmpId: Long
            // id is read without a NULL check, unlike every other column here, so the mapper
            // relies on the query always giving a value for it.
            _tmpId = cursor.getLong(_cursorIndexOfId)
            // The isNull check comes first because getString cannot tell a SQL NULL apart from a
            // value, and the entity keeps that difference as a nullable String.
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
            // time, file_size and video_time are read as 64-bit values, so values outside the Int
            // range stay intact.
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
            // enhanced_confusion is stored as an integer and turned into a three-state Boolean?
            // through the temporary Int? below.
            val _tmpEnhancedConfusion: Boolean?
            val _tmp: Int?
            if (cursor.isNull(_cursorIndexOfEnhancedConfusion)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(_cursorIndexOfEnhancedConfusion)
            }
            // Any non-zero integer means true, and only a stored NULL gives null: 0 becomes false,
            // 1 becomes true, 5 becomes true.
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
            // is_mark stays an Int? and is not turned into a Boolean, so the entity gets the
            // stored number itself, for example 2 stays 2.
            val _tmpIsMark: Int?
            if (cursor.isNull(_cursorIndexOfIsMark)) {
                _tmpIsMark = null
            } else {
                _tmpIsMark = cursor.getInt(_cursorIndexOfIsMark)
            }
            // The arguments are positional and must follow the entity constructor's parameter
            // order; swapping two String columns, such as old_name and folder_name, would still
            // compile but put the values in the wrong fields.
            _item = HideVideoInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        // The list holds one entity per row, in the cursor's order, which is the order given by
        // the source query.
        return _result
    }

    /**
     * Reads the same thirteen columns, with the same null handling and Boolean conversion as
     * toHideVideoInfoList, and is reached only through mapperType 14.
     */
    private fun toHideVideoInfoRows(
        cursor: Cursor
    ): ArrayList<HideVideoInfo> {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfOldName: Int = getColumnIndexOrThrow(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = getColumnIndexOrThrow(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = getColumnIndexOrThrow(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = getColumnIndexOrThrow(cursor, "now_position")
        val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(cursor, "fileType")
        val _cursorIndexOfTime: Int = getColumnIndexOrThrow(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = getColumnIndexOrThrow(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = getColumnIndexOrThrow(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = getColumnIndexOrThrow(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = getColumnIndexOrThrow(cursor, "is_mark")
        // Its capacity also comes from the row count of the current page, not from the total count
        // stored in invalidationCounter.
        val _result: ArrayList<HideVideoInfo> = ArrayList<HideVideoInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: HideVideoInfo
            val _tmpId: Long
            // As in the other file mappers, id is the one column without a NULL check.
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
            // The constructor call and argument order match toHideVideoInfoList, so a change to
            // HideVideoInfo's parameters has to be made in every video mapper.
            _item = HideVideoInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Used only for mapperType 13; it gives the same result as the other full video mappers for
     * the same cursor.
     */
    private fun toHideVideoInfos(
        cursor: Cursor
    ): ArrayList<HideVideoInfo> {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfOldName: Int = getColumnIndexOrThrow(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = getColumnIndexOrThrow(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = getColumnIndexOrThrow(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = getColumnIndexOrThrow(cursor, "now_position")
        val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(cursor, "fileType")
        val _cursorIndexOfTime: Int = getColumnIndexOrThrow(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = getColumnIndexOrThrow(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = getColumnIndexOrThrow(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = getColumnIndexOrThrow(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = getColumnIndexOrThrow(cursor, "is_mark")
        // The size hint covers only the current page's rows, since queryDatabase limits each query
        // to one page.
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
            // Each row becomes a new entity, so items from different loads are never the same
            // object even when they come from the same table row.
            _item = HideVideoInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Used only for mapperType 12; it reads the columns in the same order and with the same null
     * rules as the other video mappers, but builds each entity in a single expression.
     */
    private fun toHideVideoInfoBatch(
        cursor: Cursor
    ): ArrayList<HideVideoInfo> {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfOldName: Int = getColumnIndexOrThrow(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = getColumnIndexOrThrow(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = getColumnIndexOrThrow(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = getColumnIndexOrThrow(cursor, "now_position")
        val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(cursor, "fileType")
        val _cursorIndexOfTime: Int = getColumnIndexOrThrow(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = getColumnIndexOrThrow(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = getColumnIndexOrThrow(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = getColumnIndexOrThrow(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = getColumnIndexOrThrow(cursor, "is_mark")
        // also returns the list after the loop has filled it, so the function's result is the
        // filled list and not the value of the loop.
        return ArrayList<HideVideoInfo>(cursor.count).also {
            while (cursor.moveToNext()) {
                // Each inline if returns either null or the column value, so the argument types
                // match the nullable constructor parameters; enhanced_confusion becomes true for
                // any non-zero value and null for a stored NULL.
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
     * Maps the same thirteen file columns into RecycleBinInfo. It is the default branch of
     * convertRows, so any mapperType without its own case ends up here.
     */
    private fun toRecycleBinInfos(
        cursor: Cursor
    ): ArrayList<RecycleBinInfo> {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfOldName: Int = getColumnIndexOrThrow(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = getColumnIndexOrThrow(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = getColumnIndexOrThrow(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = getColumnIndexOrThrow(cursor, "now_position")
        val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(cursor, "fileType")
        val _cursorIndexOfTime: Int = getColumnIndexOrThrow(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = getColumnIndexOrThrow(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = getColumnIndexOrThrow(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = getColumnIndexOrThrow(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = getColumnIndexOrThrow(cursor, "is_mark")
        // As in the other mappers, the list's size comes from this page's cursor, so an empty page
        // returns an empty list without entering the loop.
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
            // RecycleBinInfo takes the same thirteen values in the same positional order as the
            // photo and video entities.
            _item = RecycleBinInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Maps rows with the notepad columns into NotepadInfo; it is used only for mapperType 16.
     */
    private fun toNotepadInfos(
        cursor: Cursor
    ): ArrayList<NotepadInfo> {
        // Only six columns are looked up, so a notepad query does not have to select any of the
        // file columns that the other mappers need.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfSaveTime: Int = getColumnIndexOrThrow(cursor, "saveTime")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
        val _cursorIndexOfContent: Int = getColumnIndexOrThrow(cursor, "content")
        val _cursorIndexOfMark: Int = getColumnIndexOrThrow(cursor, "mark")
        val _cursorIndexOfOther: Int = getColumnIndexOrThrow(cursor, "other")
        val _result: ArrayList<NotepadInfo> = ArrayList<NotepadInfo>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item: NotepadInfo
            val _tmpId: Long
            _tmpId = cursor.getLong(_cursorIndexOfId)
            val _tmpSaveTime: Long
            // saveTime is read without a NULL check, so the entity always gets a plain Long for
            // it.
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
            val _tmpMark: Int
            // mark is likewise read without a NULL check and passed on as a non-null Int.
            _tmpMark = cursor.getInt(_cursorIndexOfMark)
            val _tmpOther: String?
            if (cursor.isNull(_cursorIndexOfOther)) {
                _tmpOther = null
            } else {
                _tmpOther = cursor.getString(_cursorIndexOfOther)
            }
            // title and content are asserted non-null with !!, so a row with NULL in either one
            // throws NullPointerException and that page fails to load; other may stay null.
            _item = NotepadInfo(_tmpId,_tmpSaveTime,_tmpTitle!!,_tmpContent!!,_tmpMark,_tmpOther)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Maps rows into HidePhotoInfo using the same thirteen columns and null rules as the video
     * mappers; convertRows sends mapperType values 0 to 7 here.
     */
    private fun toHidePhotoInfoBatchesChange(
        cursor: Cursor
    ): ArrayList<HidePhotoInfo> {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfOldName: Int = getColumnIndexOrThrow(cursor, "old_name")
        val _cursorIndexOfOldPositionPath: Int = getColumnIndexOrThrow(cursor, "old_position_path")
        val _cursorIndexOfOldPositionUri: Int = getColumnIndexOrThrow(cursor, "old_position_uri")
        val _cursorIndexOfNowPosition: Int = getColumnIndexOrThrow(cursor, "now_position")
        val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(cursor, "fileType")
        val _cursorIndexOfTime: Int = getColumnIndexOrThrow(cursor, "time")
        val _cursorIndexOfPreviewPosition: Int = getColumnIndexOrThrow(cursor, "preview_position")
        val _cursorIndexOfEnhancedConfusion: Int = getColumnIndexOrThrow(cursor, "enhanced_confusion")
        val _cursorIndexOfFolderName: Int = getColumnIndexOrThrow(cursor, "folder_name")
        val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(cursor, "file_size")
        val _cursorIndexOfVideoTime: Int = getColumnIndexOrThrow(cursor, "video_time")
        val _cursorIndexOfIsMark: Int = getColumnIndexOrThrow(cursor, "is_mark")
        // The list is sized to this page's rows and filled in cursor order.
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
            // HidePhotoInfo takes the same positional arguments as HideVideoInfo, so the two
            // mappers differ only in the entity they build.
            _item = HidePhotoInfo(_tmpId,_tmpOldName,_tmpOldPositionPath,_tmpOldPositionUri,_tmpNowPosition,_tmpFileType,_tmpTime,_tmpPreviewPosition,_tmpEnhancedConfusion,_tmpFolderName,_tmpFileSize,_tmpVideoTime,_tmpIsMark)
            _result.add(_item)
        }
        // The returned list becomes the data of the page that queryDatabase builds.
        return _result
    }
}
