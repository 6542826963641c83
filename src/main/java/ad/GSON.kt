package ad

import com.google.gson.Gson

/**
 * The app's shared Gson; HideLauncherActivity writes the launcher order to MMKV with it.
 */
@JvmField
val GSON: Gson = Gson()
