/*
 * Maps launcher locations 0 to 6 to an activity class name, an icon and a label, and builds the
 * reverse lookup from class name to location. A new location needs entries in all three tables.
 */
package app.disguise

import com.me.mod_disguise.R
import com.me.mod_notepad.preview.ViewHelper

/** Static tables mapping launcher-alias keys to activity classes, icons and labels. */
object LauncherAliases {
    val activityClassNames =
        hashMapOf(
            0 to "com.me.mod_surface.startPage.StartActivity",
            1 to "com.me.mod_disguise.acList.One",
            2 to "com.me.mod_disguise.acList.Two",
            3 to "com.me.mod_disguise.acList.Three",
            4 to "com.me.mod_disguise.acList.Four",
            5 to "com.me.mod_disguise.acList.Five",
            6 to "com.me.mod_disguise.acList.Six",
        )

    /**
     * The pairs of activityClassNames the other way round, name to key, copied in that map's key
     * iteration order.
     */
    val activityClassNamesByIndex =
        hashMapOf<String, Int>().apply {
            // Takes the i-th key in HashMap order and maps its name back to it. The seven names
            // all differ, so the order does not change the result.
            for (i in 0 until activityClassNames.size) {
                val key = activityClassNames.keys.elementAt(i)
                put(activityClassNames[key]!!, key)
            }
        }

    fun iconResIdFor(location: Int): Int =
        when (location) {
            0 -> R.mipmap.ic_launcher
            1 -> R.mipmap.ic_launcher_calculator_1
            2 -> R.mipmap.ic_launcher_calculator_2
            3 -> R.mipmap.ic_launcher_calculator_3
            4 -> R.mipmap.ic_launcher_video
            5 -> R.mipmap.ic_launcher_telephone
            6 -> R.mipmap.ic_launcher_edge
            else -> 0
        }

    /**
     * getValue throws for a location outside 0–6, while iconResIdFor falls back to 0.
     */
    fun activityClassName(location: Int): String = activityClassNames.getValue(location)

    /**
     * Locations 1 to 3 share the Calculator label, and unknown locations get a single space.
     */
    fun appLabelFor(location: Int): String =
        when (location) {
            0 -> ViewHelper.getString(R.string.app_name)
            1 -> ViewHelper.getString(R.string.Calculator)
            2 -> ViewHelper.getString(R.string.Calculator)
            3 -> ViewHelper.getString(R.string.Calculator)
            4 -> ViewHelper.getString(R.string.Player)
            5 -> ViewHelper.getString(R.string.Phone)
            6 -> ViewHelper.getString(R.string.Browser_translatable_false)
            else -> " "
        }
}
