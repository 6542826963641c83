package app.analytics

import com.tencent.mmkv.MMKV

/**
 * File-private; each file keeps its own reference to the default instance.
 */
private val mmkv: MMKV = MMKV.defaultMMKV()
