/*
 * Builds either an empty layout or a paging source for the fragment's file list each time it is
 * invoked. For videos, the sort value stored under sort_videoList_Key picks one fixed SQL query
 * over the hideVideo table, and every query keeps only rows whose fileType is 'video'; photos get
 * their source from HidePhotoDao instead. The key is read inside invoke, so a changed sort setting
 * applies only to sources built after the change.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.dao.EntityPagingSource
import androidx.room.RoomSQLiteQuery
import app.recyclebin2.HideVideoDao
import app.recyclebin2.HidePhotoDao
import app.analytics.MmkvHolderA

// kind 0 builds the empty layout, any other kind the paging source for the fragment's file type
class PagingSourceFactory(
    private val fragment: BaseHideFragment<*>,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.getEmptyPagingDataDefLayout(fragment.requireContext())
            else -> {
                // fileType 1 takes the hideVideo queries; 2 and every other value go to the same
                // photo source, HidePhotoDao.getSortedPhotos.
                when (fragment.fileType) {
                    1 -> {
                        // A missing key becomes ".", which matches no case below, so it yields the
                        // unordered query in the else branch; any unknown stored value does the
                        // same.
                        when (MmkvHolderA.store.decodeString("sort_videoList_Key") ?: ".") {
                            "Size1_Size_2" -> {
                                val dao = HideVideoDao.getDao()
                                // Each branch acquires its query with zero bind arguments because
                                // the SQL has no placeholders; the table list and the trailing
                                // number are passed through as given.
                                EntityPagingSource(
                                    RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video' ORDER BY file_size ASC", 0),
                                    dao.database,
                                    arrayOf("hideVideo"),
                                    14
                                )
                            }
                            "Time1_Time2" -> {
                                // Sorts by the time column in ascending order; T2_T1 is its
                                // descending counterpart.
                                val dao = HideVideoDao.getDao()
                                EntityPagingSource(
                                    RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video' ORDER BY time ASC", 0),
                                    dao.database,
                                    arrayOf("hideVideo"),
                                    12
                                )
                            }
                            "A_Z" -> {
                                // Sorts by old_name ascending, and Z_A reverses it. SQLite's
                                // default text comparison is used, so letter case affects where
                                // names land.
                                val dao = HideVideoDao.getDao()
                                EntityPagingSource(
                                    RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video' ORDER BY old_name ASC", 0),
                                    dao.database,
                                    arrayOf("hideVideo"),
                                    10
                                )
                            }
                            "Z_A" -> {
                                val dao = HideVideoDao.getDao()
                                EntityPagingSource(
                                    RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video' ORDER BY old_name DESC", 0),
                                    dao.database,
                                    arrayOf("hideVideo"),
                                    11
                                )
                            }
                            "S2_S1" -> {
                                val dao = HideVideoDao.getDao()
                                EntityPagingSource(
                                    RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video' ORDER BY file_size DESC", 0),
                                    dao.database,
                                    arrayOf("hideVideo"),
                                    15
                                )
                            }
                            "T2_T1" -> {
                                val dao = HideVideoDao.getDao()
                                EntityPagingSource(
                                    RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video' ORDER BY time DESC", 0),
                                    dao.database,
                                    arrayOf("hideVideo"),
                                    13
                                )
                            }
                            else -> {
                                // This query has no ORDER BY, so rows come back in whatever order
                                // SQLite returns, and that order is not guaranteed to stay the
                                // same.
                                val dao = HideVideoDao.getDao()
                                EntityPagingSource(
                                    RoomSQLiteQuery.acquire("SELECT * FROM hideVideo WHERE fileType = 'video'", 0),
                                    dao.database,
                                    arrayOf("hideVideo"),
                                    9
                                )
                            }
                        }
                    }
                    2 -> HidePhotoDao.getSortedPhotos()
                    else -> HidePhotoDao.getSortedPhotos()
                }
            }
        }
    }
}
