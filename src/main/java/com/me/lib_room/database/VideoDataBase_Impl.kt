/*
 * Concrete Room database. createOpenHelper passes a RoomOpenHelper the schema delegate and two
 * schema hashes, and onOpened must run on each open to keep the connection and start the
 * invalidation tracker. Each accessor builds its provider lazily and caches it in a volatile field
 * under double-checked locking, so all callers share one instance. clearAllTables empties the same
 * four tables the tracker watches, then checkpoints the log and compacts the file. No type
 * converters, auto-migration specs or auto-migrations are registered.
 */
package com.me.lib_room.database

import app.dao.DaoProvider
import app.dao.HideDaoProvider
import app.dao.NotepadDaoProvider
import app.dao.NotepadQueryProvider
import app.database.DatabaseSchemaDelegate
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

class VideoDataBase_Impl : VideoDataBase() {
    @Volatile private var hideVideoDao: HideDaoProvider? = null

    /**
     * Holds the DaoProvider that getHideVideoDao returns; it is set at most once, under the lock
     * on this database.
     */
    @Volatile private var hidePhotoDao: DaoProvider? = null

    @Volatile private var notepadDao: NotepadDaoProvider? = null

    @Volatile private var recycleBinDao: NotepadQueryProvider? = null

    /**
     * The empty maps mean no shadow tables and no views. The four names must match the entity
     * table names so that writes to those tables reach observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
        HashMap(0),
        HashMap(0),
        "hideVideo",
        "elviZa",
        "notepad",
        "recycle_bin"
    )

    /**
     * Run by the schema delegate each time the file is opened: keeps the connection and starts
     * table change tracking, which invalidation observers (paging sources) rely on.
     */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /**
     * Empties the four tables in one transaction, then checkpoints the write-ahead log and
     * compacts the file.
     */
    override fun clearAllTables() {
        // Room fails this call on the main thread because the deletes and the VACUUM below block.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            // A DELETE with no WHERE keeps each table and its schema. An empty table just removes
            // zero rows.
            for (table in arrayOf("hideVideo", "elviZa", "notepad", "recycle_bin")) {
                _db.execSQL("DELETE FROM `$table`")
            }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs in finally, so the log is checkpointed even if a delete throws. The cursor
            // is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) _db.execSQL("VACUUM")
        }
    }

    /**
     * Each provider maps to an empty list, so none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>().also { _map ->
          _map[HideDaoProvider::class.java] = Collections.emptyList()
          _map[DaoProvider::class.java] = Collections.emptyList()
          _map[NotepadDaoProvider::class.java] = Collections.emptyList()
          _map[NotepadQueryProvider::class.java] = Collections.emptyList()
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper checks the hash stored in the file against these two and rejects a file
        // whose schema matches neither.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, DatabaseSchemaDelegate(this), "e608fdca2d20883ead3f38919325d912", "45e0a30511c86bb7b087d523650b5220")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
        // The factory taken from the configuration decides which SQLite implementation actually
        // opens the file.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Empty, so the builder does not have to supply any auto-migration spec.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so no auto-migration runs.
     */
    override  fun getAutoMigrations( autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<androidx.room.migration.Migration>  {
        val _autoMigrations: MutableList<androidx.room.migration.Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Double-checked locking. The fast path skips the lock once the field is set, and the second
     * check inside synchronized stops two threads from each creating a provider. For example, if
     * two threads both see null, the first creates the provider and the second finds it set and
     * returns the same instance.
     */
    override fun getHideVideoDao(): DaoProvider {
        if(hidePhotoDao != null) {
            return hidePhotoDao!!
        } else {
            synchronized(this) {
                if(hidePhotoDao == null) {
                    hidePhotoDao = DaoProvider(this)
                }
                return hidePhotoDao!!
            }
        }
    }

    /**
     * Same lazy, locked creation as getHideVideoDao, backed by hideVideoDao.
     */
    override fun getHidePhotoDao(): HideDaoProvider {
        if(hideVideoDao != null) {
            return hideVideoDao!!
        } else {
            synchronized(this) {
                if(hideVideoDao == null) {
                    hideVideoDao = HideDaoProvider(this)
                }
                return hideVideoDao!!
            }
        }
    }

    /**
     * Same lazy, locked creation, backed by notepadDao.
     */
    override fun getNotepadDao(): NotepadDaoProvider {
        if(notepadDao != null) {
            return notepadDao!!
        } else {
            synchronized(this) {
                if(notepadDao == null) {
                    notepadDao = NotepadDaoProvider(this)
                }
                return notepadDao!!
            }
        }
    }

    /**
     * Same lazy, locked creation, backed by recycleBinDao.
     */
    override fun getRecycleBinDao(): NotepadQueryProvider {
        if(recycleBinDao != null) {
            return recycleBinDao!!
        } else {
            synchronized(this) {
                if(recycleBinDao == null) {
                    recycleBinDao = NotepadQueryProvider(this)
                }
                return recycleBinDao!!
            }
        }
    }
}
