/*
 * Bitmap cache keyed by string whose capacity counts bytes, not entries.
 */
package com.ub.onlinetours.ui.hotelmap

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.byteCount
    }
}
