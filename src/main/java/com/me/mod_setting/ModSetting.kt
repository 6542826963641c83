package com.me.mod_setting

import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * Entry of the settings module. Startup step 4 hands it the application and the default store,
 * after MMKV is initialised; the ad loaders tell it of each ad that loads, with the ad's unit id.
 */
object ModSetting {
    private var context: Context? = null
    private var mmkv: MMKV? = null

    fun init(context: Context, mmkv: MMKV) {
        this.context = context
        this.mmkv = mmkv
    }

    fun executeMod(adUnitId: String, ad: Any) {
        Log.d("ModSetting", "ad loaded: " + adUnitId + " " + ad.javaClass.simpleName)
    }
}
