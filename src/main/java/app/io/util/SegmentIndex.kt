package app.io.util

import okio.SegmentedByteString

/**
 * directory holds each segment's cumulative end offset. With sizes 3 and 5 it is [3, 8], so pos 3
 * searches 4 and returns 1.
 */
fun segmentIndex(string: SegmentedByteString, pos: Int): Int {
    val directory = string.directory

    // Search for 'pos + 1' in 'directory'. If we find it, we return that segment index. If we
    // don't, we return the index where it would be inserted, which is the segment containing pos.
    val target = pos + 1
    var low = 0
    var high = string.segments.size - 1

    while (low <= high) {
        val mid = (low + high).ushr(1)
        val pivot = directory[mid]

        if (pivot < target) {
            low = mid + 1
        } else if (pivot > target) {
            high = mid - 1
        } else {
            return mid
        }
    }

    return low
}
