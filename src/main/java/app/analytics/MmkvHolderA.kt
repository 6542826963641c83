package app.analytics

import com.tencent.mmkv.MMKV

/**
 * File-private, so this handle is visible only inside this file.
 */
private val mmkv: MMKV = MMKV.defaultMMKV()
