/*
 * Stores the localized my_photos and my_videos strings in AppSettings.store as the default photo
 * and video folder names.
 */
package app.calculator

import app.analytics.AppSettings
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R

// ========== Coroutines ==========

internal fun saveDefaultFolders() {
    AppSettings.store.encode("saveFirstJoinDefPhotoFolderNameKey", ViewHelper.getString(R.string.my_photos))
    AppSettings.store.encode("saveFirstJoinDefFolderNameKey", ViewHelper.getString(R.string.my_videos))
}
