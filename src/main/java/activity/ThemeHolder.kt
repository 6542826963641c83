package activity

import android.app.Activity

/**
 * Keeps a strong reference to the activity while the holder lives.
 */
class ThemeHolder(val activity: Activity) // Activity instance
