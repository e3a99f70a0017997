package com.ub.onlinetours.utils

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads each font resource once, using the application context, and caches the Typeface by
 * resource id in a HashMap. A thrown error or a null result falls back to Typeface.DEFAULT, and
 * that fallback is cached too.
 */
object FontUtils {
    private val cache = HashMap<Int, Typeface>()

    fun getFont(context: Context, @FontRes fontRes: Int): Typeface = cache.getOrPut(fontRes) {
        try {
            ResourcesCompat.getFont(context.applicationContext, fontRes)
        } catch (e: Throwable) {
            null
        } ?: Typeface.DEFAULT
    }
}
