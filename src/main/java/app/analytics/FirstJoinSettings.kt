/*
 * Reads the first-join flag from MMKV; a missing key means true.
 */
package app.analytics

import com.tencent.mmkv.MMKV

object FirstJoinSettings {
    @JvmField
    val store: MMKV = MMKV.defaultMMKV()

    fun isFirstJoin(): Boolean =
        store.decodeBool("firstJoinState", true)
}
