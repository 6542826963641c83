/*
 * Emits each selected item into a flow collector. If an item's name already exists in the hidden
 * table chosen by mode, it is replaced with the first free name found by repeated
 * PlaceholderUtil.nextFileName calls. Before each emit, invokeSuspend saves the collector and
 * iterator in fields and sets state, so a suspended emit resumes the loop at the next item.
 * isNameTaken runs a blocking Room query for mode 1 or 2; any other mode treats every name as
 * free, so items pass through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media3

import androidx.room.RoomSQLiteQuery
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.HideVideoDao
import app.util.PlaceholderUtil
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.dataclass.SelectionVideoResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * 逐个发出选中项；名称已在隐藏表中存在时，换用新名称直到不再重复。
 */
internal class DuplicateNameResolver(
    @JvmField val items: List<SelectionVideoResult>,
    @JvmField val mode: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var state = 0
    @JvmField
    var collector: FlowCollector<SelectionVideoResult>? = null
    @JvmField
    var iterator: Iterator<SelectionVideoResult>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DuplicateNameResolver(items, mode, completion as Continuation<Any?>).also { it.collector = value as FlowCollector<SelectionVideoResult> }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DuplicateNameResolver).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val f = COROUTINE_SUSPENDED
        val flow: FlowCollector<SelectionVideoResult>
        val iter: Iterator<SelectionVideoResult>
        when (state) {
            0 -> {
                result.getOrThrow()
                flow = collector!!
                // An empty list finishes at once without emitting anything.
                if (items.isEmpty()) return Unit
                iter = items.iterator()
            }
            // States 1 and 2 both resume after an emit, and the saved iterator already points past
            // the emitted item.
            1, 2 -> {
                iter = iterator!!
                flow = collector!!
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (iter.hasNext()) {
            val item = iter.next()
            val name = item.name
            // Names are checked only against stored rows, not against names emitted earlier in
            // this run.
            if (!isNameTaken(mode, name)) {
                collector = flow
                iterator = iter
                state = 1
                if (suspend { flow.emit(item) }.startCoroutineUninterceptedOrReturn(this) === f) return f
            } else {
                var one = PlaceholderUtil.nextFileName(item.name)
                // Each candidate is fed back into nextFileName, so the search continues until the
                // table has no row with that name.
                while (isNameTaken(mode, one)) {
                    one = PlaceholderUtil.nextFileName(one)
                }
                // copy leaves the original item in the list untouched; only the emitted value
                // carries the new name.
                val copy = item.copy(name = one)
                collector = flow
                iterator = iter
                state = 2
                if (suspend { flow.emit(copy) }.startCoroutineUninterceptedOrReturn(this) === f) return f
            }
        }
        return Unit
    }

    companion object {
        /**
         * 查询对应隐藏表中是否已有同名记录。
         */
        @JvmStatic
        fun isNameTaken(mode: Int, name: String?): Boolean = when (mode) {
            1 -> {
                val dao = HideVideoDao.getDao()
                // EXISTS yields one row holding 1 or 0, and the LIMIT stops the inner scan at the
                // first match.
                val stmt = RoomSQLiteQuery.acquire(
                    "SELECT EXISTS(SELECT * FROM hideVideo WHERE old_name = ? LIMIT 1)", 1
                )
                // A null name binds SQL NULL, and old_name = NULL is never true, so a null name is
                // reported as free.
                if (name == null) stmt.bindNull(1) else stmt.bindString(1, name)
                val db = dao.database
                db.assertNotSuspendingTransaction()
                val cursor = ViewHelper.queryCursor(db, stmt)
                val flag = try {
                    cursor.moveToFirst() && cursor.getInt(0) != 0
                } finally {
                    cursor.close()
                    stmt.release()
                }
                flag
            }
            2 -> {
                val dao = HidePhotoDao.getDao()
                val stmt = RoomSQLiteQuery.acquire(
                    "SELECT EXISTS(SELECT * FROM elviZa WHERE old_name = ? LIMIT 1)", 1
                )
                if (name == null) stmt.bindNull(1) else stmt.bindString(1, name)
                val db = dao.database
                db.assertNotSuspendingTransaction()
                val cursor = ViewHelper.queryCursor(db, stmt)
                val flag = try {
                    cursor.moveToFirst() && cursor.getInt(0) != 0
                } finally {
                    cursor.close()
                    stmt.release()
                }
                flag
            }
            else -> false
        }
    }
}
