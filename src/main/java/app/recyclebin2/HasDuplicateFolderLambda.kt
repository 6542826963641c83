package app.recyclebin2

import com.me.mod_notepad.preview.ViewHelper
import util.DensityUtils

internal class HasDuplicateFolderLambda(private val `$folderName`: String?) {
    suspend fun invoke(): Boolean {
        val dao = HideVideoDao.hideVideoDao
        // True only with two or more rows in the folder, so a lone entry reports false.
        val _statement = DensityUtils.acquireQuery(1, "SELECT COUNT(*) > 1 FROM hideVideo WHERE folder_name = ?")
        // A null name binds NULL, and "= NULL" matches no row in SQL, so the result is false.
        if (`$folderName` == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, `$folderName`)
        }
        val _db = dao.database
        _db.assertNotSuspendingTransaction()
        val _cursor = ViewHelper.query(_db, _statement)
        try {
            val _result: Boolean
            // An empty cursor also gives false.
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
