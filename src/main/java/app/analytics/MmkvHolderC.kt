package app.analytics

import com.tencent.mmkv.MMKV

/**
 * File-private handle to the default instance, unused within this file.
 */
private val mmkv: MMKV = MMKV.defaultMMKV()
