package app.result

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/** The launcher of a camera capture: takes the uri the photo or video is written to. */
typealias CameraResultLauncher = ActivityResultLauncher<Uri>
