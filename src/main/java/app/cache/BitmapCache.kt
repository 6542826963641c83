/*
 * Caches values by string key, weighing a Bitmap by its allocated bytes and any other value as one
 * unit.
 */
package app.cache

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache(maxSize: Int) : LruCache<String, Any>(maxSize) {
    override fun sizeOf(key: String, value: Any): Int {
        return if (value is Bitmap) {
            value.allocationByteCount
        } else {
            1 // 默认处理其他类型
        }
    }
}
