/*
 * Declares the abstract Room database, whose four accessors each hand out one data-access provider
 * built by the concrete subclass; the companion object holds a factory instance and three
 * DatabaseMigration objects, created once when the companion is first used.
 */
package com.me.lib_room.database

import app.dao.DaoProvider
import app.dao.HideDaoProvider
import app.dao.NotepadDaoProvider
import app.dao.NotepadQueryProvider
import app.media2.VideoDataBaseFactory
import app.database.DatabaseMigration
import androidx.room.RoomDatabase

abstract class VideoDataBase : RoomDatabase() {
    abstract fun getHideVideoDao():DaoProvider
    abstract fun getHidePhotoDao():HideDaoProvider
    abstract fun getNotepadDao():NotepadDaoProvider
    abstract fun getRecycleBinDao():NotepadQueryProvider
    companion object{
        val versionTag=VideoDataBaseFactory()
        val migration1to2= DatabaseMigration(1, 2, 0)
        val migration2to3= DatabaseMigration(2, 3, 2)
        val migration1to3= DatabaseMigration(1, 3, 1)
    }
}
