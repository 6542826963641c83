package format

import app.util.PlaceholderUtil

/** This many milliseconds as the lists show a video's length. */
fun Long.formatDuration(): String = PlaceholderUtil.formatDuration(this)
