package app.persist;

import android.os.Environment;

public abstract class DownloadsDirectory {

    /** Actual path to the downloads folder */
    public static final String PATH =
            Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
            ).getPath();
}
