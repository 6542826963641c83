package app.analytics

import com.tencent.mmkv.MMKV

private val mmkv: MMKV = MMKV.defaultMMKV()

fun isRecycleBinDialogShowing() =
    mmkv.decodeBool("saveRecycleBinDialogShowingKey", false)

/**
 * Falls back to "en" when no language has been stored.
 */
fun getLanguage() = mmkv.decodeString("multiLanguageKey/Activity") ?: "en"
