/*
 * Returns Unit, a list size or a formatted number depending on the index, and indexes 10 and 11
 * also write to the shared store.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.analytics.MmkvHolderC

// Several small callbacks in one class, picked by index.
class FileListCallback(private val index: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (index) {
            0 -> Unit
            1 -> Unit
            // The unchecked cast throws if the argument is not a List.
            2 -> (it as List<*>).size
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> (it as List<*>).size
            7 -> Unit
            8 -> Unit
            9 -> Unit
            // Resets the stored idkey to -1 only when the argument equals 1, and otherwise does
            // nothing.
            10 -> {
                if (it as Int == 1) {
                    MmkvHolderC.store.encode("idkey", -1L)
                }
                Unit
            }
            11 -> {
                if (it as Int == 1) {
                    MmkvHolderC.store.encode("idkey", -1L)
                }
                Unit
            }
            // Divides the first captured group by 100 and returns it as a string, so "250" gives
            // "2.5".
            12 -> ((it as MatchResult).groupValues[1].toDouble() / 100).toString()
            13 -> (it as List<*>).size
            else -> (it as List<*>).size
        }
    }

}
