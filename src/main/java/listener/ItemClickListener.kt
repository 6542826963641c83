package listener

/**
 * The preview screens' page listener (PreviewItemListener for videos, PhotoPreviewActionListener
 * for photos) under the name they implement.
 */
typealias ItemClickListener = pager.PageChangeListener
