package com.bumptech.glide

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.almevio.framework.permission.PermissionType

/**
 * Storage permissions of the hide screens. MANAGE is the all-files access the hide and unhide jobs
 * need to move files in and out of the public folders; the others are the media read permissions.
 */
object PermissionHelper {

    private val readPermissions = mapOf(
        PermissionType.IMAGE to mediaPermission(Manifest.permission.READ_MEDIA_IMAGES),
        PermissionType.VIDEO to mediaPermission(Manifest.permission.READ_MEDIA_VIDEO),
        PermissionType.AUDIO to mediaPermission(Manifest.permission.READ_MEDIA_AUDIO),
    )

    /** [permission] from Android 13 on, which brought the media permissions; before it, storage read. */
    private fun mediaPermission(permission: String): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission else Manifest.permission.READ_EXTERNAL_STORAGE

    /** Whether the app already holds all-files access. */
    @JvmStatic
    fun isGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

    @JvmStatic
    fun isGranted(context: Context, type: PermissionType): Boolean = when (type) {
        PermissionType.MANAGE -> isGranted(context)
        else -> ContextCompat.checkSelfPermission(context, readPermissions.getValue(type)) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for [type] unless it is held, then reports to [callback] whether it is held. MANAGE opens
     * the system's all-files access page for this app; the answer is read when the user comes back.
     */
    @JvmStatic
    fun request(type: PermissionType, activity: FragmentActivity, callback: (Boolean) -> Unit) {
        if (isGranted(activity, type)) {
            callback(true)
            return
        }
        val key = "permission_${type.name}_${System.nanoTime()}"
        if (type == PermissionType.MANAGE) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                .setData(Uri.parse("package:" + activity.packageName))
            var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                callback(isGranted(activity))
            }
            launcher.launch(intent)
        } else {
            var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestPermission()) { granted ->
                launcher?.unregister()
                callback(granted)
            }
            launcher.launch(readPermissions.getValue(type))
        }
    }
}
