/*
 * Caches bitmaps by string key in an LRU cache whose capacity counts bitmap bytes, not entries.
 */
package com.ub.onlinetours.ui.hotelmap

import android.graphics.Bitmap
import android.util.LruCache

internal class HotelBitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.byteCount
    }
}
