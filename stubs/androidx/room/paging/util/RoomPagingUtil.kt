// Stands for room-paging's androidx.room.paging.util helpers (room-paging is built against the real androidx.paging, which is not served here): LIMIT/OFFSET pages over a RoomSQLiteQuery.
package androidx.room.paging.util

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/** The result a load gives when its source was invalidated while it ran. */
val INVALID = LoadResult.Invalid<Any, Any>()

/** Number of rows [sourceQuery] returns. */
fun queryItemCount(sourceQuery: RoomSQLiteQuery, db: RoomDatabase): Int {
    val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
    countQuery.copyArgumentsFrom(sourceQuery)
    val cursor = db.query(countQuery)
    try {
        return if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
        cursor.close()
        countQuery.release()
    }
}

/**
 * One page of [sourceQuery]: params.loadSize rows from offset params.key (0 when null), turned into
 * items by [convertRows]. The next key is the offset after the page, null once [itemCount] rows are
 * covered or the page came back short.
 */
fun <Value : Any> queryDatabase(
    params: LoadParams<Int>,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    itemCount: Int,
    cancellationSignal: CancellationSignal? = null,
    convertRows: (Cursor) -> List<Value>,
): LoadResult<Int, Value> {
    val offset = params.key ?: 0
    val limit = params.loadSize
    val argCount = sourceQuery.argCount
    val pageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
    pageQuery.copyArgumentsFrom(sourceQuery)
    pageQuery.bindLong(argCount + 1, limit.toLong())
    pageQuery.bindLong(argCount + 2, offset.toLong())
    val cursor = db.query(pageQuery, cancellationSignal)
    val data = try {
        convertRows(cursor)
    } finally {
        cursor.close()
        pageQuery.release()
    }
    val end = offset + data.size
    val nextKey = if (data.size < limit || end >= itemCount) null else end
    return LoadResult.Page(
        data = data,
        prevKey = if (offset > 0) offset else null,
        nextKey = nextKey,
        itemsBefore = offset,
        itemsAfter = maxOf(0, itemCount - end),
    )
}
