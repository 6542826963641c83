package download

/**
 * How handing a download to the DownloadManager went.
 */
enum class DownloadStatus {
    SUCCESS,
    /** The DownloadManager refused the request. */
    FAILURE_ENQUEUE,
    /** The app may not write to the download location. */
    FAILURE_LOCATION
}
