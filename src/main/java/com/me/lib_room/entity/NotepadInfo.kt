/*
 * Room entity for notepad notes, Parcelable via Parcelize. A title must always be given, time is
 * stored in the saveTime column, and isMark is a var so an instance's mark can change.
 */
package com.me.lib_room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.jetbrains.annotations.NotNull

@Entity(tableName = "notepad")
@Parcelize
data class NotepadInfo(
    @PrimaryKey(autoGenerate = true)
    @NotNull
    @ColumnInfo(name = "id") val recordId:Long=0,
    @ColumnInfo(name = "saveTime") val time:Long=0,
    val title:String,
    val content: String="",
    @ColumnInfo(name = "mark") var isMark:Int=0,
    val other: String?=""
):Parcelable
