/*
 * Reads two settings from the default MMKV store, falling back to false and "en" when unset.
 */
package app.analytics

import com.tencent.mmkv.MMKV

object AppSettings {
    @JvmField
    val store: MMKV = MMKV.defaultMMKV()

    fun isRecycleBinDialogShowing() =
        store.decodeBool("saveRecycleBinDialogShowingKey", false)

    fun getLanguage() = store.decodeString("multiLanguageKey/Activity") ?: "en"
}
