// Stands in for com.me.mod_setting.ModSetting, a module the first commit calls but does not hold:
// it is set up at start with the app and its MMKV store (ModSetting.init) and is handed every ad
// that loads with its ad unit id (executeMod). Nothing in the tree says what it does with them, so
// it takes what it is handed and does nothing with it.
package com.me.mod_setting

import android.content.Context
import com.tencent.mmkv.MMKV

object ModSetting {
    fun init(context: Context, mmkv: MMKV) {
    }

    fun executeMod(adUnitId: String, ad: Any) {
    }
}
