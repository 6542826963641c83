package app.analytics

import com.tencent.mmkv.MMKV

/**
 * Each holder keeps its own reference to the default instance.
 */
object MmkvHolderC {
    @JvmField
    val store: MMKV = MMKV.defaultMMKV()
}
