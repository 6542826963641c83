package app.recyclebin2

import app.statements.DensityUtils
import com.me.mod_notepad.preview.ViewHelper

suspend fun folderExists(folderName: String?): Boolean {
    val dao = HideVideoDao.getDatabase()
    // Only rows of type 'folder' count, and EXISTS gives 1 or 0, so one match is enough.
    val _sql = "SELECT EXISTS(SELECT 1 FROM hideVideo WHERE fileType = 'folder' AND folder_name = ?)"
    val _statement = DensityUtils.acquire(1, _sql)

    // A null name binds NULL, which "=" never matches, so the answer is false.
    folderName?.let { _statement.bindString(1, it) } ?: _statement.bindNull(1)

    val db = dao.database
    db.retain()
    val cursor = ViewHelper.query(db, _statement)
    try {
        return if (cursor.moveToFirst()) {
            cursor.getInt(0) != 0
        } else false
    } finally {
        cursor.close()
        _statement.release()
    }
}
