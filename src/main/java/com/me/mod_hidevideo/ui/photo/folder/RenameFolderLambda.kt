/*
 * Renames a folder in the database using the DAO's shared rename statement inside a Room
 * transaction, then posts the affected row count to owner.updatedCount.
 */
package com.me.mod_hidevideo.ui.photo.folder

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.recyclebin2.HidePhotoDao

/**
 * 在数据库中把 [oldName] 重命名为 [newName]，并上报受影响的行数
 */
class RenameFolderLambda(

    @JvmField val oldName: String,
    @JvmField val newName: String,
    @JvmField val owner: PhotoFolderViewModel

) {
    suspend fun renameFolderInDb() {
        val dao = HidePhotoDao.getDao()
        val handle: RoomDatabase = dao.database
        // Throws if a suspending Room transaction is active, because this code opens a blocking
        // transaction on the same database.
        handle.assertNotSuspendingTransaction()
        val pool: SharedSQLiteStatement = dao.folderRenamePool
        // Parameter 1 gets the new name and parameter 2 the old name.
        val stmt: SupportSQLiteStatement = pool.acquire()
        if (newName == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, newName)
        }
        if (oldName == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, oldName)
        }
        // If executeUpdateDelete throws, the exception propagates and no count is posted.
        var count = 0
        try {
            handle.beginTransaction()
            try {
                count = stmt.executeUpdateDelete()
                handle.setTransactionSuccessful()
            } finally {
                handle.endTransaction()
            }
        } finally {
            // The statement is returned to the pool even on failure, so later acquires can reuse
            // it.
            pool.release(stmt)
        }
        owner.updatedCount.postValue(count)
    }
}
