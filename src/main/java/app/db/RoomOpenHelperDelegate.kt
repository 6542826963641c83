/*
 * Base class for database open-helper callbacks, with static helpers for bit flags, byte-to-text
 * rendering and file deletion. Subclasses must supply every hook except onConfigure, which does
 * nothing by default. The immutable kind and the mutable flags word are the only state, and
 * addFlags, hasFlags and toString all read them.
 */
package app.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

abstract class RoomOpenHelperDelegate {
    @JvmField
    val kind: Int

    @JvmField
    var flags: Int = 0

    constructor() {
        kind = 0
    }

    constructor(flags: Int, kind: Int) {
        this.kind = kind
        this.flags = flags
    }

    open fun onConfigure(db: SupportSQLiteDatabase) {}

    abstract fun onCreate(db: SupportSQLiteDatabase)

    abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    abstract fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    abstract fun onOpen(db: SupportSQLiteDatabase)

    abstract fun onDatabaseReady(db: SupportSQLiteDatabase)

    abstract fun onDatabaseClosed(db: SupportSQLiteDatabase)

    abstract fun onCorruption(db: SupportSQLiteDatabase)

    abstract fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult

    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }

    /**
     * True only when every bit of the argument is set, so hasFlags(0) is always true.
     */
    fun hasFlags(flags: Int): Boolean {
        return this.flags and flags == flags
    }

    override fun toString(): String {
        // Only kind 2 renders the flags word as characters; every other kind uses the default
        // object text.
        return if (kind == 2) fourCcToString(flags) else super.toString()
    }

    companion object {
        @JvmStatic
        fun topByte(value: Int): Int {
            return value shr 24 and 0xff
        }

        @JvmStatic
        fun fourCcToString(value: Int): String {
            // Shifting left by 8, 16 and 24 brings each lower byte to the top, so bytes come out
            // most significant first: 0x41424344 gives "ABCD".
            val sb = StringBuilder()
            sb.append(topByte(value).toChar())
            val c2 = topByte(value shl 8)
            sb.append(c2.toChar())
            val c1 = topByte(value shl 16)
            sb.append(c1.toChar())
            return sb.append(topByte(value shl 24).toChar()).toString()
        }

        @JvmStatic
        fun deleteDatabase(name: String) {
            if (name == ":memory:") return

            var startIdx = 0
            var endIdx = name.length - 1
            var startFound = false
            // Trims characters at or below a space from both ends: the start advances to the first
            // visible character, then the end retreats, e.g. "  db " ends with indices 2 and 3.
            while (startIdx <= endIdx) {
                val idx = if (startFound) endIdx else startIdx
                val currentChar = name[idx]
                val isSpaceOrControlChar = currentChar <= ' '
                if (!startFound) {
                    if (!isSpaceOrControlChar) {
                        startFound = true
                    } else {
                        startIdx++
                    }
                } else {
                    if (!isSpaceOrControlChar) {
                        break
                    } else {
                        endIdx--
                    }
                }
            }
            // An empty or blank name leaves an empty range and returns here; the trimmed range is
            // only tested, and the untrimmed name is what gets deleted.
            if (name.subSequence(startIdx, endIdx + 1).isEmpty()) return

            try {
                SQLiteDatabase.deleteDatabase(File(name))
            } catch (e: Exception) {
                // deletion failures are ignored
            }
        }
    }
}
